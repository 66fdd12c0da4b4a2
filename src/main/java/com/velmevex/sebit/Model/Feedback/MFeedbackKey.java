/*
 * Holds a feedback category's numeric id and sort order from JSON.
 */
package com.velmevex.sebit.Model.Feedback;

import com.google.gson.annotations.SerializedName;

public class MFeedbackKey {
    @SerializedName("id")
    public Integer id;
    @SerializedName("sortorder")
    public Integer sortorder;
}
