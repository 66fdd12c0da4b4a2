/*
 * Holds an exam protocol response decoded from JSON by GsonManager: file URLs, an id, a list of
 * sections whose questions use the question type from MCourseInfoContentResult, and a metadata
 * block whose values all arrive as strings. The status-only constructor sets just operationCode
 * and leaves every payload field null. isValid accepts the result only once at least one section
 * exists.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MExamProtocolResult  extends MBaseResult {

    @SerializedName("fileUrls")
   public ArrayList<String> fileUrls;
    @SerializedName("id")
   public String id;
    @SerializedName("sections")
   public ArrayList<MExamProtocolSection> sections;
    @SerializedName("metadatas")
   public MMetaData metadatas;


    public MExamProtocolResult(HTTPStatusCode operationCode) {
        this.operationCode = operationCode;
    }

    /**
     * A null or empty section list makes the response unusable, even when metadata or file URLs
     * came back.
     */
    public boolean isValid() {
        return sections != null && sections.size() > 0;
    }

    /**
     * JSON decoding is left to GsonManager, so what a null or malformed string produces is decided
     * there, not here.
     */
    public static MExamProtocolResult parse(String values){
        return  GsonManager.parse(values, MExamProtocolResult.class);
    }

    public class MMetaData {
        @SerializedName("e_active")
        public String eActive;
        @SerializedName("e_classroom")
        public String eClassroom;
        @SerializedName("e_coverletter")
        public String eCoverletter;
        @SerializedName("e_description")
        public String eDescription;
        @SerializedName("e_durationinminutes")
        public String eDurationinminutes;
        @SerializedName("e_isdurationexists")
        public String eIsdurationexists;
        @SerializedName("e_name")
        public String eName;
        @SerializedName("e_specialforteacher")
        public String eSpecialforteacher;
        @SerializedName("e_suffix")
        public String eSuffix;
        @SerializedName("e_title")
        public String eTitle;
        @SerializedName("e_type")
        public String eType;
        @SerializedName("e_version")
        public String eVersion;
        @SerializedName("e_viewtype")
        public String eViewtype;
    }

    public class MExamProtocolSection {
        @SerializedName("id")
        public String id;
        @SerializedName("questions")
        public ArrayList<MCourseInfoContentResult.MMasterContentObjectQuestion> questions;
    }

}
