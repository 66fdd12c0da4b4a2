/*
 * Models one study time session read from JSON and, through prepareData, derives display fields
 * from the raw ones. Callers must run prepareData after parsing and before they read the transient
 * fields. Until then those fields hold Java defaults, except hasExam, which starts true. The
 * transient fields are left out of Gson's default mapping and are computed only on the device.
 */
package com.velmevex.sebit.Model.Teacher;

import android.text.Html;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.CoursePrefix;
import com.velmevex.sebit.Model.Enums.FavouriteListItemState;
import com.velmevex.sebit.Model.MStudentDashboardResult;
import com.velmevex.sebit.Utils.Date.DateManager;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class MStudyTimeList  {
    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public int type;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("location")
    public String location;
    @SerializedName("ownerId")
    public String ownerId;
    @SerializedName("ownerName")
    public String ownerName;
    @SerializedName("ownerSurname")
    public String ownerSurname;
    @SerializedName("userIdList")
    public ArrayList<String> userIdList;
    @SerializedName("termId")
    public String termId;
    @SerializedName("startdate")
    public double startDate;
    @SerializedName("enddate")
    public double endDate;
    @SerializedName("coursename")
    public String courseName;
    @SerializedName("currNodeId")
    public String currNodeId;
    @SerializedName("curriculumNode")
    public MStudentDashboardResult.MActiveNode curriculumNode;
    @SerializedName("attendance")
    public int attendance;
    @SerializedName("favouriteList")
    public Object favouriteList;

    public transient int participantNumber = 0;

    public transient long lengthMin;
    public transient String stStartDate;
    public transient String htmlFreeLocation;
    public transient String fullCrsName;
    public transient String ownerFullName;
    public transient String subjectTitle;
    public transient String examID;
    public transient FavouriteListItemState status;
    public transient boolean hasExam = true;
    /**
     * Every step runs inside one try, so the first exception stops the rest and is only reported
     * to Crashlytics. Examples are CoursePrefix.valueOf rejecting an unknown courseName or a null
     * curriculumNode. Fields set before the failure keep their new values.
     */
    public void prepareData(){
        try{
            if(userIdList != null)
                participantNumber = userIdList.size();
            if(courseName != null)
                fullCrsName = CoursePrefix.valueOf(courseName).getFullName();
            // Dates are millisecond timestamps: dividing by 1000 and truncating gives whole
            // seconds, then integer division by 60 gives minutes. For example, a 5,430,000 ms span
            // gives 5430 s and then 90 min.
            lengthMin = (long)((endDate - startDate) / 1000) / 60;
            stStartDate = DateManager.convertDoubleDateTo(startDate, "dd MMMM\nHH.mm");
            subjectTitle = curriculumNode.name;
            if(location != null)
                htmlFreeLocation = Html.fromHtml(location).toString();

            Date sDate = DateManager.convertDoubleDate(startDate);
            Date eDate = DateManager.convertDoubleDate(endDate);
            Date now = new Date();

            // Both comparisons are strict, so the item is Opened only strictly between start and
            // end; once past the end it is Closed, otherwise NotOpened.
            if(now.after(sDate) && now.before(eDate)){
                status = FavouriteListItemState.Opened;
            }else{
                if(now.after(eDate))
                    status = FavouriteListItemState.Closed;
                else
                    status = FavouriteListItemState.NotOpened;
            }
            hasExam  =favouriteList != null;

            // favouriteList is a generic Object, so it is written back to JSON and reread as a
            // JSONObject to reach resourceList[0].resourceId. A null list, an empty resourceList
            // or a missing key throws here and leaves examID unset without stopping the steps
            // after it.
            try {
                String json = GsonManager.manager().toJson(favouriteList);
                examID = (new JSONObject(json)).getJSONArray("resourceList").getJSONObject(0).getString("resourceId");
            }catch (Exception ignore){}
            // String concatenation turns a null name part into the text null.
            ownerFullName = ownerName + " " + ownerSurname;
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
