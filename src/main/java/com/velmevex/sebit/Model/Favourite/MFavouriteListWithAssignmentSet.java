/*
 * Represents one favourite list given as an assignment, parsed from JSON with its schedule, owner,
 * progress and group details. prepareData must run before the display strings or the status are
 * read. It converts the start and end doubles through DateManager into formatted strings, then
 * sets the open, closed or late state by comparing those dates with the current time. The other
 * getters format dates on demand or strip markup from the list name, and isActive combines the
 * status with the progress.
 */
package com.velmevex.sebit.Model.Favourite;

import android.text.Html;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.CoursePrefix;
import com.velmevex.sebit.Model.Enums.FavouriteListItemState;
import com.velmevex.sebit.Utils.Date.DateManager;

import java.io.Serializable;
import java.util.Date;

public class MFavouriteListWithAssignmentSet implements Serializable
{
    //<editor-fold desc="Properties">
    @SerializedName("favouriteListId")
    public String favouriteListID;

    @SerializedName("assignmentId")
    public String assignmentID;

    @SerializedName("favouriteListName")
    public String favouriteListName;

    @SerializedName("favouriteListType")
    public int favouriteListType;

    @SerializedName("courseName")
    public String courseName;

    @SerializedName("classroom")
    public int classroom;

    @SerializedName("assignmentGroupNameList")
    public String assignmentGroupNameList;

    @SerializedName("assignmentGroupIdList")
    public String assignmentGroupIdList;

    @SerializedName("createDate")
    public double createDate;

    @SerializedName("startDate")
    public double startDate;

    @SerializedName("endDate")
    public double endDate;

    @SerializedName("assignmentState")
    public int assignmentState;

    //assignment owner's info
    @SerializedName("ownerId")
    public String ownerId;
    @SerializedName("ownerName")
    public String ownerName;
    @SerializedName("assignmentNote")
    public String assignmentNote;
    @SerializedName("progress")
    public double progress;
    @SerializedName("examProgress")
    public double examProgress;
    @SerializedName("termId")
    public String termID;
    @SerializedName("originOwnerId")
    public String originOwnerID;
    @SerializedName("originOwnerName")
    public String originOwnerName;
    @SerializedName("assignedStudentCount")
    public int assignedStudentCount;
    @SerializedName("forMobile")
    public boolean forMobile;
    @SerializedName("unitId")
    public String unitId;
    @SerializedName("subjectOriginId")
    public String subjectOriginId;
    @SerializedName("canCompleteLate")
    public boolean canCompleteLate;
    @SerializedName("originId")
    public String originId;

    /**
     * Filled lazily by getHtmlFreeLectureName and reused on later calls.
     */
    public String htmlFreeLectureName;
    /**
     * Starts as NotOpened and changes only when prepareData runs.
     */
    public transient FavouriteListItemState status = FavouriteListItemState.NotOpened;
    //</editor-fold>

    //<editor-fold desc="Transient Properties">
    transient public String stStartDate;
    transient public String stEndDate;
    transient public String stStartFullDate;
    transient public String stEndFullDate;
    transient public String fullCrsName;
    //</editor-fold>

    //<editor-fold desc="Functions">
    public void prepareData() {
        // The course name is mapped through CoursePrefix to its full display name.
        fullCrsName = CoursePrefix.fromValue(this.courseName).getFullName();
        Date stDate = DateManager.convertDoubleDate(startDate);
        Date edDate = DateManager.convertDoubleDate(endDate);
        // The current time is read once, so every comparison below uses the same instant.
        Date cDate = new Date();
        stStartDate = DateManager.convertDateTo(stDate, "dd.MM.yyyy");
        stEndDate = DateManager.convertDateTo(edDate, "dd.MM.yyyy");
        stStartFullDate = DateManager.convertDateTo(stDate, "dd.MM.yyyy HH.mm");
        stEndFullDate = DateManager.convertDateTo(edDate, "dd.MM.yyyy HH.mm");

        // Both comparisons are strict. A current time exactly equal to the start or to the end
        // matches neither this branch nor the next one, so it ends in NotOpened.
        if(cDate.after(stDate) && cDate.before(edDate)) status = FavouriteListItemState.Opened;
        else if(cDate.after(edDate)) {
            // Past the end date, canCompleteLate decides between CanCompleteLate and Closed.
            if(canCompleteLate) status = FavouriteListItemState.CanCompleteLate;
            else status = FavouriteListItemState.Closed;
        }
        else status = FavouriteListItemState.NotOpened;

    }

    public String getHtmlFreeLectureName() {
        if(htmlFreeLectureName == null) {
            // Html.fromHtml parses the markup and toString keeps only the text, so tags and
            // entities in the list name do not reach the display.
            htmlFreeLectureName = Html.fromHtml(this.favouriteListName).toString();
        }
        return htmlFreeLectureName;
    }

    public String getStartEndFullDate() {
        // Time comes before date here, the reverse of the strings that prepareData builds. The two
        // ends are joined with a spaced dash.
        return DateManager.convertDoubleDateTo(startDate, "HH.mm dd.MM.yyyy") + " - " + DateManager.convertDoubleDateTo(endDate, "HH.mm dd.MM.yyyy");
    }

    public String getStartEndFullDateForTeacher() {
        // Only the end date is shown, with day and month on the first line and the time on the
        // second.
        return DateManager.convertDoubleDateTo(endDate, "dd MMMM\nHH.mm");
    }

    /**
     * True only for an opened assignment whose progress is exactly zero, so any progress at all
     * makes it inactive.
     */
    public boolean isActive(){
        // IF useri assigment'i okumaya basladıysa progresi 0 dan buyuk olmali
        return progress == 0 && status == FavouriteListItemState.Opened;
    }
    //</editor-fold>

    @Override
    public String toString() {
        // Includes the derived display strings, which print as null until prepareData has run.
        return "MFavouriteListWithAssignmentSet{" +
                "favouriteListID='" + favouriteListID + '\'' +
                ", assignmentID='" + assignmentID + '\'' +
                ", favouriteListName='" + favouriteListName + '\'' +
                ", favouriteListType=" + favouriteListType +
                ", courseName='" + courseName + '\'' +
                ", classroom=" + classroom +
                ", assignmentGroupNameList='" + assignmentGroupNameList + '\'' +
                ", assignmentGroupIdList='" + assignmentGroupIdList + '\'' +
                ", createDate=" + createDate +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", assignmentState=" + assignmentState +
                ", ownerId='" + ownerId + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", assignmentNote='" + assignmentNote + '\'' +
                ", progress=" + progress +
                ", examProgress=" + examProgress +
                ", termID='" + termID + '\'' +
                ", originOwnerID='" + originOwnerID + '\'' +
                ", originOwnerName='" + originOwnerName + '\'' +
                ", assignedStudentCount=" + assignedStudentCount +
                ", forMobile=" + forMobile +
                ", htmlFreeLectureName='" + htmlFreeLectureName + '\'' +
                ", status=" + status +
                ", stStartDate='" + stStartDate + '\'' +
                ", stEndDate='" + stEndDate + '\'' +
                ", stStartFullDate='" + stStartFullDate + '\'' +
                ", stEndFullDate='" + stEndFullDate + '\'' +
                ", fullCrsName='" + fullCrsName + '\'' +
                '}';
    }
}
