/*
 * Represents one step on a user's point scale. It is either read from JSON as a target stage or
 * built locally as a current-point marker, a first-point marker, or a band of guidances between
 * two points. Transient fields hold this local state and are skipped by Gson.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Guidance.MGuidance;

import java.util.ArrayList;
import java.util.Collections;

public class MUserStage {

    @SerializedName("lowerPoint")
    public double lowerPoint;

    @SerializedName("pointTypeId")
    public String pointTypeID;

    @SerializedName("stageNo")
    public int stageNo;

    @SerializedName("userId")
    public String userID;

    @SerializedName("id")
    public String id;

    @SerializedName("highestPoint")
    public Double highestPoint;

    @SerializedName("targetLevel")
    public String targetLevel;

    @SerializedName("nextTarget")
    public boolean nextTarget;

    @SerializedName("mainTarget")
    public boolean mainTarget;

    public transient ArrayList<MGuidance> guidanceList =new ArrayList<>();

    public transient boolean isGuidance =false;

    public transient boolean isCurrentPoint =false;

    public transient boolean isFirstPoint =false;

    public transient int numberOfGuidance =0;

    private transient MGuidance stageGuidance =null;

    @SerializedName("userWithGuidence")
    public MUserWithGuidance userWithGuidance;

    public class MUserWithGuidance{
        @SerializedName("guidenceList")
        public ArrayList<MGuidance> guidanceList;
    }

    /**
     * Marks the stage as the current point, with that score stored as lowerPoint.
     */
    public MUserStage(double currentPoint){
        isCurrentPoint =true;
        lowerPoint =currentPoint;
        numberOfGuidance =0;
    }
    /**
     * Marks the stage as the first point, with that score stored as lowerPoint.
     */
    public MUserStage(double firstPoint,boolean isCurrent){
        isFirstPoint =true;
        lowerPoint =firstPoint;
        numberOfGuidance =0;
    }

    /**
     * Builds a guidance band from two bounds given in either order. The smaller bound becomes
     * lowerPoint and the larger becomes highestPoint, and a guidance is kept only when its
     * lowerPoint is above the smaller bound and at or below the larger. For example, bounds 400
     * and 350 keep guidances at 380 and 400 but drop one at 350. Equal bounds keep nothing.
     */
    public MUserStage(ArrayList<MGuidance> guidanceList, double guidanceStart, double guidanceEnd){
        // Sorts the caller's list in place in reverse compareTo order, so the kept entries follow
        // that order and index 0 is the first of them.
        Collections.sort(guidanceList,(o1,o2)->o2.compareTo(o1));
        this.guidanceList =new ArrayList<>();
        if (guidanceStart>guidanceEnd){
            this.lowerPoint =guidanceEnd;
            this.highestPoint=guidanceStart;
            for(MGuidance item:guidanceList){
                if (item.lowerPoint>guidanceEnd&&item.lowerPoint<=guidanceStart){
                    this.guidanceList.add(item);
                }
            }
        }else{
            for(MGuidance item:guidanceList){
                if (item.lowerPoint>guidanceStart&&item.lowerPoint<=guidanceEnd){
                    this.guidanceList.add(item);
                }
            }
            this.lowerPoint =guidanceStart;
            this.highestPoint=guidanceEnd;
        }
        numberOfGuidance =this.guidanceList.size();
        isGuidance =true;
    }

    /**
     * Caches the first kept guidance on the first call. With an empty band it returns null and
     * checks again on the next call.
     */
    public MGuidance getStageGuidance(){
        if (stageGuidance ==null) {
            if (guidanceList.size() > 0) {
                stageGuidance = guidanceList.get(0);
            }
        }
        return stageGuidance;
    }
}
