/*
 * Holds the list of terms read from JSON and is valid once at least one term is present.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MCurrentTermResult extends MBaseResult{
    @SerializedName("terms")
    public ArrayList<MTerm> terms;

    public MCurrentTermResult (HTTPStatusCode operationCode){
        this.operationCode = operationCode;
    }

    @Override
    public boolean isValid() {
        return terms != null && terms.size() > 0;
    }

    public static MCurrentTermResult parse(String json)
    {
        return GsonManager.parse(json, MCurrentTermResult.class);
    }

    /**
     * One term. The JSON keys enddate and startdate are lower case while the fields are camel
     * case, so the annotations must keep the keys as written. Dates arrive as doubles, and
     * weeklyHoliday stays as raw text.
     */
    public class MTerm{
        @SerializedName("classroom")
        public int classroom;
        @SerializedName("enddate")
        public double endDate;
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("startdate")
        public double startDate;
        @SerializedName("termType")
        public int termType;
        @SerializedName("topNodeId")
        public String topNodeID;
        @SerializedName("weeklyHoliday")
        public String  weeklyHoliday;
    }
}
