/*
 * Gson model for a search response: paging numbers plus lists of matching events, exams and
 * curriculum nodes, each entry described by an inner class. isValid counts only events and exams,
 * so a response that found only nodes reads as invalid. parse hands a name to GsonManager and
 * returns its result without catching anything.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Exam.MExam;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MSearchResult extends MBaseResult {

    @SerializedName("pageNumber")
    public int pageNumber;

    @SerializedName("totalRecords")
    public int totalRecords;

    @SerializedName("eventList")
    public ArrayList<MEventList> eventLists = new ArrayList<>();

    @SerializedName("exams")
    public ArrayList<MExam> exams = new ArrayList<>();

    @SerializedName("nodes")
    public ArrayList<MNodes> nodes = new ArrayList<>();

    @SerializedName("examType")
    public String examType;

    /**
     * Builds a result that carries only a status code, with the lists left at their initial
     * values.
     */
    public MSearchResult(HTTPStatusCode operationCode) {
        this.operationCode = operationCode;
    }

    @Override
    public boolean isValid() {
        // For example, 0 events and 2 exams is valid, while 0 events, 0 exams and 5 nodes is not.
        return (eventLists != null && eventLists.size() > 0) || (exams != null && exams.size() > 0);
    }

    /**
     * Unlike the dashboard and server time parsers, no exception is caught here.
     */
    public static MSearchResult parse(String fileName) {
        return GsonManager.parse(fileName, MSearchResult.class);
    }

    /**
     * One matched event: the curriculum ids locating it, the event payload itself, and display
     * flags.
     */
    public class MEventList {

        @SerializedName("schoolSubjectName")
        public String schoolSubjectName;

        @SerializedName("schoolUnitId")
        public String schoolUnitID;

        @SerializedName("sectionId")
        public String sectionID;

        @SerializedName("schoolSubjectId")
        public String schoolSubjectID;

        @SerializedName("subSubjectId")
        public String subSubjectID;

        @SerializedName("originSubjectId")
        public String originSubjectID;

        @SerializedName("eventId")
        public String eventID;

        @SerializedName("course")
        public String course;

        @SerializedName("event")
        public MEvent event;

        @SerializedName("showExtracurricularWarning")
        public boolean showExtracurricularWarning;

        /**
         * Maps the lowercase JSON key islock. MEvent has its own islock flag, which is separate
         * from this one.
         */
        @SerializedName("islock")
        public boolean isLock;

    }

    /**
     * Event payload nested in MEventList; type is read straight into the Type class by Gson.
     */
    public class MEvent {
        @SerializedName("title")
        public String title;

        @SerializedName("contentCategoryId")
        public int contentCategoryID;

        @SerializedName("code")
        public String code;

        @SerializedName("createDate")
        public double createDate;

        @SerializedName("description")
        public String description;

        @SerializedName("duration")
        public double duration;

        @SerializedName("version")
        public int version;

        @SerializedName("deleted")
        public boolean deleted;

        @SerializedName("released")
        public boolean released;

        @SerializedName("type")
        public Type type;

        @SerializedName("islock")
        public boolean islock;

        @SerializedName("id")
        public String id;
    }

    /**
     * Curriculum node hit. The fields typed Object receive whatever generic value Gson builds from
     * the JSON, such as a string, a number, a map or a list. The boxed fields can be null when a
     * key is absent.
     */
    public class MNodes {
        @SerializedName("name")
        public String name;

        @SerializedName("id")
        public String id;

        @SerializedName("originId")
        public Object originId;

        @SerializedName("classroom")
        public Integer classroom;

        @SerializedName("code")
        public Object code;

        @SerializedName("parentId")
        public String parentId;

        /**
         * The field name matches its JSON key as spelled; renaming the key would stop it being
         * filled.
         */
        @SerializedName("ciriticallevel")
        public Integer ciriticallevel;

        @SerializedName("thumbUrl")
        public Object thumbUrl;

        @SerializedName("coursename")
        public String coursename;

        @SerializedName("sortOrder")
        public Integer sortOrder;

        @SerializedName("origin")
        public String origin;

        @SerializedName("leaf")
        public Boolean leaf;

        @SerializedName("currNodeDurations")
        public Object currNodeDurations;

        @SerializedName("displayType")
        public Integer displayType;

        @SerializedName("percentage")
        public Integer percentage;

        @SerializedName("locked")
        public Boolean locked;

        @SerializedName("topNodeId")
        public String topNodeId;
    }
}
