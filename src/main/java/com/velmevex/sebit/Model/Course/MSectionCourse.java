/*
 * Holds one exam section course with its answer counts and nets, either read by Gson or built in
 * code, and can form a tree through childSectionCourseList. The list constructor rolls children up
 * into a parent. prepareData then recomputes the parent's net from its counts and spreads it back
 * over the children by question count. Within this class netCount is set only by the list
 * constructor or prepareData. sectionCourseToJson sends netCount, while sectionCourseOnboardToJson
 * sends a net recomputed from the counts.
 */
package com.velmevex.sebit.Model.Course;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.SectionCourseType;
import com.velmevex.sebit.Utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class MSectionCourse implements Serializable {


    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("correctCount")
    public int correctCount;

    @SerializedName("wrongCount")
    public int wrongCount;

    @SerializedName("emptyCount")
    public int emptyCount;

    @SerializedName("questionCount")
    public int questionCount;

    @SerializedName("net")
    public float net;

    /**
     * Transient working net used for output and distribution, kept apart from the serialized net
     * field.
     */
    public transient float netCount;

    @SerializedName("topNodeId")
    public String topNodeID;

    public transient float netPercentage;

    @SerializedName("childSectionCourseList")
    public ArrayList<MSectionCourse> childSectionCourseList;

    @SerializedName("standartPoint")
    public double standartPoint;

    @SerializedName("achievementPercentage")
    public float achievementPercentage;

    @SerializedName("groupAchievementPercentage")
    public float groupAchievementPercentage;

    @SerializedName("schoolAchievementPercentage")
    public float schoolAchievementPercentage;

    @SerializedName("countryAchievementPercentage")
    public float countryAchievementPercentage;

    @SerializedName("estimatedNet")
    public float estimatedNet;

    @SerializedName("courseWithSuffix")
    public String courseWithSuffix;

    @SerializedName("parentId")
    public String parentID;

    @SerializedName("parentName")
    public String parentName;

    /**
     * Recomputes the net from correctCount and wrongCount on every call, ignoring the stored net.
     */
    private float getNet(){
        return Utils.calculateNet(correctCount,wrongCount);
    }

    /**
     * Fills only identity and answer counts; questionCount, net, netCount and children stay at
     * their defaults.
     */
    public MSectionCourse(String id,String name,int correctCount,int wrongCount,int emptyCount){
        this.id = id;
        this.name = name;
        this.correctCount = correctCount;
        this.wrongCount = wrongCount;
        this.emptyCount = emptyCount;
    }

    // Builds a parent course that sums up the counts of the given child courses.
    public MSectionCourse(ArrayList<MSectionCourse> sectionCourseList){
        // An empty list leaves every field at its default, including a null id and name. Example:
        // children with 10 correct/4 wrong and 5 correct/2 wrong give totals of 15 and 6.
        if(sectionCourseList.size() > 0) {
            this.id = sectionCourseList.get(0).parentID;

            // The first child's topNodeID must be non-null. For TYT children the title comes from
            // their parentID, otherwise from the first child's own id.
            if (sectionCourseList.get(0).topNodeID.equals("TYT"))
                this.name = SectionCourseType.getByValue(sectionCourseList.get(0).parentID).getTitle();
            else
                this.name = SectionCourseType.getByValue(sectionCourseList.get(0).id).getTitle();


            for (MSectionCourse sectionCourse : sectionCourseList) {
                this.questionCount += sectionCourse.questionCount;
                this.correctCount += sectionCourse.correctCount;
                this.wrongCount += sectionCourse.wrongCount;
                this.emptyCount += sectionCourse.emptyCount;
                // Sums the children's serialized nets; netCount below is computed separately from
                // the summed counts, so the two can differ.
                this.net += sectionCourse.net;
            }

            this.netCount = Utils.calculateNet(correctCount, wrongCount);

            // Keeps the caller's list itself, so prepareData later overwrites fields on those same
            // child objects.
            this.childSectionCourseList = sectionCourseList;
        }
    }

    public int getEmptyQuestionCount() {
        // Derived from questionCount rather than emptyCount; for 40 questions, 25 correct and 5
        // wrong it returns 10.
        return questionCount - correctCount - wrongCount;
    }

    public JsonObject sectionCourseToJson(){
        JsonObject sectionCourseJson = new JsonObject();
        sectionCourseJson.addProperty("sectionCourseId", this.id);
        // netCount is 0 here unless the list constructor or prepareData has set it.
        sectionCourseJson.addProperty("net", this.netCount);
        sectionCourseJson.addProperty("name", this.name);

        return sectionCourseJson;
    }

    public JsonObject sectionCourseOnboardToJson(int targetNetType){
        JsonObject sectionCourseJson = new JsonObject();
        sectionCourseJson.addProperty("sectionCourseId", this.id);
        sectionCourseJson.addProperty("name", this.name);

        // A targetNetType of 0 omits the key.
        if(targetNetType != 0){
            sectionCourseJson.addProperty("targetNetType", targetNetType);
        }

        //add net
        sectionCourseJson.addProperty("net", this.getNet());

        return sectionCourseJson;
    }

    public String getCourseName() {
        // A null name is returned as null; only this exact title is renamed.
        if(name != null && name.equals("Dil ve Anlatım")){
           return "Türkçe";
        }

        return name;
    }

    // Hesaplanan net, alt dersler arasında soru sayılarına göre sırayla dağıtılır.
    public void prepareData(){
        // Runs even when there are no children, so netCount is always refreshed from the counts
        // first.
        this.netCount = Utils.calculateNet(correctCount, wrongCount);


        //bu alanda herhagi bir veri yoksa işlem yapmıyoruz
        if(this.childSectionCourseList == null){
            return;
        }

        // Tek alt ders varsa değerler doğrudan ona atanır.
        if (this.childSectionCourseList.size() == 1){
            // The single child receives the net and the correct and wrong counts but keeps its own
            // emptyCount and questionCount.
            this.childSectionCourseList.get(0).netCount = this.netCount;
            this.childSectionCourseList.get(0).net = this.netCount;
            this.childSectionCourseList.get(0).correctCount = this.correctCount;
            this.childSectionCourseList.get(0).wrongCount = this.wrongCount;
            return;
        }

        float totalNet = this.netCount;

        // Dağıtımdan önce tüm alt derslerin netleri sıfırlanır.
        for (MSectionCourse sectionCourse :
                this.childSectionCourseList) {
            // Clearing first means children after the stopping point end at 0 rather than at stale
            // values.
            sectionCourse.netCount = 0;
            sectionCourse.net = 0;
        }

        // Net sayısı, ders içerisnde soru sayısından fazlaysa aynı şekilde değeri atıyoruz.
        if (this.netCount > 0) {
            // Children are filled in list order, each up to its questionCount, until the net is
            // used up; later children keep 0. Example: a net of 25 with children of 20 and 15
            // questions gives 20 and 5. This course's netCount serves as the running remainder
            // here and is restored to its full value afterwards.
            for (MSectionCourse sectionCourse :
                    this.childSectionCourseList) {
                // Strictly greater: a remainder equal to the child's questionCount takes the else
                // branch and stops there. If the net exceeds all children's questions combined,
                // every child is filled and the excess is left unassigned.
                if (this.netCount > sectionCourse.questionCount) {
                    sectionCourse.netCount = sectionCourse.questionCount;
                    sectionCourse.net = sectionCourse.questionCount;
                    this.netCount -= sectionCourse.questionCount;
                    continue;
                } else {
                    sectionCourse.netCount = this.netCount;
                    sectionCourse.net = this.netCount;
                    this.netCount -= this.netCount;
                    break;
                }
            }
        } else {
            // Covers a net of zero or below. Negatives are spread the same way with the sign
            // flipped: a net of -7 over children of 5 and 10 questions gives -5 and -2. A zero net
            // gives the first child 0 and stops.
            for (MSectionCourse sectionCourse :
                    this.childSectionCourseList) {
                if (Math.abs(this.netCount) > sectionCourse.questionCount) {
                    sectionCourse.netCount = -sectionCourse.questionCount;
                    sectionCourse.net = -sectionCourse.questionCount;
                    this.netCount += sectionCourse.questionCount;
                    continue;
                } else {
                    sectionCourse.netCount = this.netCount;
                    sectionCourse.net = this.netCount;
                    this.netCount -= this.netCount;
                    break;
                }
            }
        }
        this.netCount = totalNet;
    }
}
