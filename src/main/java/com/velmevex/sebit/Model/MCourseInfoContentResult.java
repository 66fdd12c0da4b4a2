/*
 * Turns a course-content JSON response, parsed through GsonManager, into a result object with
 * nested section, content-element and content-object types, and then builds flat lists from it for
 * display. prepareData walks subSubjects and copies each element's type, status, warning flag and
 * section title onto its nested content object. When asked, it drops hidden elements and gives
 * each remaining element a background by its position. It fills listItems with each section title
 * followed by its contents, and allContents with the contents alone. The counters and the
 * suggested content all come from allContents, so contentStatusChanged, decideSuggestedContent and
 * calculateNumbers only find elements after prepareData has run.
 */
package com.velmevex.sebit.Model;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.ContentItemType;
import com.velmevex.sebit.Model.Enums.ExamState;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.Enums.StrategyType;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.Date.DateManager;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Result object for one course's content: the numbers sent by the server, the sections in
 * subSubjects, and transient lists and counters rebuilt on the client by prepareData.
 */
public class MCourseInfoContentResult extends MBaseResult {

    /**
     * Cache filled by getStrategyType from strategyId; being transient, Gson never reads or writes
     * it.
     */
    public transient StrategyType strategyType;

    @SerializedName("strategyId")
    public int strategyId;

    @SerializedName("questionCount")
    public int questionCount;
    @SerializedName("correctCount")
    public int correctCount;
    @SerializedName("wrongCount")
    public int wrongCount;
    @SerializedName("emptyCount")
    public int emptyCount;
    @SerializedName("target")
    public int target;
    @SerializedName("performance")
    public double performance;

    @SerializedName("startDate")
    public double startDate;
    @SerializedName("endDate")
    public double endDate;
    @SerializedName("totalTagCount")
    public int totalTagCount;
    @SerializedName("touchableTagCount")
    public int touchableTagCount;
    /**
     * Unlike its neighbours it has no SerializedName annotation and is not transient, and nothing
     * in this class reads or writes it.
     */
    public int touchableTagCountUntilNow;

    @SerializedName("touchedTagCount")
    public int touchedTagCount;

    @SerializedName("passedInfo")
    public MPassedInfo passedInfo;
    @SerializedName("userFeedbackSuggestionList")
    public ArrayList<String> userFeedbackSuggestionList;


    @SerializedName("totalQuestionCount")
    public int totalQuestionCount;

    @SerializedName("showExtracurricularWarning")
    public boolean showExtracurricularWarning;

    /**
     * Both counters start at -1 and are set by prepareDataIns and calculateNumbers. An instance
     * that Gson builds without running a constructor skips these initializers, so every transient
     * list here may start out null, which is why prepareDataIns checks for null.
     */
    public transient int numberOfTotalContent = -1;
    public transient int numberOfTotalCompletedContent = -1;
    public transient ArrayList<MContentElement> allContents = new ArrayList<>();

    /**
     * Reassigned once for each section inside prepareDataIns, so after a full pass it holds only
     * the last section's visible elements, not every element.
     */
    public transient ArrayList<MContentElement> contentsByTitle = new ArrayList<>();
    @SerializedName("subSubjects")
    public ArrayList<MSubSubject> subSubjects;
    /**
     * The first element in allContents order that is neither Completed nor hidden, or null when
     * there is none; set by decideSuggestedContent.
     */
    public transient MContentElement suggestedContent;

    /**
     * Mixed list in display order: a Spannable section title, then that section's MContentElement
     * entries, then the next title, and so on.
     */
    public transient ArrayList<Object> listItems = new ArrayList<>();

    public transient int selectedContentIndex = 0;

    /**
     * Builds a result that carries only a status code; subSubjects stays null, so isValid returns
     * false for it.
     */
    public MCourseInfoContentResult(HTTPStatusCode statusCode) {
        operationCode = statusCode;
    }

