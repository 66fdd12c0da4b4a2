/*
 * Parses the guidance parameter lists the server returns: cities, education styles, point types,
 * programs, scholarships and universities. Each list holds small inner records. isValid always
 * returns true, so callers must null-check each list themselves, because any list can be absent.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MListGuidanceParametersResult extends MBaseResult {

    @SerializedName("city")
    public ArrayList<MCity> cities;
    @SerializedName("educationStyle")
    public ArrayList<MEducationStyle> educationStyles;
    @SerializedName("pointtype")
    public ArrayList<MPointType> pointTypes;
    @SerializedName("program")
    public ArrayList<MProgramListResult.MProgram> programs;
    @SerializedName("scholarship")
    public ArrayList<MScholarship> scholarships;
    @SerializedName("university")
    public ArrayList<MUniversityListResult.MUniversity> universities;

    /**
     * Sets only the operationCode inherited from MBaseResult, and every list stays null.
     */
    public MListGuidanceParametersResult(HTTPStatusCode operationCode) {
        this.operationCode = operationCode;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public static MListGuidanceParametersResult parse(String json){
        return GsonManager.parse(json,MListGuidanceParametersResult.class);
    }

    public class MEducationStyle {
        @SerializedName("educationName")
        public String educationName;
        @SerializedName("id")
        public String id;
    }

    public class MCity{

        /**
         * The JSON key il fills name. plate is a primitive int and reads 0 when the key is
         * missing.
         */
        @SerializedName("il")
        public String name;
        @SerializedName("plate")
        public int plate;

    }

    public class MScholarship{
        @SerializedName("id")
        public String id;
        /**
         * perc is kept as a string while percantage is parsed as a number. Both are stored exactly
         * as received.
         */
        @SerializedName("perc")
        public String perc;
        @SerializedName("percantage")
        public double percantage;
    }

    public class MPointType{
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("parentId")
        public String parentID;

        /**
         * Maps the short code in name to a display label: for example "SAY" gives "SAYISAL (SAY)",
         * and any unlisted code gives an empty string. name must not be null, because a switch on
         * a null String throws NullPointerException.
         */
        public String getFullName(){
            switch (name){
                case "EA":
                    return "EŞİT AĞIRLIK (EA)";
                case "SAY":
                    return "SAYISAL (SAY)";
                case "SÖZ":
                    return "SÖZEL (SÖZ)";
                default:
                    return "";
            }
        }

    }

}
