/*
 * Binds a target student type through Gson: an integer id, and a name kept as Object whose runtime
 * type follows the JSON.
 */
package com.velmevex.sebit.Model.NewSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TargetStudentType {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("name")
    @Expose
    public Object name;

}
