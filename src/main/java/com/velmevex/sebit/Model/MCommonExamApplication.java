/*
 * Gson-mapped record of one common exam application, plus a few values derived from it. The
 * derived values are the node state, formatted date, exam type and display name, and each is
 * computed on first request and cached in a transient field that Gson neither reads nor writes. A
 * cached value is not refreshed if its source fields change later. Besides Gson's no-arg path, two
 * routes build instances by hand: the constructor that copies a teacher point-list entry, and
 * getEmptyObject, which makes a placeholder used to fill an incomplete TYT/AYT pair.
 */
package com.velmevex.sebit.Model;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.CommonExamStatus;
import com.velmevex.sebit.Model.Enums.ExamState;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.Teacher.Exam.MUserExamPointList;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.Date.DateManager;

public class MCommonExamApplication
{
    @SerializedName("countryNumAttempted")
    public int countryNumAttempted;

    @SerializedName("changeTarget")
    public boolean changeTarget;

    @SerializedName("corpTrial")
    public boolean corpTrial;

    @SerializedName("corpIsActive")
    public boolean corpIsActive;

    @SerializedName("typeId")
    public int typeID;

    @SerializedName("examId")
    public String examID;

    @SerializedName("secondSheetExist")
    public boolean secondSheetExist;

    public transient boolean isHB;

    @SerializedName("id")
    public String id;

    @SerializedName("parentId")
    public String parentID;

    @SerializedName("practiceType")
    public int practiceType;

    @SerializedName("setId")
    public String setId;

    /**
     * Cache for getNodeState; null means not yet resolved.
     */
    private transient NodeState examState;

    /**
     * Cache for getExamDate, filled on first call from startDate.
     */
    private transient String examDate = null;

    /**
     * Public, so a caller may preset it; getExamType only computes when it is still null.
     */
    public transient ExamType examType = null;

    /**
     * Cache for getSpannableName, built once from title and organizationName.
     */
    private transient SpannableString spannableName = null;

    @SerializedName("reportStatus")
    public CommonExamStatus reportStatus;

    @SerializedName("title")
    public String title;

    @SerializedName("name")
    public String name;

    @SerializedName("osymYgs")
    public boolean osymYgs;

    @SerializedName("organizationName")
    public String organizationName;

    @SerializedName("state")
    public MState state;

    @SerializedName("startDate")
    public double startDate;

    @SerializedName("endDate")
    public double endDate;

    @SerializedName("endDateForOnline")
    public double endDateForOnline;

    @SerializedName("forUnregisteredUsers")
    public boolean forUnregisteredUsers;

    @SerializedName("classroomId")
    public int classroomID;

    @SerializedName("timeLimited")
    public boolean timeLimited;

    @SerializedName("description")
    public String description;

    @SerializedName("coverLetter")
    public String coverLetter;

    @SerializedName("userReservation")
    public boolean userReservation;

    @SerializedName("locked")
    public boolean locked;

    @SerializedName("createDate")
    public double createDate;

    @SerializedName("term")
    public String term;

    @SerializedName("examlocked")
    public boolean examlocked;

    @SerializedName("examFrontEndObject")
    public MExamFrontEndObject examFrontEndObject;

    @SerializedName("commonExamOperationDetails")
    public MCommonExamOperationDetailsResult.CommonExamOperationDetails commonExamOperationDetails;

    @SerializedName("importResult")
    public boolean importResult;

    @SerializedName("fullTrial")
    public boolean fullTrial;

    /**
     * Copies the exam id, type and name from a point-list entry and uses its createDate as
     * startDate. It also creates a front-end object whose state id is fixed at 3, with no
     * front-end type set.
     */
    public MCommonExamApplication(MUserExamPointList examPointList)
    {
        this.examID = examPointList.examID;

        // Feeds getExamDate, which formats startDate.
        this.startDate = examPointList.createDate;
        this.examFrontEndObject = new MExamFrontEndObject();
        this.examFrontEndObject.state = new MState();
        this.examFrontEndObject.state.id = 3;

        this.typeID = examPointList.typeID;
        this.title = examPointList.trialExamName;
    }

    /**
     * Used by Gson during deserialization and by getEmptyObject.
     */
    public MCommonExamApplication()
    {

    }

