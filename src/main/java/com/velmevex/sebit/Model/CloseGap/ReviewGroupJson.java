/*
 * Gathers converted review groups and exam id/status pairs into one object and serializes it to
 * JSON.
 */
package com.velmevex.sebit.Model.CloseGap;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class ReviewGroupJson {

    @SerializedName("items")
    public ArrayList<ReviewGroupItemJson> items;

    @SerializedName("exam")
    public ArrayList<ReviewGroupItemJson> exam;

    /**
     * Both lists are created only on first add, so a list with nothing added stays null.
     */
    public void addItem(ReviewGroupItem groupItem) {
        if (items == null) {
            items = new ArrayList<>();
        }

        items.add(new ReviewGroupItemJson(groupItem));
    }

    public void addExam(String id, String status) {
        if (exam == null) {
            exam = new ArrayList<>();
        }

        ReviewGroupItemJson item = new ReviewGroupItemJson();
        item.id = id;
        item.status = status;

        exam.add(item);
    }

    /**
     * Returns null when serialization throws, so callers must handle a missing string.
     */
    public String toJson() {
        try {
            return GsonManager.managerNull().toJson(this);
        } catch (Exception ex) {
            return null;
        }
    }
}
