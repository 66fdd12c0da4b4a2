/*
 * Defines the navigation menu entries: each constant carries an int code, resolves to a string
 * resource for its title and a glyph string for its icon, and can travel in an Intent extra keyed
 * by the enum's class name. attachTo writes the ordinal and detachFrom reads it back, so both ends
 * depend on declaration order, not on the int code. Two static builders return ordered lists. The
 * student list gates entries on app config, user flags and role values, then pads with NONE so its
 * size is a multiple of five and LOGOUT is last.
 */
package com.velmevex.sebit.Model.Enums;

import android.content.Intent;

import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;

public enum  MenuType
{
    HOME(0),
    LESSONS(1),
    EXAMS(2),
    SCHOOl(3),
    REVIEW(4),
    TESTS(5),
    HOMEWORKS(6),
    HALLOFFAME(7),
    CALENDAR(8),
    CALCULATE_SCORE(9),
    LOGIN_STEPS(10),
    LOGOUT(11),
    CHANGE_SCHOOL(12),
    CHANGE_CLASS(13),
    /**
     * Codes skip 14 here, so from TARGETS on getIntValue() is one more than ordinal(); code that
     * uses one in place of the other gets the wrong entry.
     */
    TARGETS(15),
    TABLETUI(16),
    DEVICEINFO(17),
    REPORTS(18),
    PREFERENCE_LIST(19),
    FEEDBACK(20),
    MESSAGES(21),
    NOTIFICATIONS(22),
    BADGES(23),
    PROFILE(24),
    NONE(25),
    DENEMEPAKETI(26),
    DENEME_SINAVLARI(27),
    DERS_BASARISI(28),
    TRIALS(29),
    DERSLAB(30),
    ADAPTTEEN(31),
    BRING_FRIENDS(32),
    ASK_QUESTION(33),
    TARGET_NETS(34),
    REPORT_ASSISTANT(35)
    ;

    /**
     * Extra key shared by attachTo and detachFrom; it is the fully qualified enum class name, so
     * renaming or moving the class changes the key.
     */
    private static final String name = MenuType.class.getName();
    private final int type;
    /**
     * Mutable field on a singleton constant: a value written here is seen by every holder of that
     * constant in the process.
     */
    public int viewID = 0;

    MenuType(int type)
    {
        this.type = type;
    }

    /**
     * Stores ordinal(), not the int code, e.g. TARGETS is stored as 14; inserting or reordering
     * constants changes what a stored value decodes to.
     */
    public void attachTo(Intent intent)
    {
        intent.putExtra(name, ordinal());
    }

    public static MenuType detachFrom(Intent intent)
    {
        // A missing extra is treated as a caller error rather than falling back to some entry.
        if (!intent.hasExtra(name))
        {
            throw new IllegalStateException();
        }
        // Indexes values() in declaration order, e.g. a stored 3 yields SCHOOl.
        return MenuType.values()[intent.getIntExtra(name, -1)];
    }

    public int getIntValue() {
        return type;
    }

    /**
     * Returns a string resource id. Every constant has a case, so the default only catches
     * constants added without one.
     */
    public int getTitle() {

        switch (this) {
            case HOME:
                return R.string.home;
            case LESSONS:
                return R.string.lessons;
            case EXAMS:
                return R.string.exams;
            case TESTS:
                return R.string.tests;
            case REVIEW:
                return R.string.tab_title_review;
            case SCHOOl:
                return R.string.from_school;
            case BADGES:
                return R.string.badges;
            case LOGOUT:
                return R.string.logout;
            case REPORTS:
                return R.string.reports;
            case CALENDAR:
                return R.string.calendar;
            case FEEDBACK:
                return R.string.feedback;
            case MESSAGES:
                return R.string.messages;
            case HOMEWORKS:
                return R.string.homeworks;
            case HALLOFFAME:
                return R.string.hallOfFame;
            case LOGIN_STEPS:
                return R.string.loginSteps;
            case NOTIFICATIONS:
                return R.string.notifications;
            case CALCULATE_SCORE:
                return R.string.calculate_score;
            case PREFERENCE_LIST:
                return R.string.your_preference_list;
            case CHANGE_CLASS:
                return R.string.change_class;
            case CHANGE_SCHOOL:
                return R.string.change_school;
            case TARGETS:
                return R.string.targets;
            case TARGET_NETS:
                return R.string.net_hedefleri;
            case TABLETUI:
                return R.string.open_tablet_ui;
            case DEVICEINFO:
                return R.string.device_info;
            case PROFILE:
                return R.string.openProfile;
            case DENEMEPAKETI:
                return R.string.denemePaketi;
            case DENEME_SINAVLARI:
                return R.string.deneme_sinavlari;
            case DERS_BASARISI:
                return R.string.ders_basarisi;
            case TRIALS:
                return R.string.tab_title_trial_exams;
            case DERSLAB:
                return R.string.derslab;
            case ADAPTTEEN:
                return R.string.adaptteen;
            case BRING_FRIENDS:
                return R.string.bring_friends;
            case ASK_QUESTION:
                return R.string.ask_question;
            case REPORT_ASSISTANT:
                // The title is chosen from the user flag at each call, so it can differ between
                // calls if that flag changes.
                if(AppPrefManager.isUserSDS())
                    return R.string.sds_report_assistant;
                else
                    return R.string.yks_report_assistant;
            case NONE:
                return R.string.empty;
            default:
                return R.string.empty;
        }
    }

