/*
 * Student record mapped from JSON, with client-only selection state and an avatar URL that is
 * built on first use and then cached.
 */
package com.velmevex.sebit.Model.Teacher;

import com.bumptech.glide.load.model.GlideUrl;
import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.GroupSelectionType;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.VelmevexGlideModule;

import java.util.ArrayList;
import java.util.Arrays;

public class MStudent
{
	@SerializedName("id") public String id;
	@SerializedName("nameAndSurname") public String nameAndSurname;
	@SerializedName("avatarPath") public String avatarPath;
	@SerializedName("username") public String username;
	@SerializedName("name") public String name;
	@SerializedName("surname") public String surname;

	/**
	 * Cached after the first getFullAvatarPath call, so later changes to avatarPath or the
	 * session's file server are not picked up.
	 */
	public transient GlideUrl fullAvatarPath = null;

	public transient GroupSelectionType selectionType = GroupSelectionType.None;
	
	
	/**
	 * Copies only the id, full name, avatar path and selection; username, name and surname stay
	 * null, and the URL is rebuilt on demand.
	 */
	public MStudent(MStudent student)
	{
		this.id = student.id;
		this.nameAndSurname = student.nameAndSurname;
		this.avatarPath = student.avatarPath;
		this.selectionType = student.selectionType;
	}


	/**
	 * Joins the session's file-server URL and avatarPath by plain string concatenation, with no
	 * separator added.
	 */
	public GlideUrl getFullAvatarPath()
	{
		if(fullAvatarPath == null)
			fullAvatarPath = VelmevexGlideModule.getUrl(AppDelegate.getSession().getFileServerUrl() + avatarPath);

		return fullAvatarPath;
	}
	
	
	/**
	 * Returns null when Gson yields null; otherwise it returns a modifiable list copy of the
	 * parsed array.
	 */
	public static ArrayList<MStudent> parse(String strJson)
	{
		MStudent[] students = GsonManager.parse(strJson, MStudent[].class);
		
		if(students != null)
		{
			return new ArrayList<>(Arrays.asList(students));
		}
		else
			return null;
	}

}
