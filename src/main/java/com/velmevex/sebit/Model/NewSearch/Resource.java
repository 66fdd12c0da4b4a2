/*
 * Carries a search response read by Gson: record counts, nodes, events or exams, and an operation
 * message, code and success flag. Each valid method reports whether its list holds at least one
 * entry.
 */
package com.velmevex.sebit.Model.NewSearch;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Exam.MExam;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class Resource {

	@SerializedName("pageNumber")
	@Nullable
	public Integer pageNumber;
	@SerializedName("totalRecords")
	@Nullable
	public Integer totalRecords;
	/**
	 * Starts as an empty list, but an explicit JSON null replaces it with null, which is why
	 * validNode checks both null and size.
	 */
	@SerializedName("nodes")
	@Nullable
	public List<Node> nodes = new ArrayList<>();
	/**
	 * A separate field from totalRecords: the keys differ only in case, so each one fills only
	 * from its own spelling.
	 */
	@SerializedName("totalrecords")
	@Nullable
	public Integer totalrecords;
	@SerializedName("eventList")
	@Nullable
	public List<EventList> eventList = new ArrayList<>();
	@SerializedName("examType")
	@Nullable
	public String examType;
	@SerializedName("examList")
	@Nullable
	public List<MExam> examList = new ArrayList<>();
	@SerializedName("operationMessage")
	public String operationMessage;
	@SerializedName("operationCode")
	public Integer operationCode;
	@SerializedName("success")
	public Boolean success;


	/**
	 * Returns false for both null and empty, so true means at least one node can be read.
	 */
	public boolean validNode()
	{
		if(nodes == null)
		{
			return false;
		}
		if(nodes.size() == 0)
		{
			return false;
		}
		return true;
	}

	public boolean validEventList()
	{
		if(eventList == null)
		{
			return false;
		}
		if(eventList.size() == 0)
		{
			return false;
		}
		return true;
	}

	public boolean validExams()
	{
		if(examList == null)
		{
			return false;
		}
		if(examList.size() == 0)
		{
			return false;
		}
		return true;
	}

}
