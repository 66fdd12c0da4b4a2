/*
 * Holds a single group's competency report, with the student count for each level and a list of
 * students with their competency label, parsed through GsonManager.
 */
package com.velmevex.sebit.Model.Teacher.Report;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MSingleGroupCompetencyReportResult extends MBaseResult {

	@SerializedName("upperStudentCount")
	public int upperStudentCount;

	@SerializedName("subBaseStudentCount")
	public int subBaseStudentCount;

	@SerializedName("basisStudentCount")
	public int basisStudentCount;

	@SerializedName("competenceStudentCount")
	public int competenceStudentCount;

	@SerializedName("notStartedStudentCount")
	public int notStartedStudentCount;

	@SerializedName("userCompetency")
	public ArrayList<MUserCompetency> userCompetencies;


	/**
	 * An inner class, so each instance is tied to an enclosing result. Gson fills these from the
	 * userCompetency array.
	 */
	public class MUserCompetency {

		@SerializedName("userCompetency")
		public String userCompetency;

		@SerializedName("userId")
		public String userID;

		@SerializedName("userName")
		public String userName;

		@SerializedName("userSurname")
		public String userSurname;

		/**
		 * Joins name and surname with one space; string concatenation writes a null part as the
		 * text null.
		 */
		public String getFullName() {
			return userName + " " + userSurname;
		}
	}

	@SerializedName("notStartedPercentage")
	public boolean isValid() {
		// Valid when at least one student row is present. The level counts alone do not make a
		// result valid.
		return userCompetencies != null && userCompetencies.size() > 0;
	}

	public static MSingleGroupCompetencyReportResult parse(String response) {
		return GsonManager.parse(response, MSingleGroupCompetencyReportResult.class);
	}
}
