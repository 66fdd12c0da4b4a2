/*
 * Holds one live lesson record that Gson fills from JSON, plus extra fields that prepare() fills
 * in on the device. Call prepare() once after deserialization. It turns the ISO start and end
 * timestamps into milliseconds, then rewrites startDate and endDate as display text. It also works
 * out the length in minutes, sets the open, closed or not-opened state from the current clock, and
 * takes the attendance status from the MeetingLesson whose meetingId matches this id. The
 * @Transient fields mark the JSON fields on the backing fields, so Gson skips them and they keep
 * their defaults until prepare() runs.
 */
package com.velmevex.sebit.Model.Teacher

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.annotations.SerializedName
import com.velmevex.sebit.Model.Enums.FavouriteListItemState
import com.velmevex.sebit.Model.Enums.MeetingItemState
import com.velmevex.sebit.Model.MeetingLesson
import com.velmevex.sebit.Utils.Date.DateManager
import java.util.Date
import kotlin.jvm.Transient

data class Entity(
    @SerializedName("corporationFk")
    val corporationFk: String,
    @SerializedName("course")
    val course: String,
    @SerializedName("courseName")
    val courseName: String,
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("creatorFk")
    val creatorFk: String,
    @SerializedName("deleted")
    val deleted: Boolean,
    @SerializedName("description")
    val description: String,
    @SerializedName("endDate")
    var endDate: String,
    @SerializedName("gradeLevel")
    val gradeLevel: Int,
    @SerializedName("groupList")
    val groupList: List<Group>,
    @SerializedName("id")
    val id: String,
    @SerializedName("liveLessonAssistantList")
    val liveLessonAssistantList: List<LiveLessonAssistant>,
    @SerializedName("liveLessonStudentList")
    val liveLessonStudentList: List<LiveLessonStudent>,
    @SerializedName("meeting")
    val meeting: Meeting,
    @SerializedName("node")
    val node: Node,
    @SerializedName("nodeId")
    val nodeId: String,
    @SerializedName("ownerBranch")
    val ownerBranch: String,
    @SerializedName("ownerFk")
    val ownerFk: String,
    @SerializedName("ownerFullName")
    val ownerFullName: String,
    @SerializedName("pastLiveLessonMetrics")
    val pastLiveLessonMetrics: PastLiveLessonMetricsX,
    @SerializedName("preUpdatedId")
    val preUpdatedId: String,
    @SerializedName("productFk")
    val productFk: Int,
    @SerializedName("schoolFk")
    val schoolFk: String,
    @SerializedName("startDate")
    var startDate: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("term")
    val term: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("typeFk")
    val typeFk: Int,
    @SerializedName("userCount")
    val userCount: Int,
    //Extra data manually assigned
    @Transient
    var lengthMin : Long = 0,
    @Transient
    var startDateTime : Long = 0,
    @Transient
    var endDateTime : Long = 0,
    @Transient
    var stateLiveStudy : FavouriteListItemState = FavouriteListItemState.NotOpened,
    @Transient
    var hasExam : Boolean = false,
    @Transient
    var attandanceStatus : MeetingItemState? = null
) {

    // Catches every exception inside the method, so callers never see a failure. Fields set before
    // the failing step keep their new values, and the later ones keep their previous values.
    public fun prepare(meetingLessonList : ArrayList<MeetingLesson>?){
        try {

            // Both millisecond values must be parsed before the strings are overwritten with a
            // display format. The parse pattern expects the ISO text that is replaced below.
            startDateTime = DateManager.getDateTimeInMiliseconds(startDate, "yyyy-MM-dd'T'HH:mm:ssZ")
            endDateTime = DateManager.getDateTimeInMiliseconds(endDate, "yyyy-MM-dd'T'HH:mm:ssZ")

            startDate = DateManager.convertDateFormat(startDate, "yyyy-MM-dd'T'HH:mm:ssZ", "dd MMMM\nHH.mm")
            endDate = DateManager.convertDateFormat(endDate, "yyyy-MM-dd'T'HH:mm:ssZ", "dd MMMM\nHH.mm")

            // Integer division drops leftover seconds; for example, 10:00 to 11:30 is 5,400,000 ms
            // divided by 60,000, which gives 90.
            lengthMin = (endDateTime-startDateTime)/(60*1000)

            // These locals shadow the String properties, so inside the rest of this method
            // startDate and endDate mean Date objects.
            val startDate =  Date(startDateTime)
            val endDate =  Date(endDateTime)

            val currentDate = Date()

            // Both checks are strict. When now equals the start or the end instant exactly,
            // neither branch matches, so the state falls through to NotOpened.
            if(currentDate.after(startDate) && currentDate.before(endDate))
                stateLiveStudy = FavouriteListItemState.Opened
            else if(currentDate.after(endDate))
                stateLiveStudy = FavouriteListItemState.Closed
            else
                stateLiveStudy = FavouriteListItemState.NotOpened


            // When the list is null, the attendance status is left as it was. When several entries
            // match, the last one wins.
            meetingLessonList?.forEach {
                if(this.id == it.meetingId)
                    attandanceStatus = MeetingItemState.getByValue(it.status)
            }

        }catch(ex: Exception){
            // Reports the exception to Crashlytics and swallows it.
            FirebaseCrashlytics.getInstance().recordException(ex)
        }



    }
}
