/*
 * Models a page-section response that Gson reads from JSON. A page section holds section objects,
 * each object wraps an item, and an item's containers carry video tags with their events and
 * approach containers. parse deserializes the text and then walks the items to replace null
 * statuses and null event lists, so later code can loop over them without null checks. Several
 * nested types compute a display value on the first getter call and keep it in a transient field.
 * Gson skips transient fields, so only app code ever sets them.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;

public class MPageSectionResult extends MBaseResult {

    @SerializedName("pageSection")
    public MPageSection pageSection;

    /**
     * Builds a result that carries only a status code and no page section, so isValid reports
     * false for it.
     */
    public MPageSectionResult(HTTPStatusCode operationCode) {
        this.operationCode = operationCode;
    }

    @Override
    public boolean isValid() {
        // Validity depends only on the section being present, so a section with an empty or null
        // items list still counts as valid.
        return pageSection != null;
    }

    public static MPageSectionResult parseJson(String jsonData) {

        return null;
    }

    /**
     * Returns whatever GsonManager.parse yields, which may be null. Defaults are applied only when
     * both the result and its page section exist.
     */
    public static MPageSectionResult parse(String jsonData) {
        MPageSectionResult result = GsonManager.parse(jsonData, MPageSectionResult.class);
        if (result != null && result.pageSection != null)
            applyDefaults(result.pageSection.items);
        return result;
    }

    /**
     * Fills in defaults across the section objects in place; null entries at any level are skipped
     * rather than removed.
     */
    private static void applyDefaults(ArrayList<MSectionObject> items) {
        if (items == null) return;
        for (MSectionObject sectionObject : items) {
            if (sectionObject == null) continue;
            // Gson writes an explicit JSON null over the field initializer, so the Incompleted
            // default has to be set again here.
            if (sectionObject.status == null) sectionObject.status = NodeState.Incompleted;
            // An object with no item or no containers still gets its status default from the line
            // above before it is skipped.
            if (sectionObject.item == null || sectionObject.item.containers == null) continue;
            for (MContainer container : sectionObject.item.containers) {
                if (container == null || container.videoTags == null) continue;
                for (MVideoTag videoTag : container.videoTags) {
                    // Guarantees an empty, not null, event list for every non-null tag, so callers
                    // can iterate approachEventList directly.
                    if (videoTag != null && videoTag.approachEventList == null)
                        videoTag.approachEventList = new ArrayList<>();
                }
            }
        }
    }

    /**
     * applyDefaults does not touch this status, so it stays null when the JSON omits it. The
     * counts are 0 when absent.
     */
    public class MPageSection {
        @SerializedName("items")
        public ArrayList<MSectionObject> items;

        @SerializedName("id")
        public String id;

        @SerializedName("pageId")
        public String pageID;

        @SerializedName("title")
        public String title;

        @SerializedName("status")
        public NodeState status;

        @SerializedName("tagCount")
        public int tagCount;

        @SerializedName("questionCount")
        public int questionCount;



    }

    public class MSectionObject {

        @SerializedName("id")
        public String id;


        @SerializedName("itemId")
        public String itemID;

        @SerializedName("sectionId")
        public String sectionID;

        @SerializedName("type")
        public Type type;

        @SerializedName("sortorder")
        public int sortorder;

        /**
         * This initializer may be replaced by a JSON null, which applyDefaults later turns back
         * into Incompleted.
         */
        @SerializedName("status")
        public NodeState status = NodeState.Incompleted;

        @SerializedName("item")
        public MSectionObjectItem item;
    }

    public class MSectionObjectItem {
        @SerializedName("code")
        public String code;

        @SerializedName("id")
        public String id;

        @SerializedName("title")
        public String title;

        @SerializedName("description")
        public String description;

        /**
         * Unlike the section object's status, this one is not restored by applyDefaults when the
         * JSON sets it to null.
         */
        @SerializedName("status")
        public NodeState status = NodeState.Incompleted;

        @SerializedName("groupId")
        public String groupID;

        @SerializedName("hasGroup")
        public boolean hasGroup;

        @SerializedName("learningObjects")
        public ArrayList<MLearningObject> learningObjects;

        /**
         * Declared as Object so it can hold any JSON shape; getType turns it into a numeric id on
         * each call.
         */
        @SerializedName("type")
        public Object type;

        @SerializedName("resources")
        public ArrayList<MCourseContentResource> resources;

        @SerializedName("solutionVideos")
        public ArrayList<MSolutionVideo> solutionVideos;

        @SerializedName("duration")
        public double duration;

        @SerializedName("previewUrl")
        public String previewUrl;

        @SerializedName("images")
        public ArrayList<MImageObject> images;

        @SerializedName("questionText")
        public String questionText;

        @SerializedName("solutionText")
        public String solutionText;

        @SerializedName("moderationState")
        public int moderationState;

        @SerializedName("contentCategoryId")
        public int contentCategoryID;

        @SerializedName("contentCategoryName")
        public String contentCategoryName;

        @SerializedName("isEmpty")
        public boolean isEmpty;

        @SerializedName("canceled")
        public boolean canceled;

        @SerializedName("containers")
        public ArrayList<MContainer> containers;

        /**
         * Cache for getHtmlText. This field and the transient fields below are never read from or
         * written to JSON.
         */
        public transient String fullHtmlText = null;

        public transient boolean loaded;

        public transient String resourceID;

        public transient boolean isSelected;

        public transient int questionNumber;

        public transient int viewID;

        public transient int parentViewID;

        /**
         * Returns the id of the parsed type, or 0 when no type was sent.
         */
        public int getType() {
            if(type != null){
                // Re-serializes the raw value with toString and parses that string again into Type
                // on every call; nothing is cached.
                Type mSectionObjectType = GsonManager.parse(type.toString(),Type.class);
                return mSectionObjectType.id;
            }
            return 0;
        }

        /**
         * Builds the question HTML once and caches it. A null questionText is returned as null and
         * is recomputed on each later call.
         */
        public String getHtmlText(){
            if(fullHtmlText == null){
                fullHtmlText = questionText;

                if(fullHtmlText != null && images != null && images.size() > 0) {
                    for (MImageObject image : images) {
                        // Images whose id does not appear in the current text are skipped. Each
                        // match rewrites the text in list order, so a later image sees the earlier
                        // replacements.
                        if (fullHtmlText.contains(image.id))
                            fullHtmlText = Utils.prepareHtmlImage(fullHtmlText,image.id,image.src,image.type);
                    }
                }
            }

            return fullHtmlText;
        }
    }

    public class MSolutionVideo {
        @SerializedName("id")
        public String id;

        @SerializedName("launchUrl")
        public String launchURL;

        @SerializedName("thumbnailSrc")
        public String thumbnailSrc;

        @SerializedName("width")
        public int width;

        @SerializedName("height")
        public int height;

        @SerializedName("sourceType")
        public int sourceType;

    }

    public class MImageObject {
        @SerializedName("id")
        public String id;

        @SerializedName("src")
        public String src;

        @SerializedName("type")
        public String type;

        @SerializedName("originalName")
        public String originalName;
    }

    public class MCourseContentResource {
            @SerializedName("id")
            public String id;

            @SerializedName("fileName")
            public String fileName;

            @SerializedName("launchURL")
            public String launchURL;

            @SerializedName("fileType")
            public String fileType;

    }

    public class MLearningObject {

        @SerializedName("width")
        public double width;

        @SerializedName("link")
        public String link;

        @SerializedName("fileSize")
        public double fileSize;

        @SerializedName("height")
        public double height;

        @SerializedName("code")
        public String code;

        @SerializedName("iosCompatible")
        public boolean iosCompatible;

        @SerializedName("description")
        public String description;

        @SerializedName("authorized")
        public boolean authorized;

        @SerializedName("version")
        public int version;

        @SerializedName("launchURL")
        public String launchURL;

        @SerializedName("duration")
        public double duration;

        @SerializedName("contentCategoryId")
        public int contentCategoryID;

        @SerializedName("type")
        public Type type;

        @SerializedName("fileType")
        public String fileType;

        @SerializedName("title")
        public String title;

        @SerializedName("searchKeywords")
        public String searchKeywords;

        @SerializedName("commonTypes")
        public MCommonTypes commonTypes;

        @SerializedName("deleted")
        public boolean deleted;

        @SerializedName("id")
        public String id;

        @SerializedName("contentCategoryName")
        public String contentCategoryName;

        @SerializedName("name")
        public String name;

        @SerializedName("androidCompatible")
        public boolean androidCompatible;

        @SerializedName("createDate")
        public double createDate;

        @SerializedName("specialSearchKeywords")
        public String specialSearchKeywords;

        @SerializedName("released")
        public boolean released;

        @SerializedName("activitySheet")
        public boolean activitySheet;

        @SerializedName("releaseDate")
        public double releaseDate;

        @SerializedName("notified")
        public boolean notified;

        @SerializedName("status")
        public String status;
    }

    public class MCommonTypes {
        @SerializedName("favouriteListTypeId")
        public int favouriteListTypeID;

        @SerializedName("resourceDetailSubTypeId")
        public int resourceDetailSubTypeID;

        @SerializedName("resourceDetailSubTypeName")
        public String resourceDetailSubTypeName;

        @SerializedName("resourceDetailTypeName")
        public String resourceDetailTypeName;

        @SerializedName("resourceTypeName")
        public String resourceTypeName;

        @SerializedName("resourceTechnicalTypeId")
        public int resourceTechnicalTypeID;

        @SerializedName("resourceTechnicalTypeName")
        public String resourceTechnicalTypeName;

        @SerializedName("resourceDetailTypeId")
        public int resourceDetailTypeID;

        @SerializedName("resourceTypeId")
        public int resourceTypeID;

        @SerializedName("location")
        public int location;
    }

    /**
     * A container without video tags is skipped by applyDefaults.
     */
    public class MContainer {
        @SerializedName("id")
        public String id;

        /**
         * The JSON key is lowercase sortorder, while the field is camel-cased.
         */
        @SerializedName("sortorder")
        public int sortOrder;

        @SerializedName("type")
        public int type;

        @SerializedName("learningObjectId")
        public String learningObjectID;

        @SerializedName("position")
        public MPosition position;

        @SerializedName("designTimeData")
        public String designTimeData;

        @SerializedName("videoTags")
        public ArrayList<MVideoTag> videoTags;

    }


    public class MPosition {
        @SerializedName("row")
        public int row;

        @SerializedName("column")
        public int column;

        @SerializedName("height")
        public int height;

        @SerializedName("width")
        public int width;

    }


    public class MVideoTag {

        @SerializedName("id")
        public String id;

        @SerializedName("startDuration")
        public double startDuration;

        @SerializedName("stopDuration")
        public double stopDuration;

        @SerializedName("keywords")
        public String keywords;

        /**
         * Unlike the section object's status, this status is not restored by applyDefaults after a
         * JSON null.
         */
        @SerializedName("status")
        public NodeState status = NodeState.Incompleted;

        @SerializedName("text")
        public String text;

        /**
         * Read from the JSON key eventList. It starts as an empty list, and applyDefaults refills
         * it when the JSON gives null.
         */
        @SerializedName("eventList")
        public ArrayList<MEventList> approachEventList = new ArrayList<>();

        /**
         * The serialized key is eventVideTagThumbnail, spelled differently from the field name,
         * and it must match the JSON exactly.
         */
        @SerializedName("eventVideTagThumbnail")
        public EventVideoTagThumbnail eventVideoTagThumbnail;

        /**
         * startTimeText and the transient fields after it are view state that Gson never fills.
         */
        public transient String startTimeText;

        public transient boolean loaded;

        public transient int viewID;

        public transient int trackViewID;

        public transient String pageID;

        public transient float ratio;

        public transient String resourceLocationCode;

        /**
         * Converts seconds to milliseconds once and caches the text. For example, startDuration
         * 12.3456 becomes 12345 ms after the cast truncates it.
         */
        public String getStartTimeText(){
            if(startTimeText == null) startTimeText = Utils.convertMilliSecondsToString((long)(startDuration*1000));
            return startTimeText;
        }

        public transient String eventID;
    }

    public class EventVideoTagThumbnail {

        @SerializedName("launchURL")
        public String launchURL;

        public transient String imageUrl;

        /**
         * Joins the content system base URL, the launch path and the session id as a query
         * parameter. For example, base "host", path "a.jpg" and sid "s1" give "host/a.jpg?sid=s1".
         */
        public String getImageUrl(){
            // Cached after the first call, so later changes to the stored URL or session id do not
            // reach this tag.
            if(imageUrl == null)
                imageUrl = AppPrefManager.getContentSystemUrl() + "/" + launchURL + "?sid=" + AppPrefManager.getSID();

            return imageUrl;
        }
    }

    public class MEventList {
        @SerializedName("id")
        public String id;

        @SerializedName("title")
        public String title;

        @SerializedName("description")
        public String description;

        /**
         * Read from the JSON key containers and starts as an empty list. No default is restored if
         * the JSON gives null.
         */
        @SerializedName("containers")
        public ArrayList<MApproachContainer> approachContainers = new ArrayList<>();

        @SerializedName("code")
        public String code;
    }

    public class MApproachContainer{

        @SerializedName("id")
        public String id;

        @SerializedName("content")
        public String content;

        /**
         * Boxed Integer, so a missing type stays null instead of becoming 0.
         */
        @SerializedName("type")
        public Integer type;
    }

}
