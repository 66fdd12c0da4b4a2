/*
 * Holds one guidance record that Gson fills from JSON through the @SerializedName keys: program,
 * university, point types, score bands, quotas and previous- and next-term figures. Instances sort
 * in ascending order of lowerPoint through compareTo, while equality and hashing rest on id alone,
 * so a set or map of these objects treats records with the same id as one. getProgramFullName
 * builds and caches a display label, and getJsonData turns the record back into a small JSON
 * object carrying only four of its values.
 */
package com.velmevex.sebit.Model.Guidance;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.UniversityType;

public class MGuidance implements Comparable<MGuidance> {

    @SerializedName("id")
    public String id;
    @SerializedName("parentId")
    public String parentID;                                      //Ust Veriye ait ID degeri
    /**
     * The JSON key is spelled guidenceId and must stay that way for Gson to fill this field.
     */
    @SerializedName("guidenceId")
    public String guidenceID;
    @SerializedName("universityId")
    public String universityID;                                  // Universite Id
    @SerializedName("programId")
    public String programID;                                     // Donen program ID degeri
    @SerializedName("languageId")
    public String languageID;                                    // Donen dil ID degeri
    @SerializedName("pointTypeId")
    public String pointTypeID;                                   // Donen puan turune ait ID degeri
    @SerializedName("nextTermPointTypeId")
    public String nextTermPointTypeID;                           // Donen puan turune ait ID degeri
    @SerializedName("oldTermPointTypeId")
    public String oldTermPointTypeID;                                   // Donen puan turune ait ID degeri
    @SerializedName("oldPointTypeId")
    public String oldPointTypeID;                                // Donen puan turune ait ID degeri


    @SerializedName("scholarshipId")
    public String scholarshipId;                                 // Donen burs turune ait Id degeri

    @SerializedName("active")
    public int active;
    @SerializedName("totalRecords")
    public int totalRecords;
    @SerializedName("start")
    public int start;
    @SerializedName("rows")
    public int rows;

    @SerializedName("universityType")
    public UniversityType universityType;                         //Universite Tipi
    @SerializedName("lowerPoint")
    public  double lowerPoint;                                   //Alt Bant
    @SerializedName("highestPoint")
    public double highestPoint;                                  //Ustbant

    /**
     * Builds the label once and keeps it in programFullName, so later changes to programName,
     * languageName, scholarshipId, percentage or perc do not show until the cache is reset to
     * null.
     */
    public String getProgramFullName() {
        if (programFullName == null) {
            // A record with no scholarshipId gets only the program and language, e.g. "X (Y)".
            if (scholarshipId == null){
                programFullName = programName + " (" +languageName +")";
            }
            else {
                // With scholarshipId set, a percentage of exactly 100 adds the fixed "Tam Burslu"
                // label. Any other percentage adds the perc text instead: perc "%50" gives "X (Y)
                // (%50 Burslu)".
                programFullName = programName + " (" +languageName +") (" + (percentage == 100 ? "Tam Burslu" : perc + " Burslu") +")";
            }
        }
        return programFullName;
    }

    @SerializedName("educationStyleId")
    public String educationStyleID;
    @SerializedName("educationStyleName")
    public String educationStyleName;
    @SerializedName("educationType")
    public String educationType;
    @SerializedName("term")
    public String term;

    @SerializedName("pointTypeName")
    public String pointTypeName;
    /**
     * The key is spelled guidenceActive, not guidanceActive, so renaming it would leave this field
     * false after parsing.
     */
    @SerializedName("guidenceActive")
    public boolean guidanceActive;
    @SerializedName("programCode")
    public int programCode;
    @SerializedName("programName")
    public String programName;
    @SerializedName("perc")
    public String perc;
    @SerializedName("percentage")
    public double percentage;
    @SerializedName("languageName")
    public String languageName;
    @SerializedName("quota")
    public int quota;
    @SerializedName("filledQuota")
    public int filledQuota;
    @SerializedName("performanceCount")
    public int performanceCount;
    @SerializedName("universityName")
    public String universityName;
    @SerializedName("programGroupName")
    public String programGroupName;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("studyPeriod")
    public int studyPeriod;
    @SerializedName("isupdate")
    public String isUpdate;
    @SerializedName("oldPointTypeName")
    public String oldPointTypeName;
    @SerializedName("oldLowerPoint")
    public double oldLowerPoint;
    @SerializedName("oldHighestPoint")
    public  double oldHighestPoint;
    @SerializedName("choiceOrder")
    public int choiceOrder;
    @SerializedName("difficulty")
    public double difficulty;
    @SerializedName("plate")
    public int plate;


    @SerializedName("nextTermQuota")
    public int nextTermQuota;
    @SerializedName("nextTermPointTypeName")
    public String nextTermPointTypeName;
    @SerializedName("oldTermPointTypeName")
    public String oldTermPointTypeName;
    @SerializedName("oldTermFilledQuota")
    public int oldTermFilledQuota;
    @SerializedName("oldTermQuota")
    public int oldTermQuota;
    @SerializedName("oldTermPerformanceCount")
    public int oldTermPerformanceCount;
    @SerializedName("oldTermHighestPoint")
    public double oldTermHighestPoint;
    @SerializedName("oldTermLowerPoint")
    public double oldTermLowerPoint;


    /**
     * Gson skips transient fields, so this cache is never read from or written to JSON. It starts
     * as null, which tells getProgramFullName to build the label.
     */
    private transient String programFullName = null;

    /**
     * Transient, so Gson neither sets nor writes it. It stays false until the app sets it.
     */
    public transient boolean isAdded = false;

    /**
     * The result has exactly four properties: the id, point type, lower point and choice order.
     */
    public JsonObject getJsonData() {
        JsonObject dto = new JsonObject();
        // The value is this record's id, not guidenceID, even though the key is named guidenceId.
        dto.addProperty("guidenceId",id);
        dto.addProperty("pointTypeId", pointTypeID);
        dto.addProperty("lowerPoint", lowerPoint);
        dto.addProperty("choiceOrder", choiceOrder);
        return dto;
    }

    @Override
    public int compareTo(MGuidance obj) {
        if (this.lowerPoint  > obj.lowerPoint){
            return 1;
        } else if (this.lowerPoint  < obj.lowerPoint){
            return -1;
        }else{
            return 0;
        }
    }

    /**
     * Matches another MGuidance by id, or a bare String compared to id. Any other type, or null,
     * gives false. id must be set, because the comparison calls id.equals.
     */
    public boolean equals(Object obj)
    {
        if (obj == null) {
            return false;
        }
        else if (obj instanceof MGuidance) {
            MGuidance guidanceDTO = (MGuidance) obj;
            return guidanceDTO.id.equals(this.id);
        }
        else if(obj instanceof String){
            return this.id.equals(obj);
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
