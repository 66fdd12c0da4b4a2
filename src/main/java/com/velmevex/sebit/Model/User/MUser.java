/*
 * Holds the signed-in user's profile as parsed from JSON, and prepare turns it into app state.
 * prepare stores the authorities in preferences and fills the transient fields such as category,
 * classroom and step flags. It then settles the KVKK and password-change flags and reads the
 * configuration JSON, which sets screen flags and themes. updateTheme relies on role and
 * classroom, so prepare must set classroom before the configuration step. Helpers like hasAuth and
 * getFullAvatarPath read the parsed fields afterwards.
 */
package com.velmevex.sebit.Model.User;

import android.util.Log;

import com.bumptech.glide.load.model.GlideUrl;
import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Controller.Student.guidance.utils.WizardClassType;
import com.velmevex.sebit.Controller.Student.guidance.utils.WizardSharedStaticObjects;
import com.velmevex.sebit.Model.Enums.UserCategory;
import com.velmevex.sebit.Model.Enums.UserRole;
import com.velmevex.sebit.Model.Teacher.MSharedGroup;
import com.velmevex.sebit.Model.Theme;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.VelmevexGlideModule;

import java.util.ArrayList;

import org.json.JSONObject;

public class MUser
{
    @SerializedName("userId")
    public String userId;

    /**
     * Accepts either username or userName as the JSON key, and Gson writes it back as username.
     */
    @SerializedName(value = "username", alternate = {"userName"})
    public String username;

    @SerializedName("name")
    public String name;

    @SerializedName("surname")
    public String surname;

    @SerializedName("role")
    public UserRole role;

    @SerializedName("authorities")
    public ArrayList<MAuthority> authorities;

    @SerializedName("userCategory")
    public MUserCategory mUserCategory;

    @SerializedName("school")
    public MUserSchool school;

    @SerializedName("pointtypeid")
    public String pointTypeID;

    @SerializedName("pointtypename")
    public String pointTypeName;

    @SerializedName("classroom")
    public MUserClassroom classroomData;

    @SerializedName("avatarPath")
    public String avatarPath;

    @SerializedName("userRoleList")
    public ArrayList<MUserRole> userRoleList;

    @SerializedName("userCity")
    public String userCity;

    @SerializedName("userTown")
    public String userTown;

    @SerializedName("userAdress")
    public String address;

    @SerializedName("mobilePhone")
    public String mobilePhone;

    @SerializedName("mobilePhoneValidate")
    public boolean mobilePhoneValidate;

    /**
     * Raw configuration JSON text; prepare saves it to preferences, and readConfiguration parses
     * it into the transient flags below.
     */
    @SerializedName("configuration")
    public String configurationJson;

    /**
     * The step flags arrive as a JSON string rather than an object, and prepare parses that string
     * into userStep.
     */
    @SerializedName("userStep")
    public String userStepString;

    @SerializedName("userEmail")
    public String email;

    @SerializedName("userCase")
    public int userCase;

    @SerializedName("firstLogin")
    public boolean firstLogin;

    @SerializedName("agreementPermission")
    public boolean agreementPermission;

    @SerializedName("agreementKVKK")
    public boolean agreementKVKK;

    @SerializedName("emailPermission")
    public boolean emailPermission;

    @SerializedName("iysPermission")
    public boolean iysPermission;

    @SerializedName("phonePermission")
    public boolean phonePermission;

    @SerializedName("smsPermission")
    public boolean SMSPermission;

    @SerializedName("callCenterPermission")
    public boolean  callCenterPermission;

    @SerializedName("existCorporationLogo")
    public boolean existCorporationLogo;

    @SerializedName("sharedGroup")
    public MSharedGroup sharedGroup;

    /**
     * The server value alone is not enough: prepare keeps it true only when a ROLE_CHANGE_PASSWORD
     * authority id is also present.
     */
    @SerializedName("shouldUpdatePass")
    public boolean shouldUpdatePass;

    @SerializedName("agreementList")
    public ArrayList<MAgreementList> agreementList;

    @SerializedName("landingPage")
    public boolean landingPage;

    @SerializedName("trialExamPage")
    public boolean trialExamPage;

    /**
     * Gson skips transient fields in both directions, so these never come from the user JSON and
     * are filled after parsing.
     */
    public transient MUserBundle mUserBundleVelmevex;

    public transient MUserBundle mUserBundleTTDenemePaketi;

    @SerializedName("children")
    public ArrayList<MUserChild> children;

    @SerializedName("child")
    public MUserChild child;

