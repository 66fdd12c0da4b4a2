/*
 * Holds the user's guidance search filter: most selected-ID lists are paired with a comma-joined
 * string, and the setters keep each pair in step. The constructor preselects the stored default
 * point type. page starts at 1, and lowest and highest points start at -1.
 */
package com.velmevex.sebit.Model;

import android.text.TextUtils;

import com.velmevex.sebit.Utils.AppPrefManager;

import java.util.ArrayList;

public class MGuidanceFilter {

    public String pointTypes = "";
    public String cities = "";
    public String universities = "";
    public String programs = "";
    public String universityTypes = "";
    public String scholarships = "";
    public String studyPeriods = "";
    public String educationStyles = "";
    public int page = 1;
    public float lowestPoint = -1;
    public float highestPoint = -1;
    public String programGroupName = "";

    /**
     * Assigning these lists directly skips the setters and leaves the joined strings out of date.
     */
    public ArrayList<String> selectedPointTypeIDs = new ArrayList<>();
    public ArrayList<Integer> selectedCityIDs = new ArrayList<>();
    public ArrayList<String> selectedUniversityIDs = new ArrayList<>();
    public ArrayList<String> selectedUniversityTypeIDs = new ArrayList<>();
    public ArrayList<String> selectedProgramTypeIDs = new ArrayList<>();
    public ArrayList<String> selectedScholarshipIDs = new ArrayList<>();
    public ArrayList<String> selectedStudyPeriodIDs = new ArrayList<>();
    public ArrayList<String> selectedEducationStyleIDs = new ArrayList<>();
    public ArrayList<String> selectedEducationLevelTypeIDS = new ArrayList<>();

    public boolean isParentPointType;


    /**
     * Stores the list by reference and joins it with commas, so ["1","3"] becomes "1,3" and an
     * empty list gives an empty string.
     */
    public void setSelectedPointTypeIDs(ArrayList<String> selectedPointTypeIDs) {
        this.selectedPointTypeIDs = selectedPointTypeIDs;
        this.pointTypes = TextUtils.join(",", selectedPointTypeIDs);
    }

    public void setSelectedCityIDs(ArrayList<Integer> selectedCityIDs) {
        this.selectedCityIDs = selectedCityIDs;
        this.cities = TextUtils.join(",", selectedCityIDs);
    }

    public void setSelectedUniversityIDs(ArrayList<String> selectedUniversityIDs) {
        this.selectedUniversityIDs = selectedUniversityIDs;
        this.universities = TextUtils.join(",", selectedUniversityIDs);
    }

    public void setSelectedProgramTypeIDs(ArrayList<String> selectedProgramTypeIDs) {
        this.selectedProgramTypeIDs = selectedProgramTypeIDs;
        // Program types are joined into programGroupName, not programs; no setter here writes
        // programs.
        this.programGroupName = TextUtils.join(",", selectedProgramTypeIDs);
    }

    public void setSelectedUniversityTypeIDs(ArrayList<String> selectedUniversityTypeIDs) {
        this.selectedUniversityTypeIDs = selectedUniversityTypeIDs;
        this.universityTypes = TextUtils.join(",", selectedUniversityTypeIDs);
    }

    public void setSelectedScholarshipIDs(ArrayList<String> selectedScholarshipIDs) {
        this.selectedScholarshipIDs = selectedScholarshipIDs;
        this.scholarships = TextUtils.join(",", selectedScholarshipIDs);
    }

    public void setSelectedEducationStyleIDs(ArrayList<String> selectedEducationStyleIDs) {
        this.selectedEducationStyleIDs = selectedEducationStyleIDs;
        this.educationStyles = TextUtils.join(",", selectedEducationStyleIDs);
    }

    /**
     * Maps education level IDs to study period IDs instead of joining them: 1 gives 4,5,6, 2 gives
     * 2,3, both give 4,5,6,2,3, and neither clears the string. Other IDs in the list are ignored.
     */
    public void setSelectedEducationLevelTypeIDS(ArrayList<String> selectedEducationLevelTypeIDS) {
        this.selectedEducationLevelTypeIDS = selectedEducationLevelTypeIDS;
        if (selectedEducationLevelTypeIDS.contains("1") && this.selectedEducationLevelTypeIDS.contains("2")) {
            studyPeriods = "4,5,6,2,3";
        }else if (this.selectedEducationLevelTypeIDS.contains("1")) {
            studyPeriods = "4,5,6";
        } else if (this.selectedEducationLevelTypeIDS.contains("2")) {
            studyPeriods = "2,3";
        }else {
            studyPeriods = "";
        }
    }

    /**
     * Reads the saved default point type and preselects it; when none is stored, pointTypes and
     * its list stay empty.
     */
    public MGuidanceFilter(){
        String defaultPointType = AppPrefManager.getUserDefaultPointTypeID();
        if(defaultPointType != null ){
            selectedPointTypeIDs.add(defaultPointType);
            pointTypes = defaultPointType;
        }



    }

}
