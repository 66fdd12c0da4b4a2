/*
 * Result wrapping the operation details of one exam application for one user. The nested type is
 * also the type of MCommonExamApplication.commonExamOperationDetails, and parse delegates to
 * GsonManager.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.GsonManager;

public class MCommonExamOperationDetailsResult extends MBaseResult
{
    @SerializedName("commonExamOperationDetails")
    public CommonExamOperationDetails commonExamOperationDetails;

    public class CommonExamOperationDetails
    {
        @SerializedName("userId")
        public String userId;

        @SerializedName("applicationId")
        public String applicationId;

        @SerializedName("conditionId")
        public int conditionId;

        /**
         * A boxed Long, so a missing "createdate" key stays null instead of becoming 0; the key is
         * all lower case.
         */
        @SerializedName("createdate")
        public Long createdate;

        /**
         * A primitive int, so an absent value reads as 0.
         */
        @SerializedName("additionalTime")
        public int additionalTime;
    }

    public static MCommonExamOperationDetailsResult parse(String jsonString)
    {
        return GsonManager.parse(jsonString, MCommonExamOperationDetailsResult.class);
    }
}