    /**
     * prepare derives these from mUserCategory, school, classroomData and userStepString.
     */
    public transient UserCategory userCategory;
    public transient String schoolID;
    public transient int classroom;
    public transient MUserStep userStep;
    /**
     * readConfiguration sets each of these from the configuration key of the same name, and sets
     * it false when the key is absent.
     */
    public transient boolean welcomePage;
    public transient boolean isFirstExam;
    public transient boolean isFirstExtendedExamOpened;
    public transient boolean trialExamPackageWelcomePage;
    public transient boolean trialExamPackageSettingsPopup;
    public transient boolean trialAndVelmevexPackageExist;
    /**
     * Unlike the flags above, this keeps its previous value when summerTermPopUpSeenNew is absent.
     */
    public transient boolean isSummerTermPopUpSeen;
    /**
     * Cache for getFullAvatarPath; set it back to null to have the URL rebuilt.
     */
    public transient GlideUrl fullAvatarPath = null;

    public void prepare()
    {
        // Clearing first drops values left by an earlier user, and then each authority string of
        // this user is stored as true.
        AppPrefManager.clearAuth();

        if (authorities != null) {
            for (MAuthority authority : authorities) {
                AppPrefManager.setAuthValue(authority.authority, true);
            }
        }

        // The JSON must include userCategory and classroom, because both are read here without a
        // null check.
        userCategory = UserCategory.getCategory(mUserCategory.id);

        if (school != null) {
            schoolID = school.id;
        }

        classroom = classroomData.id;
        // When parsing yields null, a fresh MUserStep with all six flags false is used instead.
        userStep = GsonManager.parse(userStepString, MUserStep.class);
        if (userStep == null) {
            userStep = new MUserStep();
        }
        // These overrides run after parsing, so they beat server values: steps 1 and 2 are set
        // when isUserSDS() holds, and step 6 is set when isAppAdes() holds.
        if (AppPrefManager.isUserSDS()){
            userStep.step1 = true;
            userStep.step2 = true;
        }
        if (AppConfig.isAppAdes()){
            userStep.step6 = true;
        }

        // Only the first agreement coded KVKK is checked, and agreementKVKK becomes true if any
        // acceptance has that agreement's version. For example, version 3 with accepted versions 2
        // and 3 gives true. With no match the flag keeps its JSON value; with no KVKK entry or no
        // list it is forced true.
        if (agreementList != null){
            boolean kvkkFound = false;
            for (MAgreementList agreementListItem : agreementList) {
                if (agreementListItem.code.equals("KVKK")){
                    kvkkFound = true;
                    if (agreementListItem.userAgreements != null){
                        for (MUserAgreement userAgreement : agreementListItem.userAgreements) {
                            if (userAgreement.version == agreementListItem.version){
                                agreementKVKK = true;
                            }
                        }
                    }
                    break;
                }
            }
            // no KVKK agreement to accept
            if (!kvkkFound) {
                agreementKVKK = true;
            }
        }else {
            agreementKVKK = true;
        }

        // Example: the server sends true but no authority has id ROLE_CHANGE_PASSWORD, so the flag
        // ends false; null authorities also give false.
        if (authorities != null && shouldUpdatePass) {
            shouldUpdatePass = false;
            for (MAuthority authority : authorities) {
                if (authority.id.equals("ROLE_CHANGE_PASSWORD")) {
                    shouldUpdatePass = true;
                    break;
                }
            }
        } else {
            shouldUpdatePass = false;
        }

        // Without configuration JSON, the empty object sends updateTheme to its default theme for
        // the classroom.
        if (configurationJson != null){
            AppPrefManager.setUserConfiguration(configurationJson);
            readConfiguration();
        }else {
            updateTheme(new JSONObject());
        }
    }

