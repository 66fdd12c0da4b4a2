/*
 * Holds one exam file's launch URL, read from the JSON key launchURL.
 */
package com.velmevex.sebit.Model.Exam;

import com.google.gson.annotations.SerializedName;

public class MExamFile {

    @SerializedName("launchURL")
    public String launchURL;

}
