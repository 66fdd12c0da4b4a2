/*
 * Holds one search hit built by SearchResultSection: ids, titles, content type, lock flags and
 * links. It implements Serializable, so every field type it holds must serialize too; strings,
 * booleans and enums do.
 */
package com.velmevex.sebit.Model.NewSearch;

import com.velmevex.sebit.Model.Enums.ExamState;
import com.velmevex.sebit.Model.Enums.ExamType;

import java.io.Serializable;

public class SearchItem implements Serializable {

	public String title;
	public ExamType contentType;
	public String fontIcon;
	public String courseID;
	public String subjectID;

    /**
     * Replaces a null courseName with an empty string and stores it, so later reads of the field
     * itself also see the empty string.
     */
    public String getCourseName() {

		if (courseName == null)
		{
			courseName = "";
		}

		return courseName;
	}


	public String getSubjectName()
	{
		if(subjectName==null) subjectName = "";
		return subjectName;
	}
	public String subjectName;
	public String moduleItemID;
	public String examID;
	public ExamState examState;
	public String originID;
	/**
	 * Starts empty; parseSearchItemForExam overwrites it from examShortName and turns a "null"
	 * text into "-".
	 */
	public String examShortDesc="";
	public String courseName;

	public String thumbnailURL;
	public String learningObjectId;
	public String launchURL;
	public boolean locked;
	public boolean showExtracurricularWarning;


	public String examPdfURL;

}
