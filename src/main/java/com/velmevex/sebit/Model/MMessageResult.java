/*
 * Parses one page of messages with paging data and message entities, each carrying a sender and
 * receivers. Entities build display strings lazily: a formatted date and a short summary of
 * receiver names. Both are cached in transient fields, so Gson neither reads nor writes them.
 * isValid always returns false, so callers must check the contents directly.
 */
package com.velmevex.sebit.Model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.Date.DateManager;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MMessageResult extends MBaseResult {

    @SerializedName("cursor")
    public String cursor;
    @SerializedName("entities")
    public ArrayList<MMessageEntity> entities = new ArrayList<>();
    @SerializedName("timer")
    public int timer;
    @SerializedName("totalElements")
    public int totalElements;
    @SerializedName("totalPages")
    public int totalPages;

    /**
     * Sets only the inherited status code, and entities keeps its empty-list initial value.
     */
    public MMessageResult(HTTPStatusCode statusCode) {
        this.operationCode = statusCode;
    }

    public static MMessageResult parse(String json) {
        return GsonManager.parse(json,MMessageResult.class);
    }

    @Override
    public boolean isValid() {
        return false;
    }

    public class MMessageEntity {

        @SerializedName("createDate")
        public double createDate;
        @SerializedName("id")
        public String id;
        @SerializedName("messageBody")
        public String messageBody;
        @SerializedName("messageTitle")
        public String messageTitle;
        @SerializedName("noReply")
        public boolean noReply;
        @SerializedName("productId")
        public int productID;
        @SerializedName("productName")
        public String productName;
        @SerializedName("readStatus")
        public String readStatus;
        @SerializedName("receiverGroup")
        public String receiverGroup;

        @SerializedName("sender")
        public MMessageSender sender;
        @SerializedName("totalReceivers")
        public int totalReceivers;
        @SerializedName("receiverList")
        public ArrayList<MMessageSender> receiverList = new ArrayList<>();

        private transient String stDate = null;
        public transient String receiverNames = null;

        /**
         * Formats createDate on the first call and caches the result. The pattern places the date
         * and the time on two separate lines.
         */
        public String getStDate() {
            if (stDate == null)
                stDate = DateManager.convertDoubleDateTo(createDate, "dd.MM.yyyy\nHH.mm");
            return stDate;
        }

        /**
         * Builds a comma-separated summary of receiver names once and caches it in receiverNames.
         * With a null or empty receiverList it returns null and tries again on the next call.
         * Because receiverNames is public, setting it from outside skips this computation.
         */
        public String getReceiverNames() {
            if (receiverNames == null && (receiverList != null && receiverList.size() > 0)) {
                receiverNames = "";
                ArrayList<String> sharedGroupNames = new ArrayList<>();
                try {
                    MMessageGroupReceiver[] gro = GsonManager.parse(receiverGroup, MMessageGroupReceiver[].class);
                    for (MMessageGroupReceiver shared : gro)
                        sharedGroupNames.add(shared.sharedGroupName);
                } catch (Exception ex) {
                    // receiverGroup is missing or not valid JSON; group names are optional
                }

                int totalWord = receiverNames.length();
                sharedGroupNames.clear();
                String extract = "";
                // Collect receiver names until about 50 characters, then summarize the rest
                for (MMessageSender sender : receiverList) {
                    // The name that pushes the running total past 50 characters is still added
                    // before the loop stops. Each fullName must be non-null, or length() throws.
                    // Example: names of 20, 20 and 15 characters give totals of 20, 40 and 55, so
                    // three names are shown; with 8 receivers the suffix is " +3" (8 - 5).
                    sharedGroupNames.add(sender.fullName);
                    totalWord += sender.fullName.length();
                    if (totalWord > 50) {
                        // The suffix counts receivers beyond five. If the total never passes 50,
                        // every name is shown with no suffix.
                        if (receiverList.size() > 5) {
                            extract = " +" + (receiverList.size() - 5);
                        }
                        break;
                    }
                }

                receiverNames = TextUtils.join(", ", sharedGroupNames) + extract;
            }

            return receiverNames;
        }

    }

    /**
     * One person in a message, used both for the sender and for each entry of receiverList.
     */
    public class MMessageSender {

        @SerializedName("fullName")
        public String fullName;
        @SerializedName("id")
        public String id;
        @SerializedName("professionName")
        public String professionName;
        @SerializedName("roleId")
        public int roleID;
        @SerializedName("roleName")
        public String roleName;
        @SerializedName("schoolId")
        public String schoolID;
        @SerializedName("username")
        public String username;

    }

    /**
     * Element shape of the JSON array stored as text in receiverGroup.
     */
    public class MMessageGroupReceiver {

        @SerializedName("sharedGroupName")
        public String sharedGroupName;
    }

}
