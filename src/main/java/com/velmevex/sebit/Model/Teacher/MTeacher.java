/*
 * Holds a teacher's identity fields and parses a JSON array of teachers into a list.
 */
package com.velmevex.sebit.Model.Teacher;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;
import java.util.Arrays;

public class MTeacher {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("surname")
    public String surname;
    @SerializedName("nameAndSurname")
    public String nameAndSurname;

    public static ArrayList<MTeacher> parse(String response){
        MTeacher[] list = GsonManager.parse(response, MTeacher[].class);
        // Arrays.asList gives a fixed-size view, so it is copied into a resizable ArrayList; a
        // null parse result is returned as null, not as an empty list.
        return list != null ?new ArrayList<>(Arrays.asList(list)) : null;
    }
}
