/*
 * Identifies a user's last feedback by record id, user id and resource location id, all kept as
 * strings.
 */
package com.velmevex.sebit.Model.Feedback;

import com.google.gson.annotations.SerializedName;

public class MLastFeedbackKey {
    @SerializedName("id")
    public String id;
    @SerializedName("userId")
    public String userId;
    @SerializedName("resourcelocationid")
    public String resourcelocationid;
}
