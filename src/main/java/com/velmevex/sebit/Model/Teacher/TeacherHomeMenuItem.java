/*
 * Lists the teacher home screen's menu entries, maps each to a string resource and an icon-font
 * glyph, and assembles them into either a flat menu or a map of rows. Both builders read
 * AppConfig.isVelmevex(), Utils.isTablet() and the session user's roles at call time, so the
 * result reflects the session at that moment. Each constant carries a fixed integer that matches
 * its declaration order, from 0 to 13.
 */
package com.velmevex.sebit.Model.Teacher;

import android.annotation.SuppressLint;

import com.velmevex.sebit.Model.Enums.UserRole;
import com.velmevex.sebit.Model.User.MUser;
import com.velmevex.sebit.Model.User.MUserRole;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public enum TeacherHomeMenuItem {
    STUDENTS(0),
    COURSES(1),
    TESTS(2),
    HOMEWORKS(3),
    EXTRA_STUDIES(4),
    REPORTS(5),
    CALENDAR(6),
    MESSAGES(7),
    QRCODELOGIN(8),
    FEEDBACK(9),
    LOGOUT(10),
    PARENTPAGE(11),
    TABLETUI(12),
    PROFILE(13);

    /**
     * Fixed code returned by getIntValue; it is set explicitly rather than taken from ordinal(),
     * so reordering the constants does not change it.
     */
    private final int type;

    TeacherHomeMenuItem(int type) {
        this.type = type;
    }

    public int getIntValue() {
        return this.type;
    }

    /**
     * Returns a string resource id for the menu label; every constant has its own case, so
     * R.string.empty is reached only by a constant added later without one.
     */
    public int getTitle() {
        switch (this) {
            case STUDENTS: {
                return R.string.o_teacher_home_menu_item_students;
            }
            case COURSES: {
                return R.string.o_teacher_home_menu_item_courses;
            }
            case TESTS: {
                return R.string.o_teacher_home_menu_item_tests;
            }
            case HOMEWORKS: {
                return R.string.o_teacher_home_menu_item_homeworks;
            }
            case EXTRA_STUDIES: {
                return R.string.o_teacher_home_menu_item_extra_studies;
            }
            case REPORTS: {
                return R.string.o_teacher_home_menu_item_reports;
            }
            case CALENDAR:
                return R.string.o_teacher_home_menu_item_calendar;
            case MESSAGES:
                return R.string.o_teacher_home_menu_item_messages;
            case QRCODELOGIN:
                return R.string.o_teacher_home_menu_item_qr_code_login;

            case FEEDBACK:
                return R.string.o_teacher_home_menu_item_feedback;
            case PARENTPAGE:
                return R.string.o_teacher_home_menu_item_parent_page;
            case LOGOUT:
                return R.string.o_teacher_home_menu_item_logout;

            case TABLETUI:
                return R.string.o_teacher_home_menu_item_open_tablet_ui;


            case PROFILE:
                return R.string.o_teacher_home_menu_item_profile;

            default:
                return R.string.empty;
        }
    }

    // Icon-font glyphs for each menu item
    public String getIcon() {
        switch (this) {

            case STUDENTS: {
                return "\uea05";
            }
            case COURSES: {
                return "\uea28";
            }
            case TESTS: {
                return "\uea31";
            }
            case HOMEWORKS: {
                return "\uea56";
            }
            case EXTRA_STUDIES: {
                return "\uea71";
            }
            case REPORTS: {
                return "\uea77";
            }
            case CALENDAR: {
                return "\uf073";
            }
            case MESSAGES: {
                return "\uf0e0";
            }
            case QRCODELOGIN: {
                return "\uf029";
            }
            case FEEDBACK: {
                return "\uf044";
            }
            case LOGOUT: {
                return "\uf08b";
            }

            case PARENTPAGE:
                return "\uea24";
            case TABLETUI:
                return "\uf10a";
            case PROFILE:
                return "\uea04";
        }
        // Every constant returns inside the switch, so this fallback glyph is reached only by a
        // constant added without a case; the return is also required because the switch has no
        // default.
        return "\uea00";
    }

    /**
     * Builds the flat menu in a fixed order: eight core entries, then the optional QR code login
     * and feedback pair, the parent page, the tablet UI, and always LOGOUT last. PROFILE is never
     * added here. For example, on a phone with isVelmevex() false and no parent role, the list
     * holds the eight core entries followed by LOGOUT, nine in all.
     */
    public static ArrayList<TeacherHomeMenuItem> generateMenu() {
        ArrayList<TeacherHomeMenuItem> menu = new ArrayList<>();
        menu.add(STUDENTS);
        menu.add(COURSES);
        menu.add(TESTS);
        menu.add(HOMEWORKS);
        menu.add(EXTRA_STUDIES);
        menu.add(REPORTS);
        menu.add(CALENDAR);
        menu.add(TeacherHomeMenuItem.MESSAGES);
        // QR code login and feedback appear only when AppConfig.isVelmevex() is true.
        if (AppConfig.isVelmevex()) {
            menu.add(TeacherHomeMenuItem.QRCODELOGIN);
            menu.add(TeacherHomeMenuItem.FEEDBACK);
        }
        MUser user = AppDelegate.getSession().user;
        if (user != null && user.userRoleList != null) {
            // A user counts as a parent when any role id equals the Parent role's numeric type;
            // break stops at the first match, so PARENTPAGE is added at most once even with
            // several matching roles.
            for (MUserRole mUserRole : user.userRoleList) {
                if (mUserRole.id == UserRole.Parent.getNumericType()) {
                    menu.add(TeacherHomeMenuItem.PARENTPAGE);
                    break;
                }
            }
        }
        // Tablet UI needs both a tablet and AppConfig.isVelmevex().
        if (Utils.isTablet() && AppConfig.isVelmevex())
            menu.add(TeacherHomeMenuItem.TABLETUI);
        menu.add(LOGOUT);
        return menu;
    }

    /**
     * Lint suggests SparseArray for Integer keys; the suppression keeps a plain HashMap.
     */
    @SuppressLint("UseSparseArrays")
    public static Map<Integer, ArrayList<TeacherHomeMenuItem>> generateTeacherHomeMenu() {
        // Builds five rows, one per loop pass. Rows 1 to 3 are fixed. Row 4 holds the optional QR
        // code login and feedback pair before PROFILE and MESSAGES. Row 5 holds the role and
        // device dependent entries and ends with LOGOUT. For example, on a phone with isVelmevex()
        // false and no parent role, row 4 is PROFILE and MESSAGES and row 5 is LOGOUT alone.
        Map<Integer, ArrayList<TeacherHomeMenuItem>> map = new HashMap<>();
        for (int i = 0; i < 5; i++) {
            ArrayList<TeacherHomeMenuItem> menu = new ArrayList<>();
            switch (i) {
                case 0: {
                    menu.add(STUDENTS);
                    menu.add(HOMEWORKS);
                    break;
                }
                case 1: {
                    menu.add(TESTS);
                    menu.add(REPORTS);
                    break;
                }
                case 2: {
                    menu.add(EXTRA_STUDIES);
                    menu.add(CALENDAR);
                    menu.add(COURSES);
                    break;
                }
                case 3: {
                    if (AppConfig.isVelmevex()) {
                        menu.add(TeacherHomeMenuItem.QRCODELOGIN);
                        menu.add(TeacherHomeMenuItem.FEEDBACK);
                    }
                    menu.add(TeacherHomeMenuItem.PROFILE);
                    menu.add(TeacherHomeMenuItem.MESSAGES);
                    break;
                }
                case 4: {
                    // Same parent-role check as generateMenu, so both menus agree on when
                    // PARENTPAGE appears.
                    MUser user = AppDelegate.getSession().user;
                    if (user != null && user.userRoleList != null) {
                        for (MUserRole mUserRole : user.userRoleList) {
                            if (mUserRole.id == UserRole.Parent.getNumericType()) {
                                menu.add(TeacherHomeMenuItem.PARENTPAGE);
                                break;
                            }
                        }
                    }
                    if (Utils.isTablet() && AppConfig.isVelmevex())
                        menu.add(TeacherHomeMenuItem.TABLETUI);
                    menu.add(LOGOUT);
                }
            }
            // Keys run from 1 to 5, not from 0, so callers must ask for key 1 to get the first
            // row; each key is always present and no row is empty, since rows 4 and 5 always get
            // PROFILE, MESSAGES and LOGOUT.
            map.put(i + 1, menu);
        }
        return map;
    }
}
