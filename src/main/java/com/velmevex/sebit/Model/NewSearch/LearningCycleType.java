/*
 * Gson target for a learning-cycle type nested in Event, with private fields and no accessors,
 * readable only by reflection.
 */
package com.velmevex.sebit.Model.NewSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LearningCycleType {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("learningCyclePlaceId")
    @Expose
    private Object learningCyclePlaceId;

}
