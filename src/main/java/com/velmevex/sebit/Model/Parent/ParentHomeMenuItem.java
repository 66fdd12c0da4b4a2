/*
 * Defines the entries of a parent's home menu and builds, for one child, the ordered list of
 * entries to show. Each constant maps to a string resource through getTitle and to a one-character
 * icon string through getIcon. generateMenu decides which constants appear from the child's
 * category and classroom, the AppConfig flag, the session user's roles and a stored auth value.
 * Menu order is the order of the add calls, not the numbers given to the constants.
 */
package com.velmevex.sebit.Model.Parent;

import com.velmevex.sebit.Model.Enums.UserRole;
import com.velmevex.sebit.Model.User.MUser;
import com.velmevex.sebit.Model.User.MUserChild;
import com.velmevex.sebit.Model.User.MUserRole;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;

public enum ParentHomeMenuItem
{
	GENERALSTATUS(0),
	TARGETS(1),
	HOMEWORKS(2),
	EXTRA_STUDIES(3),
	GUIDANCELIST(4),
	CALENDAR(6),
	MESSAGES(7),
	QRCODELOGIN(8),
	FEEDBACK(9),
	LOGOUT(10),
	TRIALEXAMREPORTS(11),
	NOTIFICATIONS(12),
	FROMSCHOOL(13),
	TEACHER_PAGE(14),
	TABLETUI(15),
	ADAPTTEEN(16),
	PROFILE_AND_SETTINGS(17),
	BRING_FRIENDS(18);
	
	/**
	 * The int given to each constant is discarded, so those numbers (which skip 5) play no part at
	 * runtime; compare constants or use ordinal() instead.
	 */
	ParentHomeMenuItem(int val) {}


	/**
	 * Returns an Android string resource ID; every constant has a case, so R.string.empty is
	 * reached only by a constant added later without a case here.
	 */
	public int getTitle() {
		switch (this) {
			case FROMSCHOOL:
				return R.string.from_school_parent;
			case GENERALSTATUS:
				return R.string.general_status;
			case TARGETS:
				return R.string.targets;
			case GUIDANCELIST:
				return R.string.guidance_list;
			case EXTRA_STUDIES:
				return R.string.extra_studies;
			case HOMEWORKS:
				return R.string.homeworks;
			case CALENDAR:
				return R.string.calendar;
			case MESSAGES:
				return R.string.messages;
			case QRCODELOGIN:
				return R.string.qr_code_login;
			case FEEDBACK:
				return R.string.feedback;
			case LOGOUT:
				return R.string.logout;
			case TRIALEXAMREPORTS:
				return R.string.trial_exam_reports;
			case NOTIFICATIONS:
				return R.string.notifications;
			case TEACHER_PAGE:
				return R.string.teacher_page;
			case TABLETUI:
				return R.string.open_tablet_ui;
			case ADAPTTEEN:
				return R.string.adaptteen;
			case PROFILE_AND_SETTINGS:
				return R.string.profile_and_settings;
			case BRING_FRIENDS:
				return R.string.bring_friends;
		}

		return R.string.empty;
	}


	/**
	 * Returns a one-character string per constant; a constant with no case falls through to the
	 * default string at the end.
	 */
	public String getIcon() {
		switch (this) {
			case FROMSCHOOL:
				return "\uea06";
			case GENERALSTATUS:
				return "\uea24";
			case TARGETS:
				return "\uf140";
			case GUIDANCELIST:
				return "\uf00b";
			case EXTRA_STUDIES:
				return "\uea71";
			case HOMEWORKS:
				return "\uea56";
			case CALENDAR:
				return "\uf073";
			case MESSAGES:
				return "\uf0e0";
			case QRCODELOGIN:
				return "\uf029";
			case FEEDBACK:
				return "\uf044";
			case LOGOUT:
				return "\uf00d";
			case TRIALEXAMREPORTS:
				return "\uf1fe";
			case NOTIFICATIONS:
				return "\uf0a2";
			case TEACHER_PAGE:
				return "\uea25";
			case TABLETUI:
				return "\uf10a";
			case ADAPTTEEN:
				return "\uea16";
			case PROFILE_AND_SETTINGS:
				return "\uf013";
			case BRING_FRIENDS:
				return "\uea09";
		}

		return "\uea00";
	}


	/**
	 * Builds a new list on each call, with GENERALSTATUS always first and BRING_FRIENDS then
	 * LOGOUT always last. child, child.userCategory and child.classroom must be non-null, and
	 * AppDelegate.getSession() must return a session because its user field is read directly.
	 */
	public static ArrayList<ParentHomeMenuItem> generateMenu(MUserChild child) {
		ArrayList<ParentHomeMenuItem> menu = new ArrayList<>();

		menu.add(GENERALSTATUS);

		// FROMSCHOOL is added only for category id 2 and lands right after GENERALSTATUS.
		if (child.userCategory.id == 2) {
			menu.add(FROMSCHOOL);
		}

		// GUIDANCELIST appears only for classroom ids 11 and 12; for example, classroom 10 goes
		// straight on to TARGETS.
		if (child.classroom.id == 12 || child.classroom.id == 11) {
			menu.add(GUIDANCELIST);
		}
		menu.add(TARGETS);
		menu.add(TRIALEXAMREPORTS);

		menu.add(CALENDAR);

		if (child.userCategory.id != 2)
		{
		}

		menu.add(MESSAGES);
		menu.add(PROFILE_AND_SETTINGS);

		if(AppConfig.isVelmevex()) {
			menu.add(FEEDBACK);
		}

		MUser user = AppDelegate.getSession().user;
		// If the session has no user or no role list, the role check is skipped and TEACHER_PAGE
		// is left out.
		if(user != null && user.userRoleList != null) {
			// The break stops TEACHER_PAGE from being added twice when the user holds both the
			// Teacher and the SCManager role.
			for (MUserRole role : user.userRoleList) {
				if (role.id == UserRole.Teacher.getNumericType()
						|| role.id == UserRole.SCManager.getNumericType()) {
					menu.add(TEACHER_PAGE);
					break;
				}
			}
		}

		// Needs both a tablet device and AppConfig.isVelmevex(); either one alone is not enough.
		if(Utils.isTablet() && AppConfig.isVelmevex())
			menu.add(TABLETUI);

		// ADAPTTEEN is added only when the stored auth value under this key is true.
		if(AppPrefManager.getAuthValue("ROLE_SSO_ADAPTTEEN"))
			menu.add(ADAPTTEEN);

		menu.add(BRING_FRIENDS);
		menu.add(LOGOUT);

		return menu;
	}
}
