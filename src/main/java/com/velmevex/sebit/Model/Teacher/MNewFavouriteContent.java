/*
 * Collects the data for a new favourite content set (course and subject IDs, a title, chosen
 * sub-subject IDs and chosen content objects) and turns the last two into strings for a request.
 */
package com.velmevex.sebit.Model.Teacher;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velmevex.sebit.Model.MCourseInfoContentResult;

import java.util.ArrayList;

public class MNewFavouriteContent
{
	public String courseID;
	public String courseSubjectID;
	public String originID;
	public String courseSubSubjectID;
	public String coursename;
	public String courseCode;
	public boolean generateExam;

	public ArrayList<String> subSubjectIdList = new ArrayList<>();
	public ArrayList<MCourseInfoContentResult.MMasterContentObject> contents = new ArrayList<>();

	public String title;

	/**
	 * Scans contents linearly, comparing IDs with equals, so each entry in contents needs a
	 * non-null id.
	 */
	public boolean doesAddedContent(String contentId)
	{
		for(MCourseInfoContentResult.MMasterContentObject co : contents)
		{
			if(co.id.equals(contentId))
				return true;
		}

		return false;
	}


	/**
	 * A null courseSubSubjectID accepts any sub-subject; once it is set, only an equal ID is
	 * accepted.
	 */
	public boolean canAddToThisSubject(String subSubjectId)
	{
		if(courseSubSubjectID == null)
			return true;

		return courseSubSubjectID.equals(subSubjectId);
	}


	/**
	 * For example, ["a","b"] gives "a,b", and an empty list gives an empty string.
	 */
	public String getSubSubjectIdList()
	{
		return TextUtils.join(",", subSubjectIdList);
	}


	/**
	 * Builds a JSON array with one {contentId, contentType} object per content, in list order;
	 * each content needs a non-null contentType.
	 */
	public String getContentJson()
	{
		JsonArray jArray = new JsonArray();

		for(MCourseInfoContentResult.MMasterContentObject mco : contents)
		{
			JsonObject jObj = new JsonObject();
			jObj.addProperty("contentId", mco.id);
			jObj.addProperty("contentType", mco.contentType.getValue());

			jArray.add(jObj);
		}

		return jArray.toString();
	}


	@Override
	public String toString()
	{
		return "MNewFavouriteContent{" +
				"courseID='" + courseID + '\'' +
				", courseSubjectID='" + courseSubjectID + '\'' +
				", originID='" + originID + '\'' +
				", courseSubSubjectID='" + courseSubSubjectID + '\'' +
				", contents=" + contents +
				", title='" + title + '\'' +
				", coursename='" + coursename + '\'' +
				", courseCode='" + courseCode + '\'' +
				", generateExam=" + generateExam +
				", subSubjectIdList=" + subSubjectIdList +
				'}';
	}
}
