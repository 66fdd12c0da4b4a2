/*
 * Maps a university list response: parse hands the JSON text to GsonManager, which fills
 * universities from the "university" key. isValid rejects a missing or empty list.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MUniversityListResult extends MBaseResult {

    @SerializedName("university")
    public ArrayList<MUniversity> universities;

    @Override
    public boolean isValid() {
        return universities!=null&&universities.size()>0;
    }

    /**
     * This is a non-static inner class, so each entry belongs to an enclosing result. plate,
     * universityCode and universityType are read as whole numbers.
     */
    public class MUniversity{

        @SerializedName("id")
        public String id;

        @SerializedName("cityName")
        public String cityName;

        @SerializedName("plate")
        public int plate;

        @SerializedName("country")
        public String country;

        @SerializedName("universityName")
        public String universityName;

        @SerializedName("universityCode")
        public int universityCode;

        @SerializedName("universityType")
        public int universityType;
    }

    public static MUniversityListResult parse(String response){
        return GsonManager.parse(response,MUniversityListResult.class);
    }
}
