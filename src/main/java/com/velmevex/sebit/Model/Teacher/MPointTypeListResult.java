/*
 * Gson-mapped result holding point types: parse builds it from JSON through GsonManager, and
 * isValid is true only when the list is non-null and non-empty.
 */
package com.velmevex.sebit.Model.Teacher;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MListGuidanceParametersResult;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MPointTypeListResult extends MBaseResult
{
	@SerializedName("pointTypes") public ArrayList<MListGuidanceParametersResult.MPointType> pointTypes;
	
	
	
	public boolean isValid()
	{
		if(pointTypes != null && pointTypes.size() > 0)
			return true;
		else
			return false;
	}
	
	
	public static MPointTypeListResult parse(String strJson)
	{
		return GsonManager.parse(strJson, MPointTypeListResult.class);
	}
}