    /**
     * Returns an icon-font glyph as a string. HOME, HOMEWORKS, CHANGE_SCHOOL, CHANGE_CLASS and
     * DENEME_SINAVLARI have no case and get the default glyph, while NONE gets an empty string.
     * Some entries share a glyph, e.g. LESSONS and DERS_BASARISI.
     */
    public String getIcon() {
        switch (this) {
            case LESSONS:
                return "\uea28";
            case EXAMS:
                return "\uea31";
            case TESTS:
                return "\uea33";
            case REVIEW:
                return "\uea20";
            case SCHOOl:
                return "\uea06";
            case BADGES:
                return "\uea29";
            case LOGOUT:
                return "\uf08b";
            case REPORTS:
                return "\uf080";
            case CALENDAR:
                return "\uf133";
            case FEEDBACK:
                return "\uf27b";
            case MESSAGES:
                return "\uf0e0";
            case HALLOFFAME:
                return "\ueab1";
            case LOGIN_STEPS:
                return "\uf181";
            case NOTIFICATIONS:
                return "\uea61";
            case CALCULATE_SCORE:
                return "\uf1ec";
            case PREFERENCE_LIST:
                return "\uf0ca";
            case TARGETS:
                return "\uf140";
            case TARGET_NETS:
                return "\uf192";
            case TABLETUI:
            case DEVICEINFO:
                return "\uf10a";
            case PROFILE:
                return "\uea04";
            case DENEMEPAKETI:
                return "\uea00";
            case DERS_BASARISI:
                return "\uea28";
            case TRIALS:
                return "\uea31";
            case DERSLAB:
                return "\uea2b";
            case ADAPTTEEN:
                return "\uea16";
            case BRING_FRIENDS:
                return "\uea09";
            case ASK_QUESTION:
                return "\uea22";
            case REPORT_ASSISTANT:
                return "\uea17";
            case NONE:
                return "";
            default:
                return "\uf015";
        }
    }

    /**
     * Fixed four-item list with LOGOUT last; unlike the student list it is not padded to a
     * multiple of five.
     */
    public static ArrayList<MenuType> generateItemsForTeacherOther()
    {
        final ArrayList<MenuType> menuItems = new ArrayList<MenuType>();
        menuItems.add(FEEDBACK);
        menuItems.add(CHANGE_CLASS);
        menuItems.add(CHANGE_SCHOOL);
        menuItems.add(LOGOUT);

        return menuItems;
    }

