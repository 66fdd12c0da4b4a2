/*
 * Collects video tags, question tags and approach-to-question tags into three lists that Gson maps
 * to their JSON keys. Callers fill it through the add methods. Plain tags become GenericTag
 * entries. Each video tag given to addAppQuestion becomes an ApproachToQuestionTag whose buttons
 * come from its approach events. The lists start empty, so groups nobody added to hold empty lists
 * rather than null.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.NodeState;

import java.util.ArrayList;

public class HTMLDataVideoTag {
    @SerializedName("videoTags")
    public ArrayList<GenericTag> videoTags = new ArrayList<>();
    @SerializedName("questions")
    public ArrayList<GenericTag> questions = new ArrayList<>();
    @SerializedName("approachToQuestions")
    public ArrayList<ApproachToQuestionTag> approachToQuestions = new ArrayList<>();

    public class TagButton {
        public TagButton(String id, String title) {
            this.id = id;
            this.title = title;
        }

        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
    }

    public class ApproachToQuestionTag {
        @SerializedName("id")
        public String id;
        @SerializedName("content")
        public String content;
        @SerializedName("status")
        public boolean status;
        @SerializedName("buttons")
        public ArrayList<TagButton> buttons = new ArrayList<>();
    }

    public class GenericTag {
        @SerializedName("id")
        public String id;
        @SerializedName("content")
        public String content;
        @SerializedName("status")
        public boolean status;

        public GenericTag(String id, String content, boolean status) {
            this.id = id;
            // Only the escaped closing span tag is turned back into a real </span>; other escaped
            // markup stays as is. A null content throws NullPointerException here.
            this.content = content.replace("&lt;/span&gt;", "</span>");
            this.status = status;
        }
    }

    public void addVideoTag(String id, String content, boolean status) {
        videoTags.add(new GenericTag(id, content, status));
    }

    public void addQuestionTag(String id, String content, boolean status) {
        questions.add(new GenericTag(id, content, status));
    }

    public void addAppQuestion(MPageSectionResult.MVideoTag mVideoTag) {
        ApproachToQuestionTag q = new ApproachToQuestionTag();
        q.id = mVideoTag.id;
        q.content = mVideoTag.text;
        // Only NodeState.Completed counts as done; any other state, including null, gives false.
        q.status = mVideoTag.status == NodeState.Completed;
        // A null or empty event list leaves the buttons list empty rather than null.
        if (mVideoTag.approachEventList != null && mVideoTag.approachEventList.size() > 0) {
            for (MPageSectionResult.MEventList e : mVideoTag.approachEventList) {
                // Each button title is the event description trimmed and with its newlines
                // removed; a null description would throw.
                q.buttons.add(new TagButton(e.id, e.description.trim().replace("\n", "")));
            }
        }
        approachToQuestions.add(q);
    }
}
