/*
 * Gson-mapped result carrying a school list: parse builds it from JSON through GsonManager, and
 * isValid requires a non-null, non-empty list.
 */
package com.velmevex.sebit.Model.Teacher;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MSchoolListResult extends MBaseResult
{
	@SerializedName("schoolList") public ArrayList<MSchool> schoolList;
	
	
	public boolean isValid()
	{
		if(schoolList != null && schoolList.size() > 0)
			return true;
		else
			return false;
	}
	
	
	
	public static MSchoolListResult parse(String strJson)
	{
		return GsonManager.parse(strJson, MSchoolListResult.class);
	}
}
