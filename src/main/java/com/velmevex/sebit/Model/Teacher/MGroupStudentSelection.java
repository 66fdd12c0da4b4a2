/*
 * Holds a teacher's recipient selection over groups and their students, where each group and
 * student has a selection state of None, Partial or Full. fetchGroups loads groups from
 * CacheManager and asks each group to load its students. Callers then read the selection back as a
 * recipient label, a head count, and comma-joined student and group ID lists. A default student
 * passed to the constructor is applied later by checkDefaultStudentID, because students arrive
 * asynchronously after construction.
 */
package com.velmevex.sebit.Model.Teacher;

import android.text.TextUtils;

import com.velmevex.sebit.Model.Enums.GroupSelectionType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Network.Apis.Listeners.OnRequestStatusListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSharedGroupResultListener;
import com.velmevex.sebit.Utils.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class MGroupStudentSelection
{
	/**
	 * fetchGroups clears and refills this same list instead of replacing it, so references to it
	 * held elsewhere stay current.
	 */
	public ArrayList<MSharedGroup> groups = new ArrayList<>();
	/**
	 * Student IDs to mark Full inside school groups when they load; null leaves those students
	 * unselected.
	 */
	private ArrayList<String> selectedIds = null;
	/**
	 * Read only by the group-list callback in fetchGroups, which marks the matching group Full.
	 */
	private String defaultGroupID;
	/**
	 * Consumed by checkDefaultStudentID and set to null once a matching student is found.
	 */
	private String defaultStudentID;
	
	/**
	 * Starts the asynchronous group load, so groups stays empty until the callback runs.
	 */
	public MGroupStudentSelection()
	{
		fetchGroups(null);
	}
	
	
	/**
	 * Copies each group through MSharedGroup's copy constructor, so changing selections in the
	 * copy leaves the source alone; selectedIds and the default IDs are not copied, and nothing is
	 * fetched.
	 */
	public MGroupStudentSelection(MGroupStudentSelection selection)
	{
		if(selection.groups.size() == 0)
			return;
		
		for(MSharedGroup group : selection.groups)
		{
			this.groups.add(new MSharedGroup(group));
		}
	}
	
	
	public MGroupStudentSelection(ArrayList<String> selectedIds)
	{
		this.selectedIds = selectedIds;
		fetchGroups(null);
	}
	
	
	
	/**
	 * Nothing is fetched here, so fetchGroups must be called before either default can apply.
	 */
	public MGroupStudentSelection(String studentOrGroupId, boolean isStudent)
	{
		if(isStudent)
			defaultStudentID = studentOrGroupId;
		else
			defaultGroupID = studentOrGroupId;
	}
	
	
	
	public void fetchGroups(final OnRequestStatusListener listener)
	{
		// On success the groups list is cleared and refilled with the result; on failure the
		// current groups are kept and the listener gets false.
		CacheManager.getManager().getGroupsOfTeacherSpecific(new OnSharedGroupResultListener()
		{
			@Override
			public void onGetData(final ArrayList<MSharedGroup> result)
			{
				groups.clear();
				
				for(MSharedGroup group : result)		//Set other groups and their students to "GroupSelectionType.NONE"
				{
					group.selectionType = GroupSelectionType.None;
					
					// With defaultGroupID null, equals returns false for every group, so every
					// group stays None.
					if(group.id.equals(defaultGroupID))
						group.selectionType = GroupSelectionType.Full;
					else
						group.selectionType = GroupSelectionType.None;
					
					// Non-school groups load students with nothing preselected, while school
					// groups apply selectedIds. Student loading is itself asynchronous, so the
					// listener can report success before any students arrive.
					if(!group.schoolGroup)			//Not school sub group
						group.getStudentsFromServer(null);
					else
						group.getStudentsFromServer(selectedIds);
				}
				
				groups.addAll(result);
				
				if(listener != null)
					listener.onGetResponse(true);
			}
			
			
			
			@Override
			public void onFail(HTTPStatusCode code)
			{
				if(listener != null)
					listener.onGetResponse(false);
			}
		});
	}
	
	
	
	/**
	 * Marks matching groups Full without changing their students or deselecting other groups.
	 */
	public void selectDefaultGroup(String groupID)
	{
		for(MSharedGroup group : groups)
		{
			if(group.id.equals(groupID))
				group.selectionType = GroupSelectionType.Full;
		}
	}
	
	
	
	public MSharedGroup getGroupByID(String groupId)
	{
		for(MSharedGroup group : groups)
		{
			if(group.id.equals(groupId))
				return group;
		}
		
		return null;
	}
	
	
	
	/**
	 * Counts distinct student IDs: a Full group counts all its students, a Partial group only its
	 * Full students. For example, group A Full with students 1 and 2, plus group B Partial with
	 * student 2 Full, gives "2".
	 */
	public String getNumberOfPersonCount()
	{
		List<String> countedStudentIDs = new ArrayList<>();
		
		for(MSharedGroup group : groups)
		{
			if(group.selectionType == null || group.selectionType == GroupSelectionType.None)
				continue;
			
			if(group.selectionType == GroupSelectionType.Full)
			{
				if(group.students != null)
				{
					for(MStudent student : group.students)
					{
						if(!countedStudentIDs.contains(student.id))
							countedStudentIDs.add(student.id);
					}
				}
			}
			else
			{
				if(group.students != null)
				{
					for(MStudent student : group.students)
					{
						if(student.selectionType == GroupSelectionType.Full)
						{
							if(!countedStudentIDs.contains(student.id))
								countedStudentIDs.add(student.id);
						}
					}
				}
			}
		}
		
		return String.valueOf(countedStudentIDs.size());
	}
	
	
	
	/**
	 * Joins the names of Full groups and of Full students in Partial groups. It stops after the
	 * group that takes the text past 100 characters, so the result can be longer than 100. With
	 * nothing selected it returns the fixed text "Kime".
	 */
	public String getReciptText()
	{
		checkDefaultStudentID();
		
		String reciptText = "";
		
		for(MSharedGroup group : groups)
		{
			if(group.selectionType == null || group.selectionType == GroupSelectionType.None)
				continue;
			
			if(group.selectionType == GroupSelectionType.Full)
			{
				reciptText = mergeText(reciptText, group.name);
			}
			else
			{
				if(group.students == null)
					continue;
				
				for(MStudent student : group.students)
				{
					if(student.selectionType == GroupSelectionType.Full)
						reciptText = mergeText(reciptText, student.nameAndSurname);
				}
			}
			
			if(reciptText.length() > 100)
				return reciptText;
		}
		
		if(reciptText.isEmpty())
			return "Kime";
		
		return reciptText;
	}
	
	
	
	/**
	 * Besides returning the name, this marks the first group holding studentID as Partial and that
	 * student as Full; other selections are left as they are.
	 */
	public String getReceiptTextForStudent(String studentID)
	{
		checkDefaultStudentID();
		
		for(MSharedGroup group : groups)
		{
			if(group.students != null)
			{
				for(MStudent student : group.students)
				{
					if(student.id.equals(studentID))
					{
						group.selectionType = GroupSelectionType.Partial;
						student.selectionType = GroupSelectionType.Full;
						return student.nameAndSurname;
					}
				}
			}
		}
		return "Kime";
	}
	
	
	
	/**
	 * Adds a comma only when text is non-empty: ("A", "B") gives "A,B" and ("", "B") gives "B".
	 */
	public String mergeText(String text, String append)
	{
		if(text.isEmpty())
			text += append;
		else if(text.length() > 0)
		{
			text += "," + append;
		}
		else if(text.length() > 100)
		{
			return text;
		}
		
		return text;
	}
	
	
	
	/**
	 * Joins distinct IDs of all students in Full groups and of Full students in Partial groups;
	 * unlike getNumberOfPersonCount, it needs students to be non-null for every selected group.
	 */
	public String getStudentIdList()
	{
		List<String> studentIdList = new ArrayList<>();
		
		for(MSharedGroup group : groups)
		{
			if(group.selectionType == GroupSelectionType.Partial)
			{
				for(MStudent student: group.students)
				{
					if(student.selectionType == GroupSelectionType.Full)
						if(!studentIdList.contains(student.id))
							studentIdList.add(student.id);
				}
			}
			else if(group.selectionType == GroupSelectionType.Full)
			{
				for(MStudent student: group.students)
				{
					if(!studentIdList.contains(student.id))
						studentIdList.add(student.id);
				}
			}
		}
		
		return TextUtils.join(",",studentIdList);
	}
	
	
	
	public String getGroupids()
	{
		return "";
	}
	
	
	
	/**
	 * Joins the IDs of all Partial and Full groups in list order, for example "g1,g3".
	 */
	public String sharedGroupIdList()
	{
		List<String> groupIdList = new ArrayList<>();
		
		for(MSharedGroup gopr : groups)
		{
			if(gopr.selectionType == GroupSelectionType.Partial)
			{
				groupIdList.add(gopr.id);
			}
			else if(gopr.selectionType == GroupSelectionType.Full)
			{
				groupIdList.add(gopr.id);
			}
		}
		
		return TextUtils.join(",",groupIdList);
	}
	
	
	
	/**
	 * The pending default student is applied first, so it counts as a selection once its group's
	 * students have loaded.
	 */
	public boolean isThereASelection()
	{
		checkDefaultStudentID();
		
		for(MSharedGroup gopr : groups)
		{
			if(gopr.selectionType != null && gopr.selectionType != GroupSelectionType.None)
				return true;
		}
		
		return false;
	}
	
	
	/**
	 * Resets every loaded student to None, then marks the student matching defaultStudentID Full
	 * and that student's group Partial. The reset keeps running over the remaining students after
	 * the match. If no loaded student matches, the ID stays set and the work repeats on the next
	 * call.
	 */
	private void checkDefaultStudentID()
	{
		if(defaultStudentID != null)
		{
			for(MSharedGroup group : groups)
			{
				if(group.students != null)
				{
					for(MStudent student : group.students)
					{
						student.selectionType = GroupSelectionType.None;
						if(student.id.equals(defaultStudentID))
						{
							student.selectionType = GroupSelectionType.Full;
							group.selectionType = GroupSelectionType.Partial;
							defaultStudentID = null;
						}
					}
				}
			}
		}
	}
	
	
	
	public void deselectUsers()
	{
	}
}
