/*
 * Parses a batch of notifications with a paging cursor and a timer, each entity carrying mark and
 * type enums. The result is valid only when at least one entity arrived. Unlike message entities,
 * notification dates are not computed on demand: prepareData must run before stDate is read, or
 * stDate stays null.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.MessageMarkType;
import com.velmevex.sebit.Model.Enums.NotificationType;
import com.velmevex.sebit.Utils.Date.DateManager;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MNotificationResult extends MBaseResult {

    @SerializedName("cursor")
    public String cursor;
    @SerializedName("timer")
    public int timer;
    @SerializedName("entities")
    public ArrayList<MNotificationEntity> entities = new ArrayList<>();

    /**
     * Sets only the inherited status code. entities starts empty, so isValid returns false for a
     * result built this way.
     */
    public MNotificationResult(HTTPStatusCode operationCode) {
        this.operationCode = operationCode;
    }

    @Override
    public boolean isValid() {
        return entities != null && entities.size() > 0;
    }

    public static MNotificationResult parse(String json) {
        return GsonManager.parse(json,MNotificationResult.class);
    }

    public class MNotificationEntity {

        @SerializedName("expireDate")
        public double expireDate;
        @SerializedName("id")
        public String id;
        @SerializedName("link")
        public String link;
        /**
         * Gson maps the JSON value to an enum constant by name or by SerializedName, and an
         * unrecognised value yields null.
         */
        @SerializedName("mark")
        public MessageMarkType mark;
        @SerializedName("message")
        public String message;
        @SerializedName("mobile")
        public boolean mobile;
        @SerializedName("notificationType")
        public NotificationType notificationType;
        @SerializedName("product")
        public String product;
        @SerializedName("resourceId")
        public String resourceID;
        @SerializedName("senderId")
        public String senderID;
        @SerializedName("sentDate")
        public double sentDate;
        @SerializedName("term")
        public String term;
        @SerializedName("userId")
        public String userID;
        @SerializedName("web")
        public boolean web;

        /**
         * Transient, so Gson skips it. It stays null until prepareData runs.
         */
        public transient String stDate;

        public void prepareData() {
            // Formats sentDate, not expireDate, with the date and time on separate lines. Each
            // call recomputes the value.
            stDate = DateManager.convertDoubleDateTo(sentDate, "dd.MM.yyyy\nHH.mm");
        }

    }

}