    /**
     * Insertion order is display order, and each call rebuilds a new list from the current checks.
     */
    public static ArrayList<MenuType> generateItemsForStudentOther()
    {
        final ArrayList<MenuType> menuItems = new ArrayList<MenuType>();
        menuItems.add(HOME);
        menuItems.add(LESSONS);
        menuItems.add(TESTS);

        if (AppPrefManager.isUserCorp())
        {
            menuItems.add(SCHOOl);
        }
        if(AppConfig.isVelmevex())
            menuItems.add(TRIALS);

        menuItems.add(REVIEW);

        if (!AppPrefManager.isUserSDS())
        {
            menuItems.add(MenuType.PREFERENCE_LIST);
        }
        menuItems.add(TARGETS);
        if(AppConfig.isVelmevex())
            menuItems.add(TARGET_NETS);
        // REPORTS is the counterpart of TRIALS and TARGET_NETS: it is added only when those two
        // are not.
        if (!AppConfig.isVelmevex())
        {
            menuItems.add(REPORTS);
        }
        // HALLOFFAME and BADGES need either of the two configs and are added as a pair.
        if(AppConfig.isVelmevex() || AppConfig.isAdes()){
            menuItems.add(HALLOFFAME);
            menuItems.add(BADGES);
        }
        menuItems.add(CALENDAR);
        if(AppPrefManager.getAuthValue("ROLE_VELMEVEX_WEBINAR")){
            menuItems.add(DERSLAB);
        }
        menuItems.add(NOTIFICATIONS);
        menuItems.add(MESSAGES);
        // This and the following role-gated items check AppPrefManager.isVelmevex(), not
        // AppConfig.isVelmevex() used above.
        if(AppPrefManager.isVelmevex() && AppPrefManager.getAuthValue("ROLE_VELMEVEX_ASSISTANT_VIEW"))
            menuItems.add(REPORT_ASSISTANT);
        if(AppPrefManager.isVelmevex() && AppPrefManager.getAuthValue("ROLE_VELMEVEX_SOROZAMAN_VIEW_BUTTON"))
            menuItems.add(ASK_QUESTION);
        // Same SDS gate as PREFERENCE_LIST, so SDS users get neither entry.
        if (!AppPrefManager.isUserSDS())
            menuItems.add(CALCULATE_SCORE);
        if(AppPrefManager.isVelmevex())
            menuItems.add(BRING_FRIENDS);
        menuItems.add(PROFILE);

        if (Utils.isTablet() && AppConfig.isVelmevex())
            menuItems.add(MenuType.TABLETUI);

        if(Utils.isDebugModeEnabled())
            menuItems.add(LOGIN_STEPS);

        // Corporate users get FEEDBACK only in the Velmevex config. All other users always get it.
        if(AppPrefManager.isUserCorp()) {
            if(AppConfig.isVelmevex()) {
                menuItems.add(FEEDBACK);
            }
        }else {
            menuItems.add(FEEDBACK);
        }

        if(AppPrefManager.isVelmevex() && (AppPrefManager.getAuthValue("ROLE_SSO_ADAPTTEEN")
                || AppPrefManager.getAuthValue("ROLE_VELMEVEX_ADAPTTEEN_VIEW_BUTTON")))
            menuItems.add(ADAPTTEEN);

        // Pad the grid rows of five so the trial package item lands at the end of a row
        if(AppPrefManager.getTrialAndVelmevexPackageExist()) {
            // Each branch leaves the size at 4 mod 5 with DENEMEPAKETI last. For example, with 12
            // items remOfRest is 2 and aimRest is 3, so the loop adds NONE at index 12 and
            // DENEMEPAKETI at 13, leaving 14.
            int remOfRest = menuItems.size() % 5;
            int aimRest;

            aimRest = 5-remOfRest;
            // With remOfRest 4, aimRest would be 1 and the loop would add nothing, dropping
            // DENEMEPAKETI. Using 6 adds four NONE plus DENEMEPAKETI, e.g. 14 items become 19.
            if(aimRest == 1)
                aimRest = 10-remOfRest;
            for (int l=0; l<aimRest-1; l++) {
                if(l == aimRest-2)
                    menuItems.add(DENEMEPAKETI);
                else
                    menuItems.add(NONE);
            }
        }
        // After the trial padding the size is 4 mod 5, so this adds only LOGOUT, right after
        // DENEMEPAKETI. Otherwise it fills the row with NONE and puts LOGOUT in the last cell,
        // e.g. 17 items: remainder 2, adds NONE, NONE, LOGOUT to reach 20.
        int remainder = menuItems.size() % 5;
        int zeroPositions = 5-remainder;
        for (int j=0; j<zeroPositions; j++) {
            // j reaches 4 - remainder on the last pass, so LOGOUT is always the final item; when
            // remainder is 0, a whole extra row of four NONE and LOGOUT is added.
            if(j == 4-remainder)
                menuItems.add(LOGOUT);
            else
                menuItems.add(NONE);
        }

        return menuItems;
    }
}
