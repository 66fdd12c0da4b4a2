/*
 * Represents a shared group read from JSON, plus client-only state: its loaded students and a
 * selection type. Students are fetched on demand through CacheManager, each student's selection is
 * set from an optional list of IDs, and checkGroupSelection then works out the group's own state
 * from its students. parseArray turns a JSON array into a list of groups.
 */
package com.velmevex.sebit.Model.Teacher;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.GroupSelectionType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnUsersOfSharedGroupResultListener;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;
import java.util.Arrays;

public class MSharedGroup
{
	@SerializedName("ebaId") public String ebaId;
	@SerializedName("id") public String id;
	@SerializedName("headCount") public int headCount;
	@SerializedName("name") public String name;
	@SerializedName("classroom") public int classroom;
	@SerializedName("pointTypeId") public String pointTypeId;
	@SerializedName("pointTypeName") public String pointTypeName;
	@SerializedName("schoolGroup") public boolean schoolGroup;
	@SerializedName("term") public String term;
	@SerializedName("graduated") public boolean graduated;
	
	/**
	 * These are transient, so Gson neither reads nor writes them; code elsewhere still checks them
	 * for null.
	 */
	public transient ArrayList<MStudent> students = new ArrayList<>();
	public transient GroupSelectionType selectionType = GroupSelectionType.None;
	
	
	
	/**
	 * Copies only id, name, headCount, the students and the selection, so fields such as
	 * schoolGroup keep their defaults. Each student is copied through MStudent's copy constructor,
	 * and a null selection becomes None.
	 */
	public MSharedGroup(MSharedGroup group)
	{
		this.id = group.id;
		
		if(group.students != null)
			for(MStudent student : group.students)
			{
				this.students.add(new MStudent(student));
			}
		
		this.selectionType = group.selectionType != null ? group.selectionType : GroupSelectionType.None;
		this.headCount = group.headCount;
		this.name = group.name;
	}
	
	
	public void getStudentsFromServer()
	{
		getStudentsFromServer(null);
	}
	
	
	/**
	 * Calls the server only when no students are loaded; otherwise it reapplies the selection to
	 * the students already held. Either way a student becomes Full if its ID is in userIDs and
	 * None otherwise, and a null userIDs sets all to None. A failed fetch leaves students as they
	 * were.
	 */
	public void getStudentsFromServer(final ArrayList<String> userIDs)
	{
		if(students == null || students.size() == 0)
		{
			CacheManager.getManager().getUsersOfSharedGroup(this, new OnUsersOfSharedGroupResultListener()
			{
				@Override
				public void onGetData(ArrayList<MStudent> result)
				{
					students = new ArrayList<>();
					students.addAll(result);
					
					if(userIDs != null)
					{
						for(MStudent student : students)
						{
							student.selectionType = GroupSelectionType.None;
							
							if(userIDs.contains(student.id))
								student.selectionType = GroupSelectionType.Full;
							else
								student.selectionType = GroupSelectionType.None;
						}
					}
					else
					{
						for(MStudent student : students)
						{
							student.selectionType = GroupSelectionType.None;
						}
					}
					
					// Runs only after the asynchronous result arrives, so the group state is
					// worked out from the newly loaded students.
					checkGroupSelection();
				}
				
				
				
				@Override
				public void onFail(HTTPStatusCode code)
				{
				
				}
			});
		}
		else
		{
			if(userIDs != null)
			{
				for(MStudent student : students)
				{
					student.selectionType = GroupSelectionType.None;
					
					if(userIDs.contains(student.id))
						student.selectionType = GroupSelectionType.Full;
					else
						student.selectionType = GroupSelectionType.None;
				}
			}
			else
			{
				for(MStudent student : students)
				{
					student.selectionType = GroupSelectionType.None;
				}
			}
			
			checkGroupSelection();
		}
	}
	
	
	
	/**
	 * The group becomes Full when every student is Full and Partial when only some are; with none
	 * selected it keeps its previous state. For example, 1 of 3 gives Partial, and an empty list
	 * (0 of 0) gives Full. students must be non-null.
	 */
	public void checkGroupSelection()
	{
		int selectedStudentCount = 0;
		
		for(MStudent student : students)
		{
			if(student.selectionType == GroupSelectionType.Full)
				selectedStudentCount++;
		}
		
		if(students.size() == selectedStudentCount)
			selectionType = GroupSelectionType.Full;
		else if(selectedStudentCount > 0)
			selectionType = GroupSelectionType.Partial;
	}
	
	
	
	/**
	 * Returns null instead of an empty list when Gson yields null; otherwise the array is copied
	 * into a modifiable ArrayList.
	 */
	public static ArrayList<MSharedGroup> parseArray(String strJson)
	{
		MSharedGroup[] groups = GsonManager.parse(strJson, MSharedGroup[].class);
		
		if(groups != null)
			return new ArrayList<>(Arrays.asList(groups));
		else
			return null;
	}
}
