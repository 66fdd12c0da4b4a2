/*
 * Models one review list entry whose object payload is left untyped until a caller asks for it as
 * a section item or as an exam.
 */
package com.velmevex.sebit.Model.CloseGap;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.Enums.ReviewResourceType;
import com.velmevex.sebit.Model.Exam.MExam;
import com.velmevex.sebit.Model.MPageSectionResult;
import com.velmevex.sebit.Utils.GsonManager;

public class ReviewListResource {

    @SerializedName("reviewListId")
    public String reviewListId;

    @SerializedName("resourceTypeId")
    public ReviewResourceType resourceTypeId;

    @SerializedName("resourceId")
    public String resourceId;

    @SerializedName("generate")
    public boolean generate;

    @SerializedName("status")
    public NodeState status;

    /**
     * The payload is kept as a raw Object because its shape depends on the resource type.
     */
    @SerializedName("object")
    public Object object;

    /**
     * Serializes the untyped payload back to JSON and parses it as a section item. It then
     * overwrites the item's status and resourceID with this entry's values, so those two always
     * come from the entry.
     */
    public MPageSectionResult.MSectionObjectItem getObject() {
        MPageSectionResult.MSectionObjectItem item = GsonManager.parse(GsonManager.manager().toJson(object), MPageSectionResult.MSectionObjectItem.class);
        item.status = status;
        item.resourceID = resourceId;

        return item;
    }

    /**
     * Uses the same JSON round trip but copies no fields from the entry, so the exam keeps only
     * what its payload held.
     */
    public MExam getExamObject() {
        return GsonManager.parse(GsonManager.manager().toJson(object), MExam.class);
    }
}
