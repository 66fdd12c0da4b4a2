/*
 * Gson-mapped question type with a numeric id and a name. MQuestion.isExtendedQuestion tests the
 * id.
 */
package com.velmevex.sebit.Model.Exam;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MQuestionType implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;
}
