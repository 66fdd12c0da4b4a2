/*
 * Holds a list of programs read from the JSON key program, each with names and a list of
 * university ids.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MProgramListResult extends MBaseResult {

    @SerializedName("program")
    public ArrayList<MProgram> programs;

    @Override
    public boolean isValid() {
        return false;
    }

    public class MProgram {
        @SerializedName("id")
        public String id;

        @SerializedName("programName")
        public String programName;

        @SerializedName("programGroupName")
        public String programGroupName;


        /**
         * A list, because the JSON gives the university ids as an array.
         */
        @SerializedName("universityId")
        public ArrayList<String> universityID;
    }
}
