/*
 * Gson model for a single badge, which can also be parsed on its own from a response. prepareIcon
 * derives the transient fontIcon from the icon string. It takes the text after the first '&' and
 * maps known names to icon-font characters, with one fallback character for unknown or malformed
 * names. parse calls prepareIcon itself. Items parsed inside a collection get it through
 * MBadgeCollectionListResult.getGivenBadges.
 */
package com.velmevex.sebit.Model.Badge;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.BadgeItemPage;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

public class MBadgeItem extends MBaseResult {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("icon")
    public String icon;

    @SerializedName("page")
    public BadgeItemPage page;

    @SerializedName("message")
    public String message;

    @SerializedName("addressing")
    public String addressing;

    @SerializedName("badgeCount")
    public int badgeCount;

    @SerializedName("description")
    public String description;

    @SerializedName("criteria")
    public String criteria;

    @SerializedName("given")
    public boolean given;

    @SerializedName("active")
    public boolean active;

    @SerializedName("repeatable")
    public boolean repeatable;

    @SerializedName("givenDate")
    public double givenDate;

    /**
     * Transient, so Gson neither reads nor writes it; it stays null until prepareIcon runs.
     */
    public transient String fontIcon;

    public MBadgeItem(HTTPStatusCode operationCode) {
        this.operationCode = operationCode;
    }

    /**
     * Any exception, including one thrown while preparing the icon, is reported to Crashlytics and
     * turns into a null return.
     */
    public static MBadgeItem parse(String json) {
        try {
            MBadgeItem mBadgeItem = GsonManager.parse(json, MBadgeItem.class);
            mBadgeItem.prepareIcon();

            return mBadgeItem;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }

    public void prepareIcon() {
        this.fontIcon = getBadgeIcon(this.icon);
    }

    private String getBadgeIcon(String iconName) {
        try {
            // Takes the segment after the first '&': "fa&calendar" selects "calendar", and "a&b&c"
            // selects "b". A null icon throws NullPointerException, and a name with no '&' or with
            // nothing after it throws ArrayIndexOutOfBoundsException. Both are caught below.
            String icon = iconName.split("&")[1];
            // Names match exactly and case-sensitively, and each returns one Private Use Area
            // character for the icon font.
            switch (icon) {
                case "bullseye":
                    return "\uF140";
                case "edit":
                    return "\uf044";
                case "flag-checkered":
                    return "\uf11e";
                case "sliders":
                    return "\uf1de";
                case "calendar":
                    return "\uf073";
                case "strateji":
                    return "\uea72";
                case "play-circle":
                    return "\uf144";
                case "play-circle-o":
                    return "\uf01d";
                case "check-circle":
                    return "\uf058";
                case "check-circle-o":
                    return "\uf05d";
                case "tag10":
                    return "\uea13";
                case "siralama":
                    return "\ueab1";
                case "optikform":
                    return "\uea32";
                case "profil":
                    return "\uea03";
                case "test":
                    return "\uea31";
                case "eksiklerim":
                    return "\uea20";
                case "question-circle-o":
                    return "\uf29c";
                case "question-circle":
                    return "\uf059";
                case "file-text":
                    return "\uf15c";
                case "osym-sorusu":
                    return "\uea21";
                case "soru":
                    return "\uea33";
                case "qrcode":
                    return "\uf029";
                case "repeat":
                    return "\uf01e";
                // Unrecognised names get the same fallback character as the exception path below,
                // so the result is never null.
                default:
                    return "\uf03a";
            }
        } catch (Exception e) {
            return "\uf03a";
        }
    }
}
