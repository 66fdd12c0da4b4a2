/*
 * Gson wrapper for a teacher's group list: parse maps JSON through GsonManager, and isValid
 * reports whether at least one group arrived.
 */
package com.velmevex.sebit.Model.Teacher;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MGroupsOfTeacherSpecific
{
	@SerializedName("groupList") public ArrayList<MSharedGroup> groupList;
	
	public boolean isValid()
	{
		if(groupList != null && groupList.size() > 0)
			return true;
		else
			return false;
	}
	
	
	
	public static MGroupsOfTeacherSpecific parse(String strJson)
	{
		return GsonManager.parse(strJson, MGroupsOfTeacherSpecific.class);
	}
}
