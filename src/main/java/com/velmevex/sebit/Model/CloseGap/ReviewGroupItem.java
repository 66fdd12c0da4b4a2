/*
 * Groups a main event item with its critical questions for one review resource and works out a
 * single status for the whole group. getStatus counts Completed and NotAttempted among the event
 * and the questions, and getContentHtmlText builds the event's HTML. viewID and didLoad keep
 * rendering state, and viewID is copied into the event before its HTML is built.
 */
package com.velmevex.sebit.Model.CloseGap;

import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.MPageSectionResult;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;

public class ReviewGroupItem {

    public String resourceID;
    public String reviewListID;
    public MPageSectionResult.MSectionObjectItem eventObject;
    public ArrayList<MPageSectionResult.MSectionObjectItem> criticalQuestions = new ArrayList<>();
    public int orderNumber;

    //region Render Values

    public int viewID = -1;
    public boolean didLoad = false;

    //endregion

    public NodeState getStatus() {

        //No question
        if (criticalQuestions.size() == 0) {
            return eventObject.status;
        }

        int mainCompleted = 0, mainNotAttempted = 0, mainEvent = 0, completed = 0, notAttempted = 0;

        if (eventObject != null) {
            mainEvent = 1;

            if (eventObject.status == NodeState.Completed) {
                mainCompleted = 1;
            } else if (eventObject.status == NodeState.NotAttempted) {
                mainNotAttempted = 1;
            }
        }

        // The total counts the event only when it exists, so with no event and two completed
        // questions it is 2 and the result is Completed.
        int mainTotal = mainEvent + criticalQuestions.size();

        for (MPageSectionResult.MSectionObjectItem item : criticalQuestions) {
            if (item.status == NodeState.Completed) {
                completed ++;
            } else if (item.status == NodeState.NotAttempted) {
                notAttempted ++;
            }
        }

        //Incomplete mixed
        if ((mainCompleted != 0 || completed != 0) && (mainNotAttempted != 0 || notAttempted != 0)) {
            return NodeState.Incompleted;

            //All completed
        } else if ((mainCompleted + completed) == mainTotal) {
            return NodeState.Completed;

            //Not Attempted all
        } else if ((mainNotAttempted + notAttempted) == mainTotal) {
            return NodeState.NotAttempted;
        }

        return NodeState.Incompleted;
    }

    /**
     * Reads only the first video tag of the first container and swaps each resource id in its text
     * for an image through Utils.prepareHtmlImage. The result is written back into tag.text, so a
     * later call starts from the text already changed. Returns null when there is no event.
     */
    public String getContentHtmlText() {
        //Main event content
        if (eventObject != null) {
            eventObject.parentViewID = viewID;

            MPageSectionResult.MVideoTag tag = eventObject.containers.get(0).videoTags.get(0);

            //Check resources
            if (eventObject.resources != null && eventObject.resources.size() > 0) {

                for (MPageSectionResult.MCourseContentResource resource : eventObject.resources) {
                    if (tag.text.contains(resource.id)) {
                        tag.text = Utils.prepareHtmlImage(tag.text, resource.id, resource.launchURL);
                    }
                }
            }

            return tag.text;
        }

        return null;
    }

    public void getQuestionItems() {
        if (criticalQuestions != null) {
            criticalQuestions.size();
        }
    }
}