    /**
     * Parses configurationJson and copies the known keys into preferences and the transient flags.
     * A single try block covers every key, so the first bad value or wrong type stops the rest,
     * leaving later flags, the theme and the wizard order unchanged.
     */
    public void readConfiguration(){
        try {
            JSONObject configurationObject = new JSONObject(configurationJson);

            // The value is stored inverted, so showAllContent true sets
            // FilterContentListForStrategy to false; nothing is written when the key is absent.
            if(configurationObject.has("showAllContent")){
                boolean showAllContent = configurationObject.getBoolean("showAllContent");
                AppPrefManager.setBool("FilterContentListForStrategy",!showAllContent);
            }
            if (configurationObject.has("summerTermPopUpSeenNew")) {
                isSummerTermPopUpSeen = configurationObject.getBoolean("summerTermPopUpSeenNew");
            }
            if (configurationObject.has("welcomePage")) {
                welcomePage = configurationObject.getBoolean("welcomePage");
            }else {
                welcomePage = false;
            }
            if (configurationObject.has("isFirstExam")) {
                isFirstExam = configurationObject.getBoolean("isFirstExam");
            }else {
                isFirstExam = false;
            }
            if (configurationObject.has("isFirstExtendedExamOpened")) {
                isFirstExtendedExamOpened = configurationObject.getBoolean("isFirstExtendedExamOpened");
            }else {
                isFirstExtendedExamOpened = false;
            }
            if (configurationObject.has("trialExamPackageWelcomePage")) {
                trialExamPackageWelcomePage = configurationObject.getBoolean("trialExamPackageWelcomePage");
            }else {
                trialExamPackageWelcomePage = false;
            }
            if (configurationObject.has("trialExamPackageSettingsPopup")) {
                trialExamPackageSettingsPopup = configurationObject.getBoolean("trialExamPackageSettingsPopup");
            }else {
                trialExamPackageSettingsPopup = false;
            }
            if (configurationObject.has("trialAndVelmevexPackageExist")) {
                trialAndVelmevexPackageExist = configurationObject.getBoolean("trialAndVelmevexPackageExist");
            }else {
                trialAndVelmevexPackageExist = false;
            }

            // This runs after the flags and uses role and classroom, which prepare has already
            // set.
            updateTheme(configurationObject);

            if (configurationObject.has("preferenceOrder")) {
                String preferenceOrderStr = configurationObject.getString("preferenceOrder");
                // WizardClassType turns the preferenceOrder string into the ordered wizard class
                // list, which is stored in WizardSharedStaticObjects.
                WizardSharedStaticObjects.Companion.setUserOrderWizardClassNames(WizardClassType.Companion.createOrderedListFromJson(preferenceOrderStr));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies classroom themes from the theme key, or a default theme for the classroom when the
     * key is missing; any exception is printed and ignored.
     */
    private void updateTheme(JSONObject configurationObject) {
        try {
            if (configurationObject.has("theme")) {
                String themeStr = configurationObject.getString("theme");
                // Example: "9|A|B|10|C|D" becomes "9|A|B" and "10|C|D", since only a bar followed
                // by a digit starts a new entry.
                String[] themeArr = themeStr.split("\\|(?=\\d)"); //arasına sayı gelen | sembolünden ayır
                for (String s : themeArr) {
                    // Each entry is classroom|first|second: the classroom number is the key and
                    // the two strings pick the theme ordinal. A malformed entry is logged and
                    // skipped without stopping the others.
                    String[] split = s.split("\\|");
                    try {
                        AppPrefManager.setAppThemeForClass(Long.parseLong(split[0]),Theme.getThemeOrdinalByStrings(split[1],split[2]));
                    }catch (Exception e){
                        Log.e("tag_dev", "readConfiguration: ",e );
                    }
                }
                // Only these three roles switch the active theme to the stored theme of their own
                // classroom; other roles only fill the per-class table.
                if (role == UserRole.Student|| role ==UserRole.Parent || role == UserRole.Teacher){
                    AppPrefManager.setAppTheme((int) AppPrefManager.getAppThemeForClassroom((long) classroom));
                }
            }else {
                // Classrooms 9 to 12 get a fixed light theme, and any other value keeps the
                // current theme, but updateThemeConfig runs in every case.
                switch (classroom){
                    case 9:
                        AppPrefManager.setAppTheme(Theme.ROSE_LIGHT.ordinal());
                        break;
                    case 10:
                        AppPrefManager.setAppTheme(Theme.MUSTARD_LIGHT.ordinal());
                        break;
                    case 11:
                        AppPrefManager.setAppTheme(Theme.TEAL_LIGHT.ordinal());
                        break;
                    case 12:
                        AppPrefManager.setAppTheme(Theme.PURPLE_LIGHT.ordinal());
                        break;
                }
                FrontEndAPI.updateThemeConfig();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * Matches on each authority's id, while prepare stores the authority string in preferences; a
     * null list gives false.
     */
    public boolean hasAuth(String authID) {
        if (authorities == null) {
            return false;
        }
        for (MAuthority authority : authorities) {
            if (authority.id.equals(authID)) {
                return true;
            }
        }

        return false;
    }

    public boolean canChangePassword() {
        return hasAuth("ROLE_CHANGE_PASSWORD");
    }

    public String getUserFullName() {
        return name + " " + surname;
    }

    public String getSchoolName() {
        if (school != null) {
            return school.name;
        }

        return null;
    }

    /**
     * Built on first call from the session's file server URL plus avatarPath and then cached, so
     * later avatarPath changes are not seen while the cache is set.
     */
    public GlideUrl getFullAvatarPath()
    {
        if (fullAvatarPath == null)
        {
            fullAvatarPath = VelmevexGlideModule.getUrl(AppDelegate.getSession().getFileServerUrl() + avatarPath);
        }

        return fullAvatarPath;
    }
}
