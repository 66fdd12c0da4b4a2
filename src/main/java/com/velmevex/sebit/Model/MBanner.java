/*
 * Banner whose typed payload arrives as a generic object and is turned into a concrete model by
 * prepare. Gson fills type, title and the raw object. prepare re-serializes the object to JSON and
 * parses it as an MAnnouncement or an MCommonExamApplication, depending on type. The constructor
 * taking an MStudyTimeList builds a live-class banner locally instead.
 */
package com.velmevex.sebit.Model;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.BannerType;
import com.velmevex.sebit.Model.Teacher.MStudyTimeList;
import com.velmevex.sebit.Utils.Date.DateManager;
import com.velmevex.sebit.Utils.GsonManager;

public class MBanner {
    public transient MAnnouncement announcement;
    @SerializedName("type")
    public BannerType type = BannerType.LIVE_LESSON;
    @SerializedName("title")
    public String title = "Canlı sınıfın var.";
    @SerializedName("description")
    public String description;
    @SerializedName("object")
    public Object object;
    @SerializedName("id")
    public String id;
    @SerializedName("startDate")
    public double startDate;
    @SerializedName("endDate")
    public double endDate;
    @SerializedName("priority")
    public int priority;
    @SerializedName("name")
    public String name;
    public transient boolean hasButton = false;
    public transient MCommonExamApplication commonExamApplication;

    public MBanner(MStudyTimeList list) {
        announcement = new MAnnouncement();
        announcement.buttonText = "Canlı Sınıfa Katıl";
        // The description combines the owner's full name, the course name and the start time
        // formatted as HH.mm.
        description = list.ownerFullName + " öğretmenin ile " + list.fullCrsName + " dersinde " + DateManager.convertDoubleDateTo(list.startDate, "HH.mm") + " itibariyle başladı.";
    }

    public void prepare() {
        try {
            // Types not listed leave both announcement and commonExamApplication untouched. A null
            // type throws and is handled by the catch below.
            switch (type) {
                case ANNOUNCEMENT:
                case ADAPTEEN:
                case DERSLAB:
                case DEFAULT:
                case BRING_FRIENDS:
                    announcement = GsonManager.parse(GsonManager.manager().toJson(object), MAnnouncement.class);
                    break;
                case COMMON_EXAM:
                case RELATED_TRIAL_EXAM:
                case HBS:
                case COMMON_EXAM_REPORT:
                case PREVIOUS_COMMON_EXAM:
                case ONCOMING_COMMON_EXAM:
                    commonExamApplication = GsonManager.parse(GsonManager.manager().toJson(object), MCommonExamApplication.class);
                    if (commonExamApplication != null) {
                        commonExamApplication.title = commonExamApplication.title.replace("I", "İ");
                    }
                    break;
            }
        } catch (Exception e) {
            // Logging the raw object and the whole banner has its own try, so a failure there
            // cannot stop the original exception from being recorded.
            try {
                if (object != null) {
                    FirebaseCrashlytics.getInstance().log(object.toString());
                    FirebaseCrashlytics.getInstance().log(GsonManager.manager().toJson(this));
                }
            } catch (Exception ignored) {
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
