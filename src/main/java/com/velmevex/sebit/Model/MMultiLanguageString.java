/*
 * Holds the Turkish text from the "tr-tr" key and returns it with HTML markup stripped and
 * trimmed. The stripped text is computed once and cached.
 */
package com.velmevex.sebit.Model;

import android.text.Html;

import com.google.gson.annotations.SerializedName;

public class MMultiLanguageString {

    @SerializedName("tr-tr")
    public String TRtr;

    public transient String htmlFreeText;

    public String getTr() {

        if (htmlFreeText == null)
            htmlFreeText = Html.fromHtml(TRtr).toString().trim();
        return htmlFreeText;
    }
}