    /**
     * Formats startDate and endDate through DateManager as day plus month name and joins them with
     * " - ".
     */
    public String getContentProssesingDate() {
        String startText = DateManager.convertDoubleDateTo(startDate, "dd MMMM");
        String endText = DateManager.convertDoubleDateTo(endDate, "dd MMMM");
        return startText + " - " + endText;
    }

    /**
     * With a positive questionCount, returns the count enlarged 1.75 times followed by a fixed
     * suffix. With zero or a negative count, it returns one fixed sentence at normal size.
     */
    public SpannableString getSpanQuestionCount() {
        SpannableString text1 = null;
        SpannableString text2 = null;
        SpannableStringBuilder builder = null;
        if (questionCount > 0) {
            text1 = new SpannableString(String.valueOf(questionCount));
            text2 = new SpannableString(" soru çözdün.");
            // The span covers exactly the digits: for questionCount 12 it runs from 0 to 2.
            text1.setSpan(new RelativeSizeSpan(1.75f), 0, String.valueOf(questionCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A 1f RelativeSizeSpan leaves the size unchanged; the suffix keeps normal size either
            // way.
            text2.setSpan(new RelativeSizeSpan(1f), 0, text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder = new SpannableStringBuilder();
            builder.append(text1);
            builder.append(text2);
        } else {
            text1 = new SpannableString("Henüz soru çözmedin.");
            text1.setSpan(new RelativeSizeSpan(1f), 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder = new SpannableStringBuilder();
            builder.append(text1);
        }
        return SpannableString.valueOf(builder);
    }

    /**
     * Same as the two-argument form with makeUnHide false, so for teachers every element is reset
     * to visible and NotAttempted.
     */
    public void prepareData(boolean fromStraregy) {
        prepareDataIns(fromStraregy, false);
    }

    public void prepareData(boolean fromStraregy, boolean makeUnHide) {
        prepareDataIns(fromStraregy, makeUnHide);
    }

    /**
     * Rebuilds allContents, contentsByTitle, listItems and both counters from subSubjects, then
     * picks the suggested content. fromStraregy controls whether hidden elements are dropped, and
     * makeUnHide keeps the teacher reset from running.
     */
    private void prepareDataIns(boolean fromStraregy, boolean makeUnHide) {
        // A teacher's view skips the student's progress: see the reset below.
        boolean notStudent = AppPrefManager.isUserTeacher();


        // Clearing or recreating the lists on each call keeps repeated calls from adding every
        // element a second time.
        if (allContents == null) {
            allContents = new ArrayList<>();
            contentsByTitle = new ArrayList<>();
        } else {
            allContents.clear();
            contentsByTitle.clear();
        }

        if (listItems == null) {
            listItems = new ArrayList<>();
        } else {
            listItems.clear();
        }

        // Reset to zero, not -1, so that a result with no subSubjects ends with both counters at
        // 0.
        numberOfTotalContent = 0;
        numberOfTotalCompletedContent = 0;
        if (subSubjects != null) {
            for (MSubSubject subSubject : subSubjects) {
                // The section title goes in before its contents, so a list adapter can treat each
                // Spannable as a header.
                listItems.add(subSubject.getSpanableName());
                ArrayList<MContentElement> contentsUnHide = new ArrayList<>();
                // Each section's contents, and each element's content object, must be non-null
                // here, since both are dereferenced without a check.
                for (int i = 0; i < subSubject.contents.size(); i++) {
                    MContentElement contentElement = subSubject.contents.get(i);
                    // For teachers, unless makeUnHide is set, the parsed elements themselves are
                    // changed to NotAttempted and visible. Nothing is then filtered or counted as
                    // completed, and a later call with makeUnHide true cannot restore the old
                    // values.
                    if (notStudent && !makeUnHide) {
                        contentElement.status = NodeState.NotAttempted;
                        contentElement.hide = false;
                    }
                    // Copies element-level data onto the content object, so code that gets only
                    // the content object still sees its section title, type, status and warning
                    // flag.
                    contentElement.content.showExtracurricularWarning = contentElement.showExtracurricularWarning;
                    contentElement.content.sectionTitle = subSubject.getSpanableName();
                    contentElement.content.contentType = contentElement.contentType;
                    contentElement.content.status = contentElement.status;

                    // Example: a section has three elements and one of them is hidden and
                    // Completed. With fromStraregy, two elements are listed and the hidden one is
                    // not counted as completed. Without it, all three are listed and it is
                    // counted.
                    if (fromStraregy) {
                        if (!contentElement.hide) {
                            if (contentElement.status == NodeState.Completed) {
                                numberOfTotalCompletedContent++;
                            }
                            contentsUnHide.add(contentElement);
                        }
                    } else {
                        contentsUnHide.add(contentElement);
                        if (contentElement.status == NodeState.Completed) {
                            numberOfTotalCompletedContent++;
                        }
                    }
                }

                // setIndexForBackground changes the list in place and returns the same list. It
                // runs per section, so each section gets its own first and last background.
                contentsByTitle = setIndexForBackground(contentsUnHide);
                listItems.addAll(contentsByTitle);
                allContents.addAll(contentsByTitle);
            }
        }

        // The total counts only the elements that were kept, so under strategy mode hidden
        // elements are left out of both counters.
        numberOfTotalContent = allContents.size();
        // Runs after allContents is complete, because the suggestion depends on list order.
        decideSuggestedContent();
    }


    /**
     * Finds the first element whose contentID equals pageID and sets both its status fields from
     * the state string. It picks a new suggestion only when the suggested element became
     * Completed. The counters are left alone; calculateNumbers recounts them.
     */
    public void contentStatusChanged(String pageID, String state) {

        if (pageID == null || state == null)
            return;

        try {
            for (MContentElement contentItem : allContents) {
                if (contentItem.contentID.equals(pageID)) {
                    // Both status fields are set together, so the element and its content object
                    // never disagree after an update.
                    contentItem.content.status = NodeState.getByValue(state);
                    contentItem.status = contentItem.content.status;
                    // The test reads the element's isSuggested flag. decideSuggestedContent then
                    // resets every element's flag and moves the suggestion to the next open
                    // element.
                    if (contentItem.content.status == NodeState.Completed && contentItem.isSuggested) {
                        contentItem.content.isSuggested = false;
                        decideSuggestedContent();
                    }
                    // Stops at the first match, so a second element with the same contentID keeps
                    // its old status.
                    return;
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null contentID, is sent to Crashlytics and swallowed, and
            // the statuses stay as they were.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Marks at most one element as suggested and clears the flag on all others. Example: for the
     * statuses Completed, NotAttempted but hidden, NotAttempted, InProgress, the third element is
     * chosen. A null status counts as not completed.
     */
    public void decideSuggestedContent() {
        suggestedContent = null;
        for (MContentElement _temp : allContents) {
            if (suggestedContent == null
                    && _temp.status != NodeState.Completed
                    && !_temp.hide
            ) {
                suggestedContent = _temp;
                _temp.isSuggested = true;
            } else {
                _temp.isSuggested = false;
            }
        }
    }

    /**
     * Recounts from allContents, so status changes made by contentStatusChanged show up. When
     * subSubjects is null, both counters keep their current values.
     */
    public void calculateNumbers() {
        if (subSubjects != null) {
            numberOfTotalContent = this.allContents.size();
            numberOfTotalCompletedContent = 0;
            for (MContentElement item : allContents) {
                if (item.status == NodeState.Completed) {
                    numberOfTotalCompletedContent++;
                }
            }
        }
    }

    /**
     * The first element gets the first background, the last gets the last, and all others get the
     * default. A single element counts as first and never as last. Two elements get first and
     * last, and an empty list is returned unchanged.
     */
    public ArrayList<MContentElement> setIndexForBackground(ArrayList<MContentElement> items) {
        int id = 0;
        for (int i = 0; i < items.size(); i++) {
            if (i == 0) {
                id = R.drawable.bg_list_lecture_item_first;
            } else if (i == items.size() - 1) {
                id = R.drawable.bg_list_lecture_item_last;
            } else {
                id = R.drawable.bg_list_lecture_item_default;
            }
            items.get(i).backgroundDrawable = id;
        }
        return items;
    }

    /**
     * Looked up once from strategyId and then cached, so later changes to strategyId are not seen.
     */
    public StrategyType getStrategyType() {
        if (strategyType == null)
            strategyType = StrategyType.getByValue(strategyId);

        return strategyType;
    }

    public static MCourseInfoContentResult parse(String response) {
        return GsonManager.parse(response, MCourseInfoContentResult.class);
    }

    /**
     * True only with at least one section; sections with no contents still count.
     */
    public boolean isValid() {
        return subSubjects != null && subSubjects.size() > 0;
    }

    /**
     * Builds a new content object holding just the exam id and the ExamContent type, without
     * searching allContents. MMasterContentObject is an inner class, so creating one needs an
     * enclosing instance, which this method supplies.
     */
    public MMasterContentObject getForExam(String examID) {
        MMasterContentObject examContent = new MMasterContentObject();
        examContent.id = examID;
        examContent.contentType = ContentItemType.ExamContent;
        return examContent;
    }

    /**
     * One section of the course, with its display name and its content elements.
     */
    public class MSubSubject {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("parentId")
        public String parentID;
        @SerializedName("topNodeId")
        public String topNodeID;
        @SerializedName("sortOrder")
        public int sortOrder;
        @SerializedName("tagCount")
        public int tagCount;
        @SerializedName("questionCount")
        public int questionCount;
        @SerializedName("showExtracurricularWarning")
        public boolean showExtracurricularWarning;

        @SerializedName("contents")
        public ArrayList<MContentElement> contents;


        public transient Spannable spanableName;

        /**
         * Builds the display name once and caches it, with strikethrough across the whole name
         * when showExtracurricularWarning is set. Later changes to the flag or the name are not
         * seen, and name must be non-null on the first call.
         */
        public Spannable getSpanableName() {
            if (spanableName == null && showExtracurricularWarning) {
                spanableName = new SpannableString(name);
                spanableName.setSpan(new StrikethroughSpan(), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spanableName;
            } else if (spanableName == null) {
                spanableName = new SpannableString(name);
            }
            return spanableName;
        }

        @Override
        public String toString() {
            return "MSubSubject{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", parentID='" + parentID + '\'' +
                    ", topNodeID='" + topNodeID + '\'' +
                    ", sortOrder=" + sortOrder +
                    ", tagCount=" + tagCount +
                    ", questionCount=" + questionCount +
                    ", showExtracurricularWarning=" + showExtracurricularWarning +
                    ", contents=" + contents +
                    ", spanableName=" + spanableName +
                    '}';
        }
    }

    /**
     * One entry in a section, pairing the server status and visibility with the content object it
     * wraps.
     */
    public class MContentElement {
        @SerializedName("contentId")
        public String contentID;
        @SerializedName("contentType")
        public ContentItemType contentType;

        @SerializedName("content")
        public MMasterContentObject content;
        @SerializedName("status")
        public NodeState status;
        @SerializedName("hide")
        public boolean hide;
        @SerializedName("recommended")
        public boolean recommended;
        @SerializedName("showExtracurricularWarning")
        public boolean showExtracurricularWarning;

        /**
         * isSuggested is kept by decideSuggestedContent; isSelected and isAdded are not set in
         * this class.
         */
        public transient boolean isSuggested;
        public transient boolean isSelected;
        public transient boolean isAdded;

        /**
         * Drawable resource id assigned by setIndexForBackground: first, last or default.
         */
        public transient int backgroundDrawable;


        @Override
        public String toString() {
            return "MContentElement{" +
                    "contentID='" + contentID + '\'' +
                    ", contentType=" + contentType +
                    ", content=" + content +
                    ", status=" + status +
                    ", hide=" + hide +
                    ", recommended=" + recommended +
                    ", showExtracurricularWarning=" + showExtracurricularWarning +
                    ", isSuggested=" + isSuggested +
                    ", isSelected=" + isSelected +
                    ", backgroundDrawable=" + backgroundDrawable +
                    '}';
        }
    }

    /**
     * Details of one piece of content, such as a lesson, question set or exam, plus client-side
     * fields copied from its element by prepareDataIns.
     */
    public class MMasterContentObject {
        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        /**
         * Raw status string from the server; the parsed form lives in the transient status field
         * and is resolved by getStatus.
         */
        @SerializedName("status")
        public String statusSt;
        @SerializedName("state")
        public MState state;

        @SerializedName("tagCount")
        public int tagCount;
        @SerializedName("pageId")
        public String pageID;

        @SerializedName("questionCount")
        public int questionCount;

        @SerializedName("name")
        public String name;

        @SerializedName("description")
        public String description;
        @SerializedName("coverLetter")
        public String coverLetter;

        @SerializedName("type")
        public Type type;
        @SerializedName("classroomID")
        public int classroomID;
        @SerializedName("locked")
        public boolean locked;
        @SerializedName("hasReviewList")
        public boolean hasReviewList;
        @SerializedName("numberOfQuestions")
        public int numberOfQuestions;
        @SerializedName("examState")
        public ExamState examState;
        @SerializedName("avarageProgress")
        public double avarageProgress;
        @SerializedName("durationInSec")
        public double durationInSec;
        @SerializedName("reviewListProgress")
        public double reviewListProgress;
        @SerializedName("resourceStateID")
        public int resourceStateID;

        @SerializedName("examShortName")
        public String examShortName;

        @SerializedName("nonPerformanceQuestionCount")
        public int nonPerformanceQuestionCount;
        @SerializedName("active")
        public boolean active;
        @SerializedName("showExtracurricularWarning")
        public boolean showExtracurricularWarning;
        @SerializedName("fileType")
        public String fileType;

        @SerializedName("fileSize")
        public int fileSize;
        @SerializedName("launchURL")
        public String launchURL;



        @SerializedName("progress")
        public double progress;

        @SerializedName("reviewListExist")
        public boolean reviewListExist;


        @SerializedName("isSuggested")
        public boolean isSuggested;
        @SerializedName("lastPerformance")
        public MExamResult.MExamLastPerformance lastPerformance;

        /**
         * contentType and status are filled from the owning element by prepareDataIns, not by the
         * JSON.
         */
        public transient ContentItemType contentType;
        private transient SpannableString titleSpannable;
        public transient NodeState status;
        public transient ExamType examType;

        public transient int viewID;
        public transient String subSubjectID;
        public transient boolean isAdded;
        public transient int index;
        public transient Spannable sectionTitle;

        /**
         * When status is unset, it is taken from statusSt and then from the state name in lower
         * case, so the state wins when both are present. A result that is still null becomes
         * NotAttempted, and the value is cached.
         */
        public NodeState getStatus() {
            if (status == null) {
                if (statusSt != null)
                    status = NodeState.getByValue(statusSt);
                if (state != null)
                    status = NodeState.getByValue(state.name.toLowerCase());
            }
            if (status == null)
                status = NodeState.NotAttempted;
            return status;
        }

        /**
         * Resolved once from type's id and cached; type must be present on the first call.
         */
        public ExamType getExamType() {
            if (examType == null) {
                examType = ExamType.getByValue(type.id);
            }
            return examType;
        }

        /**
         * Prefers questionCount when it is positive: questionCount 0 with numberOfQuestions 20
         * returns 20.
         */
        public int getNumberOfQuestions() {
            if (questionCount > 0) {
                return questionCount;
            }
            return numberOfQuestions;
        }

        /**
         * Builds the title once: the three special types first overwrite the title field itself,
         * and any HTML is then reduced to plain trimmed text. Because the field is overwritten,
         * equals and hashCode change for those objects. Without a title, the title comes from
         * contentType, or is empty when contentType is null.
         */
        public SpannableString getTitleHtml() {
            if (titleSpannable == null && title != null) {
                // Fixed titles for special content types
                if (contentType == ContentItemType.OSYMQuestionContent) {
                    title = "ÖSYM Soruları";
                } else if (contentType == ContentItemType.CriticalQuestionContent) {
                    title = "Kritik Sorular";
                } else if (contentType == ContentItemType.MyMissingContent) {
                    title = "Eksiklerim";
                }
                Spanned spanned = Html.fromHtml(title.trim());
                // toString drops any styling spans that fromHtml produced, keeping only the text.
                titleSpannable = new SpannableString(spanned.toString().trim());
            }

            if (titleSpannable == null) {
                if (contentType != null) {
                    titleSpannable = new SpannableString(contentType.getTitle().trim());
                } else {
                    titleSpannable = new SpannableString("");
                }
            }

            // Runs on every call, so the cached string gets one more StrikethroughSpan each time;
            // the stored text is already trimmed, so the span covers all of it.
            if (showExtracurricularWarning) {
                titleSpannable.setSpan(new StrikethroughSpan(), 0, titleSpannable.toString().trim().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return titleSpannable;
        }

        @Override
        public String toString() {
            return "MMasterContentObject{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", statusSt='" + statusSt + '\'' +
                    ", state=" + state +
                    ", tagCount=" + tagCount +
                    ", pageID='" + pageID + '\'' +
                    ", questionCount=" + questionCount +
                    ", name='" + name + '\'' +
                    ", description='" + description + '\'' +
                    ", coverLetter='" + coverLetter + '\'' +
                    ", type=" + type +
                    ", classroomID=" + classroomID +
                    ", locked=" + locked +
                    ", hasReviewList=" + hasReviewList +
                    ", numberOfQuestions=" + numberOfQuestions +
                    ", examState=" + examState +
                    ", avarageProgress=" + avarageProgress +
                    ", durationInSec=" + durationInSec +
                    ", reviewListProgress=" + reviewListProgress +
                    ", resourceStateID=" + resourceStateID +
                    ", examShortName='" + examShortName + '\'' +
                    ", nonPerformanceQuestionCount=" + nonPerformanceQuestionCount +
                    ", active=" + active +
                    ", showExtracurricularWarning=" + showExtracurricularWarning +
                    ", fileType='" + fileType + '\'' +
                    ", fileSize=" + fileSize +
                    ", launchURL='" + launchURL + '\'' +
                    ", progress=" + progress +
                    ", reviewListExist=" + reviewListExist +
                    ", isSuggested=" + isSuggested +
                    ", contentType=" + contentType +
                    ", titleSpannable=" + titleSpannable +
                    ", status=" + status +
                    ", examType=" + examType +
                    ", viewID=" + viewID +
                    ", subSubjectID='" + subSubjectID + '\'' +
                    ", isAdded=" + isAdded +
                    ", index=" + index +
                    ", sectionTitle=" + sectionTitle +
                    '}';
        }

        /**
         * Two objects are equal when id, title, pageID and contentType match; status, progress and
         * all other fields are ignored.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MMasterContentObject)) return false;
            MMasterContentObject that = (MMasterContentObject) o;
            return Objects.equals(id, that.id) &&
                    Objects.equals(title, that.title) &&
                    Objects.equals(pageID, that.pageID) &&
                    contentType == that.contentType;
        }

        /**
         * Uses the same four fields as equals, so equal objects always have equal hashes.
         */
        @Override
        public int hashCode() {
            return Objects.hash(id, title, pageID, contentType);
        }
    }

    public class MMasterContentObjectChoices {
        @SerializedName("text")
        public String text;
        @SerializedName("type")
        public String type;
    }

    /**
     * A single question with its choices, media and solution material.
     */
    public class MMasterContentObjectQuestion {
        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("name")
        public String name;
        @SerializedName("description")
        public String description;
        @SerializedName("coverLetter")
        public String coverLetter;
        @SerializedName("status")
        public String statusSt;
        @SerializedName("type")
        public int type;
        @SerializedName("questionText")
        public String questionText;
        @SerializedName("solutionText")
        public String solutionText;
        @SerializedName("questionCount")
        public int questionCount;

        @SerializedName("answer")
        public int answer;
        @SerializedName("metadatas")
        public MMasterContentObjectQuestionMeta metadatas;
        @SerializedName("choices")
        public List<MMasterContentObjectChoices> choices;
        @SerializedName("images")
        public ArrayList<MPageSectionResult.MImageObject> images;
        @SerializedName("solutionVideos")
        public ArrayList<MPageSectionResult.MSolutionVideo> solutionVideos;
        private transient SpannableString titleSpannable;
        public transient NodeState status;
        public transient boolean didLoad = false;
        public transient int viewID;
        public transient String questionResourceLocationCode;
        public transient int questionNumber;


        /**
         * choices starts as an empty list, so isChoiceQuestion is false until choices are filled
         * in.
         */
        public MMasterContentObjectQuestion() {
            choices = new ArrayList<>();
        }

        /**
         * Resolved from statusSt once and cached. Unlike MMasterContentObject, there is no
         * default, so a status that cannot be resolved is looked up again on the next call.
         */
        public NodeState getStatus() {
            if (status == null) {
                status = NodeState.getByValue(statusSt);
            }
            return status;
        }

        /**
         * True only when the list holds at least one choice; a null list gives false.
         */
        public Boolean isChoiceQuestion() {
            if (choices != null) {
                return choices.size() > 0;
            }
            return false;
        }

        /**
         * Unlike MMasterContentObject, this wraps the Spanned result directly, so styling from the
         * HTML is kept. title must be non-null on the first call.
         */
        public SpannableString getTitleHtml() {
            if (titleSpannable == null) {
                titleSpannable = new SpannableString(Html.fromHtml(title.trim()));
            }
            return titleSpannable;
        }
    }

    public class MMasterContentObjectQuestionMeta {
        @SerializedName("q_state")
        public String q_state;
    }

    /**
     * Data on how and when the topic target was reached.
     */
    public class MPassedInfo {

        @SerializedName("passed")
        public boolean passed;
        @SerializedName("passedMethod")
        public int passedMethod;
        @SerializedName("passedDate")
        public double passedDate;
        @SerializedName("target")
        public double target;
        @SerializedName("performance")
        public double performance;
        @SerializedName("totalTagCount")
        public double totalTagCount;
        @SerializedName("touchableTagCount")
        public double touchableTagCount;
        @SerializedName("touchedTagCount")
        public double touchedTagCount;
        @SerializedName("studyStrategyId")
        public int studyStrategyID;
        @SerializedName("createDate")
        public double createDate;

        /**
         * Maps passedMethod codes 1 to 5 to fixed phrases; any other value, including 0, gives an
         * empty string.
         */
        public String getPassedMethodString() {

            switch (passedMethod) {
                case 1:
                    return "konu hedefine uygun kavrama seviyesini yakalayarak";
                case 2:
                    return "stratejide önerilen tüm içerikleri çalışarak";
                case 3:
                    return "geçmeye karar verilerek";
                case 4:
                    return "arayı kapat yöntemi ile";
                case 5:
                    return "MEB, YKS kapsamı dışında bıraktığı için tüm kullanıcılar adına";
                default:
                    return "";
            }
        }
    }
}
