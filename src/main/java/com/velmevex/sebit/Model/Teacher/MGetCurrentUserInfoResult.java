/*
 * Gson-mapped response for the current user's info, adding to the base result the exam point list,
 * an info type code, section courses, graduation info and a list of exam entries given as strings.
 */
package com.velmevex.sebit.Model.Teacher;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Course.MSectionCourse;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MPointCalculateResult;
import com.velmevex.sebit.Model.MUserGraduationInfoResult;

import java.util.ArrayList;
import java.util.List;

public class MGetCurrentUserInfoResult extends MBaseResult
{
	@SerializedName("userExamPointList") public ArrayList<MPointCalculateResult> userExamPointList;
	@SerializedName("infoType") public int infoType;
	@SerializedName("sectionCourseList") public ArrayList<MSectionCourse> sectionCourseList;
	@SerializedName("userGraduationInfo") public MUserGraduationInfoResult.MUserGraduationInfo userGraduationInfo;
	@SerializedName("calculateExamList") public List<String> calculateExamList;
}
