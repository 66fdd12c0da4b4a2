/*
 * Binds a type's id and name from JSON; getName ignores the stored name and returns the ExamType
 * label found by the id.
 */
package com.velmevex.sebit.Model.NewSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.ExamType;

public class Type {


    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("name")
    @Expose
    public String name;

    public String getName() {
        return ExamType.getByValue(id).toSearchStringFullName();
    }
}
