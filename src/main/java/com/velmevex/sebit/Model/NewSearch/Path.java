/*
 * Binds a path record from JSON through Gson keys as public fields with no methods; pathIds and
 * pathNames arrive as single strings, and the Object fields keep whatever Gson builds from them.
 */
package com.velmevex.sebit.Model.NewSearch;

import com.google.gson.annotations.SerializedName;

public class Path {


	@SerializedName("paths")
	public Object paths;
	@SerializedName("pathIds")
	public String pathIds;
	@SerializedName("pathNames")
	public String pathNames;
	@SerializedName("courseId")
	public String courseId;
	@SerializedName("courseName")
	public Object courseName;
	@SerializedName("classId")
	public String classId;
	@SerializedName("classroom")
	public Object classroom;
}
