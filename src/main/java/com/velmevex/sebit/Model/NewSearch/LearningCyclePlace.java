/*
 * Gson target for a learning-cycle place nested in Event; its three private fields have no
 * accessors, so only reflection reaches them.
 */
package com.velmevex.sebit.Model.NewSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LearningCyclePlace {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private Object name;
    @SerializedName("learningCycleTypes")
    @Expose
    private Object learningCycleTypes;

}
