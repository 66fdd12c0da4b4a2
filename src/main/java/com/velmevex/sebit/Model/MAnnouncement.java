/*
 * Gson-mapped announcement content, keyed by lowercase JSON names: an icon, a resource URL that
 * may be external, and an optional button with its text and icon.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;

public class MAnnouncement {
    @SerializedName("icon")
    public String icon;
    @SerializedName("buttontext")
    public String buttonText;
    @SerializedName("hasbutton")
    public boolean hasButton;
    @SerializedName("resourceurl")
    public String resourceUrl;
    @SerializedName("buttonicon")
    public String buttonicon;
    @SerializedName("isexternal")
    public boolean isexternal;
}