    /**
     * True when there is no front-end object, when its resolved state is null, or when the raw
     * state id equals NotAttempted's int value.
     */
    public boolean canGetDirective()
    {
        if (this.examFrontEndObject == null)
            return true;

        if (this.examFrontEndObject.getExamState() == null)
            return true;

        // Compares the raw id rather than the resolved enum, so it expects state to be non-null
        // once getExamState returned a value.
        if (this.examFrontEndObject.state.id == ExamState.NotAttempted.getIntValue())
            return true;

        return false;
    }

    /**
     * Resolves the state from state.name, or falls back to NotAttempted when state is absent. A
     * non-null result is cached, so a later change to state is not seen.
     */
    public NodeState getNodeState()
    {
        if (this.examState == null)
        {
            if (this.state != null)
            {
                this.examState = NodeState.getByValue(this.state.name);
            }
            else
            {
                this.examState = NodeState.NotAttempted;
            }
        }

        return this.examState;
    }

    public boolean isCompleted()
    {
        return (this.examFrontEndObject != null && this.examFrontEndObject.getExamState() == ExamState.Completed);
    }

    public boolean isStarted()
    {
        // Compares the raw state id. A missing front-end object counts as not started, and a
        // present one is expected to carry a non-null state.
        return (this.examFrontEndObject != null && this.examFrontEndObject.state.id != ExamState.NotAttempted.getIntValue());
    }

    public String getExamDate()
    {
        if (this.examDate == null)
        {
            // startDate is a double timestamp as DateManager expects; the pattern gives
            // day.month.year with zero-padded digits.
            this.examDate = DateManager.convertDoubleDateTo(this.startDate, "dd.MM.yyyy");
        }

        return examDate;
    }

    public ExamType getExamType()
    {
        if (this.examType == null)
        {
            // A typeID with no matching ExamType comes back as NONE and is then treated as TYT.
            this.examType = ExamType.getByValue(this.typeID);
            if (this.examType == ExamType.NONE)
            {
                this.examType = ExamType.TYT;
            }
        }

        return examType;
    }

    public SpannableString getSpannableName()
    {
        // Normalises a null title to "" so the concatenation and the length arithmetic below work;
        // this changes the title field itself.
        if (this.title == null)
        {
            this.title = "";
        }

        if (this.spannableName == null)
        {
            if (this.organizationName == null)
            {
                this.spannableName = new SpannableString(this.title);
            }
            else
            {
                // The organization name is appended only under AppConfig.isVelmevex(). Otherwise only
                // the title is shown.
                if (AppConfig.isVelmevex())
                {
                    // The span starts at title length + 3 because " | " is three characters. For
                    // example, title "Deneme" (6) and organization "ABC" (3) give "Deneme | ABC",
                    // and the span runs from 9 to 12, covering only "ABC".
                    this.spannableName = new SpannableString(this.title + " | " + this.organizationName);

                    // corpTrial selects the colour of the organization span; any other case is
                    // coloured white.
                    if (this.corpTrial)
                    {
                        this.spannableName.setSpan(new ForegroundColorSpan(Color.parseColor("#a5334d")), this.title.length() + 3, this.title.length() + 3 + this.organizationName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    else
                    {
                        this.spannableName.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), this.title.length() + 3, this.title.length() + 3 + this.organizationName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                else
                {
                    this.spannableName = new SpannableString(this.title);
                }
            }
        }

        if (this.spannableName == null)
        {
            this.spannableName = new SpannableString("");
        }

        return this.spannableName;
    }

    /**
     * Placeholder with no id or title: the type is set both on typeID and on the front-end type,
     * and the front-end state id is 0. prepareEmptyObjects uses it to add the missing TYT or AYT
     * half of a pair.
     */
    public static MCommonExamApplication getEmptyObject(int type)
    {
        MCommonExamApplication application = new MCommonExamApplication();
        application.typeID = type;
        application.corpTrial = false;
        application.examFrontEndObject = new MExamFrontEndObject();
        application.examFrontEndObject.type = new Type();
        application.examFrontEndObject.type.id = type;

        application.examFrontEndObject.state = new MState();
        application.examFrontEndObject.state.id = 0;

        return application;
    }
}
