/*
 * Turns a ReviewGroupItem into a JSON-ready tree: the event's id, HTML and status at the top, and
 * each critical question as a child with its own id, status and HTML.
 */
package com.velmevex.sebit.Model.CloseGap;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MPageSectionResult;

import java.util.ArrayList;

public class ReviewGroupItemJson {

    @SerializedName("questions")
    public ArrayList<ReviewGroupItemJson> questions = null;

    @SerializedName("id")
    public String id;

    @SerializedName("content")
    public String content;

    @SerializedName("status")
    public String status;

    public ReviewGroupItemJson() {
    }

    /**
     * Calling getContentHtmlText here also sets the event's parentViewID and changes its tag text.
     * The questions list stays null when the group has no critical questions, so only groups that
     * have questions get one.
     */
    public ReviewGroupItemJson(ReviewGroupItem group) {
        if (group.eventObject != null) {
            id = group.eventObject.resourceID;
            content = group.getContentHtmlText();
            status = group.eventObject.status.toString();
        }

        if (group.criticalQuestions != null && group.criticalQuestions.size() > 0) {
            questions = new ArrayList<>();

            for (MPageSectionResult.MSectionObjectItem item : group.criticalQuestions) {
                ReviewGroupItemJson subItem = new ReviewGroupItemJson();
                subItem.id = item.resourceID;
                subItem.status = item.status.toString();
                subItem.content = item.getHtmlText();

                questions.add(subItem);
            }
        }
    }
}
