/*
 * Shows a student's trial exam results: per-subject correct and wrong counts or nets, the diploma
 * grade with its times-five value, and a score and rank for each point type. Students arrive with
 * ready group lists, which go straight to a point calculation, or with application ids, which
 * start a chain: fetch TYT nets, then AYT nets, load default section courses where ids are
 * missing, regroup leaf courses into fixed-order subject groups, and calculate. Teachers and
 * parents pass a student id and page type. After the profile loads, that id drives either a ready
 * info request or the same chain. The static course lists are shared with callers.
 */
package com.velmevex.sebit.Controller.Student.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Student.Fragments.TrialExamsFragment;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.Model.Course.MCommonExamNetResult;
import com.velmevex.sebit.Model.Course.MSectionCourse;
import com.velmevex.sebit.Model.Course.MSectionCourseResult;
import com.velmevex.sebit.Model.Enums.ExamState;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.SectionCourseType;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MCommonExamApplication;
import com.velmevex.sebit.Model.MCommonExamApplicationForTT;
import com.velmevex.sebit.Model.MPointCalculateResult;
import com.velmevex.sebit.Model.Teacher.MGetCurrentUserInfoResult;
import com.velmevex.sebit.Model.Teacher.MStudentProfileResult;
import com.velmevex.sebit.Model.User.MUser;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCommonExamNetResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnSectionCourseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnPointCalculateListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnGetCurrentUserInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnStudentProfileResultListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import org.jetbrains.annotations.NotNull;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Each instance drives one screen. Its fields hold the ids the fetch chain uses up and the data
 * that chain produces.
 */
public class TrialExamScoreAndRatingActivityV2 extends BaseActivity {

    private LinearLayout layoutTCK, layoutTytCourses, layoutAytCourses, layoutHbsCourses;
    /**
     * Puani views get a score printed with five decimals, and BasariSirasi views get a rank/count
     * span; setRanks writes both, keyed on pointName. The Y-prefixed views match the Y- point
     * names. The two button fields are TextViews that are used as buttons.
     */
    private TextView tvTopInformation, tvTCK, tvIsimSoyisim, tvDiplomaNotu, tvOBP,
            tvTYTPuani, tvTYTBasariSirasi, tvSAYPuani, tvSAYBasariSirasi, tvSOZPuani, tvSOZBasariSirasi,
            tvEAPuani, tvEABasariSirasi, tvYTYTPuani, tvYTYTBasariSirasi, tvYSAYPauni, tvYSAYBasariSirasi,
            tvYSOZPuani, tvYSOZBasariSirasi, tvYEAPuani, tvYEABasariSirasi,
            btnScoreComparisons, btnPercentageOfAchievement;
    /**
     * Row 0 holds the column headers. Rows 1 to 4 take the four TYT groups, 5 to 15 the eleven AYT
     * groups, and 16 to 24 the nine HBS groups, in the order the group methods build their lists.
     * In net mode tvDogru shows the net and tvYanlis0 to 15 are hidden.
     */
    private TextView tvDogru0, tvDogru1, tvDogru2, tvDogru3, tvDogru4, tvDogru5, tvDogru6, tvDogru7,
            tvDogru8, tvDogru9, tvDogru10, tvDogru11, tvDogru12, tvDogru13, tvDogru14, tvDogru15,
            tvDogru16, tvDogru17, tvDogru18, tvDogru19, tvDogru20, tvDogru21, tvDogru22, tvDogru23, tvDogru24,
            tvYanlis0, tvYanlis1, tvYanlis2, tvYanlis3, tvYanlis4, tvYanlis5, tvYanlis6, tvYanlis7,
            tvYanlis8, tvYanlis9, tvYanlis10, tvYanlis11, tvYanlis12, tvYanlis13, tvYanlis14, tvYanlis15,
            tvYanlis16, tvYanlis17, tvYanlis18, tvYanlis19, tvYanlis20, tvYanlis21, tvYanlis22, tvYanlis23, tvYanlis24;
    /**
     * Subject label views, filled once in onCreate with a name and a bracketed question count
     * styled by getColoredSpannedForNumberOfQuestion.
     */
    private TextView tvTurkce, tvSosyalBilimler, tvTemelMatematik, tvFenBilimleri, tvTurkDiliVeEdebiyati, tvTarih1,
            tvCografya1, tvTarih, tvCografya2, tvFelsefeGrubu, tvDKAB_EkFelsefeGrubu, tvMatematik, tvFizik, tvKimya, tvBiyoloji,
            tvHbsTurkDiliVeEdebiyati, tvHbsTarih, tvHbsCografya, tvHbsFelsefeGrubu, tvHbsDKAP_EkFelsefeGrubu, tvHbsMatematik,
            tvHbsFizik, tvHbsKimya, tvHbsBiyoloji;

    /**
     * Application and exam ids per session. Both ids of a pair must be set for that session's
     * fetch to run. A successful fetch sets the pair back to null, so a second run of that stage
     * on this instance takes the default-course path.
     */
    private String examIdAYT;
    private String examIdTYT;
    private String applicationIdAYT;
    private String applicationIdTYT;
    /**
     * Parsed applications. Only their typeID and examID are read, by the two buttons. A null TYT
     * application disables the score comparison button.
     */
    private MCommonExamApplication examApplicationTYT;
    private MCommonExamApplication examApplicationAYT;
    /**
     * Set only on the teacher and parent path. Read by getStudentProfile, by the two info requests
     * and by the teacher fetch chain.
     */
    private String studentID;
    /**
     * Page type: 1 loads current info, 2 loads beginning info, 3 runs the exam net chain. It is
     * compared with equals, so any other non-null value loads the profile and stops there.
     */
    private String pageType;

    /**
     * Static, so their contents outlive the activity and are shared with any code that passes or
     * reads them. courses is the flat leaf list sent to the point calculation. The two group lists
     * hold four TYT and eleven AYT group entries after grouping. getIntentData empties all three
     * first, so data from an earlier screen is not reused.
     */
    public static ArrayList<MSectionCourse> courses = new ArrayList<>();
    public static ArrayList<MSectionCourse> TYTCoursesNew = new ArrayList<>();
    public static ArrayList<MSectionCourse> AYTCoursesNew = new ArrayList<>();
    /**
     * Instance list, unlike the two above. groupHBSCoursesNew fills it with nine HBS groups.
     */
    public ArrayList<MSectionCourse> HBSCoursesNew = new ArrayList<>();

    /**
     * Diploma grade; the OBP label shows five times this value. Example: an achievementPoint of
     * 400 gives obp 80.0 and an OBP label of 400. Static, and overwritten from the intent, from
     * preferences or from the newest fetched exam config.
     */
    public static double obp = 50.0;
    /**
     * An empty value means the title shows no bracketed suffix.
     */
    private String titleExtra = "";

    /**
     * Passed to the point calculation. Taken from the intent, from preferences or from the newest
     * fetched exam config.
     */
    private Boolean lastYearPlaced = false;
    /**
     * Largest perfFinishDate seen so far. Because it starts at 0, the first fetched result with a
     * positive date sets obp and lastYearPlaced. A later result replaces them only if its date is
     * strictly greater.
     */
    private double perfFinishDate = 0;

    /**
     * Last list returned by the point calculation, stored just before setRanks renders it.
     */
    ArrayList<MPointCalculateResult> mPointCalculateResult = null;

    /**
     * Opens the screen from two applications, each sent in its JSON form; either may be null. For
     * teachers and parents it also adds the default student id and page type 3, which send
     * onCreate down the teacher path and into the exam net chain.
     */
    public static void show(Context context, MCommonExamApplication TYTExamInfo, MCommonExamApplication AYTExamInfo, String titleExtra) {
        Intent intent = new Intent(context, TrialExamScoreAndRatingActivityV2.class);
        intent.putExtra("examApplicationTYT", GsonManager.manager().toJson(TYTExamInfo));
        intent.putExtra("examApplicationAYT", GsonManager.manager().toJson(AYTExamInfo));
        intent.putExtra("titleExtra", titleExtra);
        if (AppPrefManager.isUserTeacher() || AppPrefManager.isUserParent()) {
            intent.putExtra("studentID", AppPrefManager.getDefaultStudentID());
            intent.putExtra("pageType", "3");
        }
        context.startActivity(intent);
    }

    /**
     * Opens the screen with courses already grouped, so the student path can calculate without
     * fetching nets. The lists travel as Serializable extras and obp as an int, which
     * getIntentData reads back with getIntExtra. No student id is added, so a teacher or parent
     * opening it has getIntentDataForTeacherAndParent finish the activity.
     */
    public static void show(Context context, ArrayList<MSectionCourse> courses, ArrayList<MSectionCourse> TYTCoursesNew, ArrayList<MSectionCourse> AYTCoursesNew, int obp) {
        Intent intent = new Intent(context, TrialExamScoreAndRatingActivityV2.class);
        intent.putExtra("courses", courses);
        intent.putExtra("TYTCoursesNew", TYTCoursesNew);
        intent.putExtra("AYTCoursesNew", AYTCoursesNew);
        intent.putExtra("obp", obp);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for one session by its ids. isTYT says which session the ids belong to, and
     * getIntentData looks up the other session in TrialExamsFragment's static list.
     */
    public static void show(Context context, String applicationID, String examID, boolean isTYT) {
        Intent intent = new Intent(context, TrialExamScoreAndRatingActivityV2.class);
        intent.putExtra("applicationId", applicationID);
        intent.putExtra("examId", examID);
        intent.putExtra("isTYT", isTYT);
        context.startActivity(intent);
    }

    /**
     * Opens the teacher and parent view for one student. pageType chooses which data onCreate
     * loads once the profile arrives.
     */
    public static void show(Context context, String studentID, String pageType) {
        Intent intent = new Intent(context, TrialExamScoreAndRatingActivityV2.class);
        intent.putExtra("studentID", studentID);
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view lookups must run before the label styling and the click listeners, because both
        // use the fields that initViews fills.
        this.setContentView(R.layout.activity_tttrial_exam_score_and_rating);
        this.showBackButton();
        this.initViews();
        this.setNumberOfQuestionsAsCustomStyle();
        this.setHbsNumberOfQuestionsAsCustomStyle();
        this.setClickListeners();

        // Students see their own data. Every other role goes through the student id and page type
        // path.
        if (AppPrefManager.isUserStudent()) {
            this.getIntentData();
            if (this.titleExtra.equals("")) {
                this.setTitle("Puanlar");
            } else {
                this.setTitle("Puanlar (" + this.titleExtra + ")");
            }

            // Shows the session user's username and full name, or dashes when there is no user
            // object.
            MUser userProfile = AppDelegate.getSession().user;
            if (userProfile != null) {
                this.tvTCK.setText(userProfile.username);
                this.tvIsimSoyisim.setText(userProfile.name + " " + userProfile.surname);
            } else {
                this.tvTCK.setText("---");
                this.tvIsimSoyisim.setText("---");
            }

            // Shows obp as read by getIntentData. The fetch chain may replace both labels later
            // when a newer exam config arrives.
            this.tvDiplomaNotu.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(obp));
            this.tvOBP.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(obp * 5));

            // getIntentData has rebuilt courses from the group lists' children, so courses is
            // non-empty only when group lists came in as extras. In that case the counts and the
            // calculation run at once and the shared list is emptied. Otherwise the TYT then AYT
            // fetch chain starts, and it ends in the same three steps.
            if (courses.size() != 0) {
                setCorectAndWrongCounts(TYTCoursesNew, AYTCoursesNew);
                calculate(courses);
                courses.clear();
            } else {
                getExamNetTYT();
            }
        } else {
            // Page types 1 to 3 set the title. Types 1 and 2 also hide the two buttons, which need
            // exam applications to open their screens.
            this.getIntentDataForTeacherAndParent();

            if (this.pageType != null) {
                if (this.pageType.equals("1")) {
                    this.setTitle("Güncel Puan");
                    this.btnScoreComparisons.setVisibility(View.GONE);
                    this.btnPercentageOfAchievement.setVisibility(View.GONE);
                } else if (this.pageType.equals("2")) {
                    this.setTitle("Giriş Puanı");
                    this.btnScoreComparisons.setVisibility(View.GONE);
                    this.btnPercentageOfAchievement.setVisibility(View.GONE);
                } else if (this.pageType.equals("3")) {
                    if (titleExtra.equals("")) {
                        this.setTitle("Puanlar");
                    } else {
                        this.setTitle("Puanlar (" + this.titleExtra + ")");
                    }
                }

                // The profile is loaded for any non-null page type, and its callback picks the
                // data request by page type.
                this.getStudentProfile();
            }
        }
    }

    private void setClickListeners() {

        // Both buttons pass the same values, and a session with no application passes a null type
        // and id. The argument order is title suffix, AYT type, TYT type, TYT id, AYT id. Swapping
        // any of them would mix up the sessions on the next screen.
        this.btnScoreComparisons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String TYTExamType = null;
                String AYTExamType = null;
                String TYTExamID = null;
                String AYTExamID = null;

                if (examApplicationAYT != null) {
                    // ExamType.getByValue maps the numeric typeID to an enum, and that enum's text
                    // form is what gets passed on.
                    AYTExamType = ExamType.getByValue(examApplicationAYT.typeID).toString();
                    AYTExamID = examApplicationAYT.examID;
                }

                if (examApplicationTYT != null) {
                    TYTExamType = ExamType.getByValue(examApplicationTYT.typeID).toString();
                    TYTExamID = examApplicationTYT.examID;
                }

                ScoreComparisonActivity.Companion.show(TrialExamScoreAndRatingActivityV2.this, titleExtra, AYTExamType, TYTExamType, TYTExamID, AYTExamID);
            }
        });

        this.btnPercentageOfAchievement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String TYTExamType = null;
                String AYTExamType = null;
                String TYTExamID = null;
                String AYTExamID = null;

                if (examApplicationAYT != null) {
                    AYTExamType = ExamType.getByValue(examApplicationAYT.typeID).toString();
                    AYTExamID = examApplicationAYT.examID;
                }

                if (examApplicationTYT != null) {
                    TYTExamType = ExamType.getByValue(examApplicationTYT.typeID).toString();
                    TYTExamID = examApplicationTYT.examID;
                }

                // Same arguments in the same order as the comparison screen above.
                PercantageOfAchiementActivity.Companion.show(TrialExamScoreAndRatingActivityV2.this, titleExtra, AYTExamType, TYTExamType, TYTExamID, AYTExamID);

            }
        });
    }

    /**
     * Looks up every view field in the layout set in onCreate. It must run after setContentView
     * and before any method that writes to these fields.
     */
    @Override
    protected void initViews() {
        this.layoutTCK = findViewById(R.id.layoutTCK);
        this.layoutTytCourses = findViewById(R.id.layoutTytCourses);
        this.layoutAytCourses = findViewById(R.id.layoutAytCourses);
        this.layoutHbsCourses = findViewById(R.id.layoutHbsCourses);
        this.tvTopInformation = findViewById(R.id.tvTopInformation);
        this.tvTCK = findViewById(R.id.tvTCK);
        this.tvIsimSoyisim = findViewById(R.id.tvIsimSoyisim);
        this.tvDiplomaNotu = findViewById(R.id.tvDiplomaNotu);
        this.tvOBP = findViewById(R.id.tvOBP);
        this.tvTYTPuani = findViewById(R.id.tvTYTPuani);
        this.tvTYTBasariSirasi = findViewById(R.id.tvTYTBasariSirasi);
        this.tvSAYPuani = findViewById(R.id.tvSAYPuani);
        this.tvSAYBasariSirasi = findViewById(R.id.tvSAYBasariSirasi);
        this.tvSOZPuani = findViewById(R.id.tvSOZPuani);
        this.tvSOZBasariSirasi = findViewById(R.id.tvSOZBasariSirasi);
        this.tvEAPuani = findViewById(R.id.tvEAPuani);
        this.tvEABasariSirasi = findViewById(R.id.tvEABasariSirasi);
        this.tvYTYTPuani = findViewById(R.id.tvYTYTPuani);
        this.tvYTYTBasariSirasi = findViewById(R.id.tvYTYTBasariSirasi);
        this.tvYSAYPauni = findViewById(R.id.tvYSAYPauni);
        this.tvYSAYBasariSirasi = findViewById(R.id.tvYSAYBasariSirasi);
        this.tvYSOZPuani = findViewById(R.id.tvYSOZPuani);
        this.tvYSOZBasariSirasi = findViewById(R.id.tvYSOZBasariSirasi);
        this.tvYEAPuani = findViewById(R.id.tvYEAPuani);
        this.tvYEABasariSirasi = findViewById(R.id.tvYEABasariSirasi);
        this.btnScoreComparisons = findViewById(R.id.btnScoreComparisons);
        this.btnPercentageOfAchievement = findViewById(R.id.btnPercentageOfAchievement);

        // The Dogru and Yanlis views are numbered so that index n of a group list maps to row n+1
        // for TYT, n+5 for AYT and n+16 for HBS.
        this.tvDogru0 = findViewById(R.id.tvDogru0);
        this.tvDogru1 = findViewById(R.id.tvDogru1);
        this.tvDogru2 = findViewById(R.id.tvDogru2);
        this.tvDogru3 = findViewById(R.id.tvDogru3);
        this.tvDogru4 = findViewById(R.id.tvDogru4);
        this.tvDogru5 = findViewById(R.id.tvDogru5);
        this.tvDogru6 = findViewById(R.id.tvDogru6);
        this.tvDogru7 = findViewById(R.id.tvDogru7);
        this.tvDogru8 = findViewById(R.id.tvDogru8);
        this.tvDogru9 = findViewById(R.id.tvDogru9);
        this.tvDogru10 = findViewById(R.id.tvDogru10);
        this.tvDogru11 = findViewById(R.id.tvDogru11);
        this.tvDogru12 = findViewById(R.id.tvDogru12);
        this.tvDogru13 = findViewById(R.id.tvDogru13);
        this.tvDogru14 = findViewById(R.id.tvDogru14);
        this.tvDogru15 = findViewById(R.id.tvDogru15);
        this.tvDogru16 = findViewById(R.id.tvDogru16);
        this.tvDogru17 = findViewById(R.id.tvDogru17);
        this.tvDogru18 = findViewById(R.id.tvDogru18);
        this.tvDogru19 = findViewById(R.id.tvDogru19);
        this.tvDogru20 = findViewById(R.id.tvDogru20);
        this.tvDogru21 = findViewById(R.id.tvDogru21);
        this.tvDogru22 = findViewById(R.id.tvDogru22);
        this.tvDogru23 = findViewById(R.id.tvDogru23);
        this.tvDogru24 = findViewById(R.id.tvDogru24);
        this.tvYanlis0 = findViewById(R.id.tvYanlis0);
        this.tvYanlis1 = findViewById(R.id.tvYanlis1);
        this.tvYanlis2 = findViewById(R.id.tvYanlis2);
        this.tvYanlis3 = findViewById(R.id.tvYanlis3);
        this.tvYanlis4 = findViewById(R.id.tvYanlis4);
        this.tvYanlis5 = findViewById(R.id.tvYanlis5);
        this.tvYanlis6 = findViewById(R.id.tvYanlis6);
        this.tvYanlis7 = findViewById(R.id.tvYanlis7);
        this.tvYanlis8 = findViewById(R.id.tvYanlis8);
        this.tvYanlis9 = findViewById(R.id.tvYanlis9);
        this.tvYanlis10 = findViewById(R.id.tvYanlis10);
        this.tvYanlis11 = findViewById(R.id.tvYanlis11);
        this.tvYanlis12 = findViewById(R.id.tvYanlis12);
        this.tvYanlis13 = findViewById(R.id.tvYanlis13);
        this.tvYanlis14 = findViewById(R.id.tvYanlis14);
        this.tvYanlis15 = findViewById(R.id.tvYanlis15);
        this.tvYanlis16 = findViewById(R.id.tvYanlis16);
        this.tvYanlis17 = findViewById(R.id.tvYanlis17);
        this.tvYanlis18 = findViewById(R.id.tvYanlis18);
        this.tvYanlis19 = findViewById(R.id.tvYanlis19);
        this.tvYanlis20 = findViewById(R.id.tvYanlis20);
        this.tvYanlis21 = findViewById(R.id.tvYanlis21);
        this.tvYanlis22 = findViewById(R.id.tvYanlis22);
        this.tvYanlis23 = findViewById(R.id.tvYanlis23);
        this.tvYanlis24 = findViewById(R.id.tvYanlis24);

        this.tvTurkce = findViewById(R.id.tvTurkce);
        this.tvSosyalBilimler = findViewById(R.id.tvSosyalBilimler);
        this.tvTemelMatematik = findViewById(R.id.tvTemelMatematik);
        this.tvFenBilimleri = findViewById(R.id.tvFenBilimleri);
        this.tvTurkDiliVeEdebiyati = findViewById(R.id.tvTurkDiliVeEdebiyati);
        this.tvTarih1 = findViewById(R.id.tvTarih1);
        this.tvCografya1 = findViewById(R.id.tvCografya1);
        this.tvTarih = findViewById(R.id.tvTarih);
        this.tvCografya2 = findViewById(R.id.tvCografya2);
        this.tvFelsefeGrubu = findViewById(R.id.tvFelsefeGrubu);
        this.tvDKAB_EkFelsefeGrubu = findViewById(R.id.tvDKAB_EkFelsefeGrubu);
        this.tvMatematik = findViewById(R.id.tvMatematik);
        this.tvFizik = findViewById(R.id.tvFizik);
        this.tvKimya = findViewById(R.id.tvKimya);
        this.tvBiyoloji = findViewById(R.id.tvBiyoloji);

        this.tvHbsTurkDiliVeEdebiyati = findViewById(R.id.tvHbsTurkDiliVeEdebiyati);
        this.tvHbsTarih = findViewById(R.id.tvHbsTarih);
        this.tvHbsCografya = findViewById(R.id.tvHbsCografya);
        this.tvHbsFelsefeGrubu = findViewById(R.id.tvHbsFelsefeGrubu);
        this.tvHbsDKAP_EkFelsefeGrubu = findViewById(R.id.tvHbsDKAP_EkFelsefeGrubu);
        this.tvHbsMatematik = findViewById(R.id.tvHbsMatematik);
        this.tvHbsFizik = findViewById(R.id.tvHbsFizik);
        this.tvHbsKimya = findViewById(R.id.tvHbsKimya);
        this.tvHbsBiyoloji = findViewById(R.id.tvHbsBiyoloji);
    }

    /**
     * Reads the session ids, title suffix, course lists, obp and placed flag from the intent, then
     * checks that there is something to show. Every source is optional. When several are present,
     * later blocks override earlier ones; for example, isTYT ids replace ids parsed from the JSON
     * application.
     */
    private void getIntentData() {

        // Clears state left by an earlier opening. The lists are static, and the applications
        // would otherwise keep old values whenever an extra is missing.
        examApplicationTYT = null;
        examApplicationAYT = null;
        courses.clear();
        TYTCoursesNew.clear();
        AYTCoursesNew.clear();

        Intent intent = getIntent();

        if (intent != null) {

            if (intent.hasExtra("examApplicationTYT")) {
                // A parse failure is reported to Crashlytics and leaves the application null, so
                // the screen falls back to the remaining extras or to the default courses.
                try {
                    this.examApplicationTYT = GsonManager.parse(intent.getStringExtra("examApplicationTYT"), MCommonExamApplication.class);
                    if (this.examApplicationTYT != null) {
                        this.applicationIdTYT = this.examApplicationTYT.id;
                        this.examIdTYT = this.examApplicationTYT.examID;
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            if (intent.hasExtra("titleExtra")) {
                this.titleExtra = intent.getStringExtra("titleExtra");
            }

            if (intent.hasExtra("examApplicationAYT")) {
                try {
                    this.examApplicationAYT = GsonManager.parse(intent.getStringExtra("examApplicationAYT"), MCommonExamApplication.class);
                    if (examApplicationAYT != null) {
                        this.applicationIdAYT = this.examApplicationAYT.id;
                        this.examIdAYT = this.examApplicationAYT.examID;
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            if (intent.hasExtra("courses")) {
                // Replaces the static list with the deserialized one. The cast is unchecked, so a
                // list with another element type would only fail when its entries are read.
                TrialExamScoreAndRatingActivityV2.courses = (ArrayList<MSectionCourse>) intent.getSerializableExtra("courses");
            }

            if (intent.hasExtra("TYTCoursesNew")) {
                TrialExamScoreAndRatingActivityV2.TYTCoursesNew = (ArrayList<MSectionCourse>) intent.getSerializableExtra("TYTCoursesNew");
            }

            if (intent.hasExtra("AYTCoursesNew")) {
                TrialExamScoreAndRatingActivityV2.AYTCoursesNew = (ArrayList<MSectionCourse>) intent.getSerializableExtra("AYTCoursesNew");
            }

            // Runs only when isTYT and both ids are present. Each entry of TrialExamsFragment's
            // list is read with index 0 as the TYT application and index 1 as the AYT one. The
            // given session is matched by examID, and the other session is attached only when its
            // state id equals ExamState.Completed.
            if (intent.hasExtra("isTYT")) {
                Boolean isTYT = intent.getBooleanExtra("isTYT", false);
                if (intent.hasExtra("applicationId") && intent.hasExtra("examId")) {
                    if (isTYT) {
                        applicationIdTYT = intent.getStringExtra("applicationId");
                        examIdTYT = intent.getStringExtra("examId");
                        ArrayList<MCommonExamApplicationForTT> mCommonExamApplicationForTTList = TrialExamsFragment.mCommonExamApplicationForTTList;
                        // Every matching entry is applied in turn, so if the exam id occurs more
                        // than once the last match sets the application.
                        for (int i = 0; i < mCommonExamApplicationForTTList.size(); i++) {
                            if (mCommonExamApplicationForTTList.get(i).commonExamApplicationList.get(0).examID.equals(examIdTYT)) {
                                examApplicationTYT = mCommonExamApplicationForTTList.get(i).commonExamApplicationList.get(0);
                                if(mCommonExamApplicationForTTList.get(i).commonExamApplicationList.get(1).examFrontEndObject.state.id == ExamState.Completed.getIntValue()) {
                                    examApplicationAYT = mCommonExamApplicationForTTList.get(i).commonExamApplicationList.get(1);
                                    examIdAYT = mCommonExamApplicationForTTList.get(i).commonExamApplicationList.get(1).examID;
                                    applicationIdAYT = mCommonExamApplicationForTTList.get(i).commonExamApplicationList.get(1).id;
                                }
                            }
                        }
                    } else {
                        applicationIdAYT = intent.getStringExtra("applicationId");
                        examIdAYT = intent.getStringExtra("examId");
                        ArrayList<MCommonExamApplicationForTT> mCommonExamApplicationForTTList = TrialExamsFragment.mCommonExamApplicationForTTList;
                        for (int i = 0; i < mCommonExamApplicationForTTList.size(); i++) {
                            if (mCommonExamApplicationForTTList.get(i).commonExamApplicationList.get(1).examID.equals(examIdAYT)) {
                                examApplicationAYT = mCommonExamApplicationForTTList.get(i).commonExamApplicationList.get(1);
                                if(mCommonExamApplicationForTTList.get(i).commonExamApplicationList.get(0).examFrontEndObject.state.id == ExamState.Completed.getIntValue()) {
                                    examApplicationTYT = mCommonExamApplicationForTTList.get(i).commonExamApplicationList.get(0);
                                    examIdTYT = mCommonExamApplicationForTTList.get(i).commonExamApplicationList.get(0).examID;
                                    applicationIdTYT = mCommonExamApplicationForTTList.get(i).commonExamApplicationList.get(0).id;
                                }
                            }
                        }
                    }
                }
            }

            // getIntExtra returns an int, so an obp sent through the course-list overload has no
            // fraction. Without the extra, the stored preference value is used.
            if (intent.hasExtra("obp")) {
                obp = intent.getIntExtra("obp", 50);
            } else {
                obp = AppPrefManager.getOBP();
            }

            // None of the show overloads in this class writes this extra, so the flag comes from
            // preferences unless some other caller adds it.
            if (intent.hasExtra("lastYearPlaced")) {
                lastYearPlaced = intent.getBooleanExtra("lastYearPlaced", false);
            } else {
                lastYearPlaced = AppPrefManager.getLastYearPlaced();
            }
        }

        // Rebuilds courses from the children of the two group lists. With no group extras both
        // lists are empty, and courses stays empty.
        setCourses();

        // With no course data and neither application id there is nothing to fetch, so an error
        // toast is shown and finish is requested.
        if (courses.size() == 0 && this.applicationIdTYT == null && this.applicationIdAYT == null) {
            ToastManager.show("Bir hata meydana geldi. Hata Kodu 112", ToastType.ERROR);
            this.finish();
        }

        // For students, the two buttons stay visible only when the AppPrefManager flag is true and
        // courses is empty.
        if (AppPrefManager.isUserStudent()) {
            if (!AppPrefManager.getStudentUsingVelmevexBundleType() || courses.size() != 0) {
                this.btnScoreComparisons.setVisibility(View.GONE);
                this.btnPercentageOfAchievement.setVisibility(View.GONE);
            }
        }

        // Without a TYT application the comparison button is dimmed to half opacity and disabled.
        // The achievement button stays active.
        if (this.examApplicationTYT == null) {
            this.btnScoreComparisons.setAlpha(0.5f);
            this.btnScoreComparisons.setEnabled(false);
        }
    }

    /**
     * Flattens both group lists into courses, all TYT children first and then all AYT children,
     * copying each leaf's net into netCount on the way. Example: TYT groups with 2, 1, 3 and 2
     * children plus eleven AYT groups of one child each give 19 entries. The entries are the same
     * objects held in the group lists.
     */
    private void setCourses() {

        courses.clear();

        for (MSectionCourse TYTCourse : TYTCoursesNew) {
            for (MSectionCourse mSectionCourse : TYTCourse.childSectionCourseList) {
                mSectionCourse.netCount = mSectionCourse.net;
                courses.add(mSectionCourse);
            }
        }

        for (MSectionCourse AYTCourse : AYTCoursesNew) {
            for (MSectionCourse mSectionCourse : AYTCourse.childSectionCourseList) {
                mSectionCourse.netCount = mSectionCourse.net;
                courses.add(mSectionCourse);
            }
        }
    }

    /**
     * Teacher and parent version of getIntentData. It reads the applications, title suffix,
     * student id and page type, but no course lists, obp or placed flag, and it does not clear the
     * static lists. A missing student id or page type requests finish; onCreate's null check on
     * pageType then skips all loading.
     */
    private void getIntentDataForTeacherAndParent() {
        Intent intent = getIntent();

        if (intent != null) {
            if (intent.hasExtra("examApplicationTYT")) {
                try {
                    this.examApplicationTYT = GsonManager.parse(intent.getStringExtra("examApplicationTYT"), MCommonExamApplication.class);
                    if (this.examApplicationTYT != null) {
                        this.applicationIdTYT = this.examApplicationTYT.id;
                        this.examIdTYT = this.examApplicationTYT.examID;
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            if (intent.hasExtra("titleExtra")) {
                this.titleExtra = intent.getStringExtra("titleExtra");
            }

            if (intent.hasExtra("examApplicationAYT")) {
                try {
                    this.examApplicationAYT = GsonManager.parse(intent.getStringExtra("examApplicationAYT"), MCommonExamApplication.class);
                    if (this.examApplicationAYT != null) {
                        this.applicationIdAYT = this.examApplicationAYT.id;
                        this.examIdAYT = this.examApplicationAYT.examID;
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            if (intent.hasExtra("studentID")) {
                this.studentID = intent.getStringExtra("studentID");
            }

            if (intent.hasExtra("pageType")) {
                this.pageType = intent.getStringExtra("pageType");
            }

            if (this.examApplicationTYT == null) {
                this.btnScoreComparisons.setAlpha(0.5f);
                this.btnScoreComparisons.setEnabled(false);
            }

            if (this.studentID == null || this.pageType == null) {
                this.finish();
            }
        }
    }

    /**
     * Sends the leaf courses to the point calculation with obp truncated to an int, so 87.6 is
     * sent as 87. The returned point types are shown through setRanks. On failure a toast shows
     * the status code, and the score labels keep their previous text.
     */
    private void calculate(ArrayList<MSectionCourse> courses) {
        showProgressDialog(false);

        FrontEndAPI.calculatePoint(courses, (int) TrialExamScoreAndRatingActivityV2.obp, false, this.lastYearPlaced, new OnPointCalculateListener() {
            @Override
            public void onFail(@NotNull HTTPStatusCode statusCode) {
                dismissProgressDialog();
                ToastManager.show("Bir hata meydana geldi. Hata Kodu: " + statusCode.getValue(), ToastType.ERROR);
            }

            @Override
            public void onGetData(@NotNull ArrayList<MPointCalculateResult> mPointCalculateResult) {
                dismissProgressDialog();

                TrialExamScoreAndRatingActivityV2.this.mPointCalculateResult = mPointCalculateResult;
                setRanks(mPointCalculateResult);
            }
        });
    }

    /**
     * First stage of the student chain. Without both TYT ids it loads the default TYT courses
     * instead; either way the next stage is AYT. A failure shows an error view with no retry and
     * ends the chain.
     */
    private void getExamNetTYT() {

        if (this.examIdTYT == null || this.applicationIdTYT == null) {
            loadDefaultDataTYT();
        } else {
            showProgressDialog(false);
            FrontEndAPI.getCommonExamNet("TYT", applicationIdTYT, examIdTYT, new OnCommonExamNetResultListener() {
                @Override
                public void onFail(@NotNull HTTPStatusCode statusCode) {
                    dismissProgressDialog();
                    showErrorView("Veriler alınırken bir hata meydana geldi.");
                }

                @Override
                public void onGetData(@NotNull MCommonExamNetResult commonExamNetResult) {
                    dismissProgressDialog();

                    // Clears the ids so that running this stage again on this instance goes to the
                    // default path.
                    applicationIdTYT = null;
                    examIdTYT = null;

                    // Only a result with a later perfFinishDate than any seen so far sets obp and
                    // the placed flag. Example: TYT at 100 then AYT at 90 keeps the TYT values,
                    // while AYT at 200 would replace them.
                    if (commonExamNetResult.perfFinishDate > perfFinishDate) {
                        perfFinishDate = commonExamNetResult.perfFinishDate;
                        obp = commonExamNetResult.userExamConfig.achievementPoint / 5.0;
                        lastYearPlaced = commonExamNetResult.userExamConfig.placed;
                        tvDiplomaNotu.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(obp));
                        tvOBP.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(obp * 5));
                    }

                    // The result nests sections, then subjects, then leaf courses. This loop
                    // collects the leaves of every section so the grouping can match them by
                    // parentID.
                    ArrayList<MSectionCourse> mSectionCourses = new ArrayList<>();

                    for (int i = 0; i < commonExamNetResult.identifyPoint.sectionCourse.childSectionCourseList.size(); i++) {
                        mSectionCourses.addAll(commonExamNetResult.identifyPoint.sectionCourse.childSectionCourseList.get(i).childSectionCourseList);
                    }

                    // Grouping replaces the static TYT list before the AYT stage starts, and that
                    // stage later flattens it again through setCourses.
                    groupTYTCoursesNew(mSectionCourses);
                    getExamNetAYT();
                }
            });
        }
    }

    /**
     * Teacher and parent copy of getExamNetTYT. The differences are the student id sent with the
     * request and the next stage, getExamNetAYTforTeacher.
     */
    private void getExamNetTYTforTeacher(String studentID) {

        if (this.examIdTYT == null || this.applicationIdTYT == null) {
            loadDefaultDataTYT();
        } else {
            showProgressDialog(false);

            FrontEndAPI.getCommonExamNet("TYT", applicationIdTYT, examIdTYT, studentID, new OnCommonExamNetResultListener() {
                @Override
                public void onFail(@NotNull HTTPStatusCode statusCode) {
                    dismissProgressDialog();
                    showErrorView("Veriler alınırken bir hata meydana geldi.");
                }

                @Override
                public void onGetData(MCommonExamNetResult commonExamNetResult) {
                    dismissProgressDialog();

                    applicationIdTYT = null;
                    examIdTYT = null;

                    if (commonExamNetResult.perfFinishDate > perfFinishDate) {
                        perfFinishDate = commonExamNetResult.perfFinishDate;
                        obp = commonExamNetResult.userExamConfig.achievementPoint / 5.0;
                        lastYearPlaced = commonExamNetResult.userExamConfig.placed;
                        tvDiplomaNotu.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(obp));
                        tvOBP.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(obp * 5));
                    }

                    ArrayList<MSectionCourse> mSectionCourses = new ArrayList<>();

                    for (int i = 0; i < commonExamNetResult.identifyPoint.sectionCourse.childSectionCourseList.size(); i++) {
                        mSectionCourses.addAll(commonExamNetResult.identifyPoint.sectionCourse.childSectionCourseList.get(i).childSectionCourseList);
                    }

                    groupTYTCoursesNew(mSectionCourses);
                    getExamNetAYTforTeacher(studentID);

                }
            });
        }
    }

    /**
     * Puts the student's username and full name in the header, then branches on pageType. On
     * failure an error view appears, and its retry repeats this whole call.
     */
    private void getStudentProfile() {
        showProgressDialog(false);

        TeacherAPI.getStudentProfile(studentID, new OnStudentProfileResultListener() {
            @Override
            public void onFail(@NotNull HTTPStatusCode statusCode) {
                dismissProgressDialog();

                showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz!", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        getStudentProfile();
                    }
                });
            }

            @Override
            public void onGetData(@NotNull MStudentProfileResult mStudentProfileResult) {
                dismissProgressDialog();

                tvTCK.setText(mStudentProfileResult.student.username);
                tvIsimSoyisim.setText(mStudentProfileResult.student.name + " " + mStudentProfileResult.student.surname);

                // pageType is non-null here, because onCreate calls this method only after
                // checking it.
                if (pageType.equals("1")) {
                    getUserCurrentInfo();
                } else if (pageType.equals("2")) {
                    getUserBeginningInfo();
                } else if (pageType.equals("3")) {
                    getExamNetTYTforTeacher(studentID);
                }
            }
        });
    }

    /**
     * Page type 1. A single request returns the source exam list, graduation info, a ready point
     * list and the section courses, so no point calculation is sent from the device.
     */
    private void getUserCurrentInfo() {

        showProgressDialog(false);
        FrontEndAPI.getUserCurrentInfo(studentID, new OnGetCurrentUserInfoResultListener() {
            @Override
            public void onFail(@NotNull HTTPStatusCode statusCode) {
                dismissProgressDialog();
                showErrorView("Veriler alınırken bir hata meydana geldi.");
            }

            @Override
            public void onGetData(@NotNull MGetCurrentUserInfoResult result) {
                dismissProgressDialog();

                // The info line names one or two source exams. For any other list size the view is
                // made visible without text being set here.
                if (result.calculateExamList != null) {
                    tvTopInformation.setVisibility(View.VISIBLE);

                    if (result.calculateExamList.size() == 1) {
                        tvTopInformation.setText("Güncel Puan öğrencinin girmiş olduğu son TYT ve AYT oturumları üzerinden hesaplanır. Burada " + result.calculateExamList.get(0) + " verisi kullanılmıştır.");
                    } else if (result.calculateExamList.size() == 2) {
                        tvTopInformation.setText("Güncel Puan öğrencinin girmiş olduğu son TYT ve AYT oturumları üzerinden hesaplanır. Burada " + result.calculateExamList.get(0) + " ve " + result.calculateExamList.get(1) + " verisi kullanılmıştır.");
                    }
                }

                // achievementPoint is shown as is for OBP and divided by 5.0 for the diploma
                // grade; for example, 450 gives 90. obp itself is not changed.
                tvDiplomaNotu.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(result.userGraduationInfo.achievementPoint / 5.0));
                tvOBP.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(result.userGraduationInfo.achievementPoint));

                setRanks(result.userExamPointList);

                // sectionCourseList index 0 is read as TYT and index 1 as AYT. Each is flattened
                // two levels down to leaf courses and regrouped into the static group lists.
                // infoType 2 swaps the TYT and AYT tables for the HBS table, which is built from
                // index 0 alone.
                if (result.infoType != 2) {

                    // This local list shadows the static field only inside this block. The
                    // grouping call below writes to the static field.
                    ArrayList<MSectionCourse> TYTCoursesNew = new ArrayList<>();

                    for (int i = 0; i < result.sectionCourseList.get(0).childSectionCourseList.size(); i++) {
                        for (int j = 0; j < result.sectionCourseList.get(0).childSectionCourseList.get(i).childSectionCourseList.size(); j++) {
                            TYTCoursesNew.add(result.sectionCourseList.get(0).childSectionCourseList.get(i).childSectionCourseList.get(j));
                        }
                    }

                    ArrayList<MSectionCourse> AYTCoursesNew = new ArrayList<>();

                    for (int i = 0; i < result.sectionCourseList.get(1).childSectionCourseList.size(); i++) {
                        for (int j = 0; j < result.sectionCourseList.get(1).childSectionCourseList.get(i).childSectionCourseList.size(); j++) {
                            AYTCoursesNew.add(result.sectionCourseList.get(1).childSectionCourseList.get(i).childSectionCourseList.get(j));
                        }
                    }

                    groupTYTCoursesNew(TYTCoursesNew);
                    groupAYTCoursesNew(AYTCoursesNew);

                } else {

                    layoutTytCourses.setVisibility(View.GONE);
                    layoutAytCourses.setVisibility(View.GONE);
                    layoutHbsCourses.setVisibility(View.VISIBLE);

                    ArrayList<MSectionCourse> HBSCoursesNew = new ArrayList<>();

                    for (int i = 0; i < result.sectionCourseList.get(0).childSectionCourseList.size(); i++) {
                        for (int j = 0; j < result.sectionCourseList.get(0).childSectionCourseList.get(i).childSectionCourseList.size(); j++) {
                            HBSCoursesNew.add(result.sectionCourseList.get(0).childSectionCourseList.get(i).childSectionCourseList.get(j));
                        }
                    }

                    groupHBSCoursesNew(HBSCoursesNew);
                }

                // Outside the block these names refer to the static group lists and to the
                // HBSCoursesNew field filled above. infoType 0 shows nets, 1 shows correct and
                // wrong counts, and 2 shows the HBS counts.
                if (result.infoType == 0) {
                    setNetCounts(TYTCoursesNew, AYTCoursesNew);
                } else if (result.infoType == 1) {
                    setCorectAndWrongCounts(TYTCoursesNew, AYTCoursesNew);
                } else if (result.infoType == 2) {
                    setHbsCorectAndWrongCounts(HBSCoursesNew);
                }
            }
        });
    }

    /**
     * Page type 2. Same response shape and rendering as getUserCurrentInfo, but with a fixed info
     * line per infoType instead of the source exam names, and with nets shown for both infoType 0
     * and 1.
     */
    private void getUserBeginningInfo() {

        showProgressDialog(false);
        FrontEndAPI.getUserBeginningInfo(studentID, new OnGetCurrentUserInfoResultListener() {
            @Override
            public void onFail(@NotNull HTTPStatusCode statusCode) {
                dismissProgressDialog();
                showErrorView("Veriler alınırken bir hata meydana geldi.");
            }

            @Override
            public void onGetData(@NotNull MGetCurrentUserInfoResult result) {
                dismissProgressDialog();

                if (result.infoType == 0) {
                    tvTopInformation.setText("Giriş puanı, öğrencinin Edulio kullanmaya başlamadan önceki seviyesini gösterir. Bu net ve sıralamalar sistemin tanımladığı en düşük netler kullanılarak hesaplanmıştır.");
                } else if (result.infoType == 1) {
                    tvTopInformation.setText("Giriş puanı, öğrencinin Edulio kullanmaya başlamadan önceki seviyesini gösterir. Bu net ve sıralamalar öğrencinin yaptığı net tahmini üzerinden hesaplanmıştır.");
                } else if (result.infoType == 2) {
                    tvTopInformation.setText("Giriş puanı, öğrencinin Edulio kullanmaya başlamadan önceki seviyesini gösterir. Bu net ve sıralamalar öğrencinin Hazır Bulunuşluk Sınavı üzerinden hesaplanmıştır.");
                }

                // The view is made visible even for an infoType outside 0 to 2; in that case the
                // layout's own text remains.
                tvTopInformation.setVisibility(View.VISIBLE);
                tvDiplomaNotu.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(result.userGraduationInfo.achievementPoint / 5.0));
                tvOBP.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(result.userGraduationInfo.achievementPoint));

                setRanks(result.userExamPointList);

                if (result.infoType != 2) {

                    ArrayList<MSectionCourse> TYTCoursesNew = new ArrayList<>();

                    for (int i = 0; i < result.sectionCourseList.get(0).childSectionCourseList.size(); i++) {
                        for (int j = 0; j < result.sectionCourseList.get(0).childSectionCourseList.get(i).childSectionCourseList.size(); j++) {
                            TYTCoursesNew.add(result.sectionCourseList.get(0).childSectionCourseList.get(i).childSectionCourseList.get(j));
                        }
                    }

                    ArrayList<MSectionCourse> AYTCoursesNew = new ArrayList<>();

                    for (int i = 0; i < result.sectionCourseList.get(1).childSectionCourseList.size(); i++) {
                        for (int j = 0; j < result.sectionCourseList.get(1).childSectionCourseList.get(i).childSectionCourseList.size(); j++) {
                            AYTCoursesNew.add(result.sectionCourseList.get(1).childSectionCourseList.get(i).childSectionCourseList.get(j));
                        }
                    }

                    groupTYTCoursesNew(TYTCoursesNew);
                    groupAYTCoursesNew(AYTCoursesNew);

                } else {

                    layoutTytCourses.setVisibility(View.GONE);
                    layoutAytCourses.setVisibility(View.GONE);
                    layoutHbsCourses.setVisibility(View.VISIBLE);

                    ArrayList<MSectionCourse> HBSCoursesNew = new ArrayList<>();

                    for (int i = 0; i < result.sectionCourseList.get(0).childSectionCourseList.size(); i++) {
                        for (int j = 0; j < result.sectionCourseList.get(0).childSectionCourseList.get(i).childSectionCourseList.size(); j++) {
                            HBSCoursesNew.add(result.sectionCourseList.get(0).childSectionCourseList.get(i).childSectionCourseList.get(j));
                        }
                    }
                    groupHBSCoursesNew(HBSCoursesNew);
                }

                // Unlike the current info screen, infoType 1 also shows nets here, so the
                // wrong-count views are hidden.
                if (result.infoType == 0) {
                    setNetCounts(TYTCoursesNew, AYTCoursesNew);
                } else if (result.infoType == 1) {
                    setNetCounts(TYTCoursesNew, AYTCoursesNew);
                } else if (result.infoType == 2) {
                    setHbsCorectAndWrongCounts(HBSCoursesNew);
                }
            }
        });

    }

    /**
     * Builds exactly four TYT groups in a fixed order, each wrapping the leaves whose parentID
     * maps to that type. A type with no leaves still gets a group built from an empty list. The
     * display methods check for size 4 and read the groups by index, so adding or reordering types
     * shifts the rows.
     */
    private void groupTYTCoursesNew(ArrayList<MSectionCourse> TYTCoursesOld) {

        // Clearing first keeps the size at four when grouping runs more than once on the shared
        // list.
        TYTCoursesNew.clear();
        MSectionCourse mTurkceCourses = new MSectionCourse(groupCoursesByTypeWithParentId(TYTCoursesOld, SectionCourseType.Turkce));
        TYTCoursesNew.add(mTurkceCourses);

        MSectionCourse mSosyalBilimlerCourses = new MSectionCourse(groupCoursesByTypeWithParentId(TYTCoursesOld, SectionCourseType.SosyalBilimler));
        TYTCoursesNew.add(mSosyalBilimlerCourses);

        MSectionCourse mTemelMatematikCourses = new MSectionCourse(groupCoursesByTypeWithParentId(TYTCoursesOld, SectionCourseType.TemelMatematik));
        TYTCoursesNew.add(mTemelMatematikCourses);

        MSectionCourse mFenBilimleriCourses = new MSectionCourse(groupCoursesByTypeWithParentId(TYTCoursesOld, SectionCourseType.FenBilimleri));
        TYTCoursesNew.add(mFenBilimleriCourses);
    }

    /**
     * Builds exactly eleven AYT groups, in the order of rows 5 to 15, matching each leaf by its
     * own id rather than by parentID. FelsefeGrubu and MatematikGrubu each gather several ids
     * through groupCoursesByTypeWithId.
     */
    private void groupAYTCoursesNew(ArrayList<MSectionCourse> AYTCoursesOld) {

        AYTCoursesNew.clear();

        MSectionCourse mTurkDiliVeEdebiyatiCourses = new MSectionCourse(groupCoursesByTypeWithId(AYTCoursesOld, SectionCourseType.TurkDiliVeEdebiyati));
        AYTCoursesNew.add(mTurkDiliVeEdebiyatiCourses);

        MSectionCourse mTarih1Courses = new MSectionCourse(groupCoursesByTypeWithId(AYTCoursesOld, SectionCourseType.Tarih1));
        AYTCoursesNew.add(mTarih1Courses);

        MSectionCourse mCografya1Courses = new MSectionCourse(groupCoursesByTypeWithId(AYTCoursesOld, SectionCourseType.Cografya1));
        AYTCoursesNew.add(mCografya1Courses);

        MSectionCourse mTarih2Courses = new MSectionCourse(groupCoursesByTypeWithId(AYTCoursesOld, SectionCourseType.Tarih2));
        AYTCoursesNew.add(mTarih2Courses);

        MSectionCourse mCografya2Courses = new MSectionCourse(groupCoursesByTypeWithId(AYTCoursesOld, SectionCourseType.Cografya2));
        AYTCoursesNew.add(mCografya2Courses);

        MSectionCourse mFelsefeGrubuCourses = new MSectionCourse(groupCoursesByTypeWithId(AYTCoursesOld, SectionCourseType.FelsefeGrubu));
        AYTCoursesNew.add(mFelsefeGrubuCourses);

        MSectionCourse mDKABEkFelsefeGrubuCourses = new MSectionCourse(groupCoursesByTypeWithId(AYTCoursesOld, SectionCourseType.DinKulturuVeAhlakBilgisi));
        AYTCoursesNew.add(mDKABEkFelsefeGrubuCourses);

        MSectionCourse mMatematikCourses = new MSectionCourse(groupCoursesByTypeWithId(AYTCoursesOld, SectionCourseType.MatematikGrubu));
        AYTCoursesNew.add(mMatematikCourses);

        MSectionCourse mFizikCourses = new MSectionCourse(groupCoursesByTypeWithId(AYTCoursesOld, SectionCourseType.Fizik));
        AYTCoursesNew.add(mFizikCourses);

        MSectionCourse mKimyaCourses = new MSectionCourse(groupCoursesByTypeWithId(AYTCoursesOld, SectionCourseType.Kimya));
        AYTCoursesNew.add(mKimyaCourses);

        MSectionCourse mBiyolojiCourses = new MSectionCourse(groupCoursesByTypeWithId(AYTCoursesOld, SectionCourseType.Biyoloji));
        AYTCoursesNew.add(mBiyolojiCourses);
    }

    /**
     * Nine HBS groups for rows 16 to 24, matched by id. Nine is the count
     * setHbsCorectAndWrongCounts checks for.
     */
    private void groupHBSCoursesNew(ArrayList<MSectionCourse> HBSCoursesOld) {

        HBSCoursesNew.clear();

        MSectionCourse mTurkDiliVeEdebiyatiCourses = new MSectionCourse(groupCoursesByTypeWithId(HBSCoursesOld, SectionCourseType.HbsTurkDiliVeEdebiyati));
        this.HBSCoursesNew.add(mTurkDiliVeEdebiyatiCourses);

        MSectionCourse mTarihCourses = new MSectionCourse(groupCoursesByTypeWithId(HBSCoursesOld, SectionCourseType.HbsTarih));
        this.HBSCoursesNew.add(mTarihCourses);

        MSectionCourse mCografyaCourses = new MSectionCourse(groupCoursesByTypeWithId(HBSCoursesOld, SectionCourseType.HbsCografya));
        this.HBSCoursesNew.add(mCografyaCourses);

        MSectionCourse mFelsefeGrubuCourses = new MSectionCourse(groupCoursesByTypeWithId(HBSCoursesOld, SectionCourseType.HbsFelsefeGrubu));
        this.HBSCoursesNew.add(mFelsefeGrubuCourses);

        MSectionCourse mDKABEkFelsefeGrubuCourses = new MSectionCourse(groupCoursesByTypeWithId(HBSCoursesOld, SectionCourseType.HbsDinKulturuVeAhlakBilgisi));
        this.HBSCoursesNew.add(mDKABEkFelsefeGrubuCourses);

        MSectionCourse mMatematikCourses = new MSectionCourse(groupCoursesByTypeWithId(HBSCoursesOld, SectionCourseType.HbsMatematik));
        this.HBSCoursesNew.add(mMatematikCourses);

        MSectionCourse mFizikCourses = new MSectionCourse(groupCoursesByTypeWithId(HBSCoursesOld, SectionCourseType.HbsFizik));
        this.HBSCoursesNew.add(mFizikCourses);

        MSectionCourse mKimyaCourses = new MSectionCourse(groupCoursesByTypeWithId(HBSCoursesOld, SectionCourseType.HbsKimya));
        this.HBSCoursesNew.add(mKimyaCourses);

        MSectionCourse mBiyolojiCourses = new MSectionCourse(groupCoursesByTypeWithId(HBSCoursesOld, SectionCourseType.HbsBiyoloji));
        this.HBSCoursesNew.add(mBiyolojiCourses);
    }

    /**
     * Keeps the input order. A course whose parentID maps to another type is skipped, and an empty
     * input gives an empty list.
     */
    private ArrayList<MSectionCourse> groupCoursesByTypeWithParentId(ArrayList<MSectionCourse> oldCourses, SectionCourseType type) {
        ArrayList<MSectionCourse> newCourses = new ArrayList<>();

        for (MSectionCourse course : oldCourses) {
            if (SectionCourseType.getByValue(course.parentID) == type) {
                newCourses.add(course);
            }
        }

        return newCourses;
    }

    /**
     * Matches by course id and keeps the input order. Each course is compared against the member
     * types of the requested group, and a course is added once for every member type its id maps
     * to.
     */
    private ArrayList<MSectionCourse> groupCoursesByTypeWithId(ArrayList<MSectionCourse> oldCourses, SectionCourseType type) {
        ArrayList<MSectionCourse> newCourses = new ArrayList<>();

        for (MSectionCourse course : oldCourses) {

            // Group types collect the courses of several ids
            if (type == SectionCourseType.FelsefeGrubu) {
                if (SectionCourseType.getByValue(course.id) == SectionCourseType.Felsefe) {
                    newCourses.add(course);
                }
                if (SectionCourseType.getByValue(course.id) == SectionCourseType.Psikoloji) {
                    newCourses.add(course);
                }
                if (SectionCourseType.getByValue(course.id) == SectionCourseType.Sosyoloji) {
                    newCourses.add(course);
                }
                if (SectionCourseType.getByValue(course.id) == SectionCourseType.Mantik) {
                    newCourses.add(course);
                }
            } else if (type == SectionCourseType.MatematikGrubu) {
                if (SectionCourseType.getByValue(course.id) == SectionCourseType.Matematik) {
                    newCourses.add(course);
                }
                if (SectionCourseType.getByValue(course.id) == SectionCourseType.Geometri) {
                    newCourses.add(course);
                }
            } else {
                if (SectionCourseType.getByValue(course.id) == type) {
                    newCourses.add(course);
                }
            }
        }

        return newCourses;
    }

    /**
     * Second and last fetch stage for students, reached from getExamNetTYT or loadDefaultDataTYT.
     * Without both AYT ids it loads the default AYT courses, which end in the same steps as a
     * success here.
     */
    private void getExamNetAYT() {

        if (this.examIdAYT == null || this.applicationIdAYT == null) {
            loadDefaultDataAYT();
        } else {
            showProgressDialog(false);
            FrontEndAPI.getCommonExamNet("AYT", applicationIdAYT, examIdAYT, new OnCommonExamNetResultListener() {
                @Override
                public void onFail(@NotNull HTTPStatusCode statusCode) {
                    dismissProgressDialog();
                    showErrorView("Veriler alınırken bir hata meydana geldi.");
                }

                @Override
                public void onGetData(@NotNull MCommonExamNetResult commonExamNetResult) {
                    dismissProgressDialog();

                    applicationIdAYT = null;
                    examIdAYT = null;

                    if (commonExamNetResult.perfFinishDate > perfFinishDate) {
                        perfFinishDate = commonExamNetResult.perfFinishDate;
                        obp = commonExamNetResult.userExamConfig.achievementPoint / 5.0;
                        lastYearPlaced = commonExamNetResult.userExamConfig.placed;
                        tvDiplomaNotu.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(obp));
                        tvOBP.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(obp * 5));
                    }

                    ArrayList<MSectionCourse> mSectionCourses = new ArrayList<>();

                    for (int i = 0; i < commonExamNetResult.identifyPoint.sectionCourse.childSectionCourseList.size(); i++) {
                        mSectionCourses.addAll(commonExamNetResult.identifyPoint.sectionCourse.childSectionCourseList.get(i).childSectionCourseList);
                    }

                    // With both group lists in place, the steps are: flatten them into courses,
                    // fill the correct and wrong rows, send the calculation, then empty the shared
                    // list. setCourses must come after the AYT grouping, or courses would lack the
                    // AYT leaves.
                    groupAYTCoursesNew(mSectionCourses);

                    setCourses();
                    setCorectAndWrongCounts(TYTCoursesNew, AYTCoursesNew);
                    calculate(courses);
                    courses.clear();
                }
            });
        }
    }

    /**
     * Teacher and parent copy of getExamNetAYT. It sends the student id and otherwise ends in the
     * same flatten, display and calculation steps.
     */
    private void getExamNetAYTforTeacher(String studentID) {

        if (this.examIdAYT == null || this.applicationIdAYT == null) {
            loadDefaultDataAYT();
        } else {
            showProgressDialog(false);
            FrontEndAPI.getCommonExamNet("AYT", applicationIdAYT, examIdAYT, studentID, new OnCommonExamNetResultListener() {
                @Override
                public void onFail(@NotNull HTTPStatusCode statusCode) {
                    dismissProgressDialog();
                    showErrorView("Veriler alınırken bir hata meydana geldi.");
                }

                @Override
                public void onGetData(@NotNull MCommonExamNetResult commonExamNetResult) {
                    dismissProgressDialog();

                    applicationIdAYT = null;
                    examIdAYT = null;

                    if (commonExamNetResult.perfFinishDate > perfFinishDate) {
                        perfFinishDate = commonExamNetResult.perfFinishDate;
                        obp = commonExamNetResult.userExamConfig.achievementPoint / 5.0;
                        lastYearPlaced = commonExamNetResult.userExamConfig.placed;
                        tvDiplomaNotu.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(obp));
                        tvOBP.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(obp * 5));
                    }

                    ArrayList<MSectionCourse> mSectionCourses = new ArrayList<>();

                    for (int i = 0; i < commonExamNetResult.identifyPoint.sectionCourse.childSectionCourseList.size(); i++) {
                        mSectionCourses.addAll(commonExamNetResult.identifyPoint.sectionCourse.childSectionCourseList.get(i).childSectionCourseList);
                    }

                    groupAYTCoursesNew(mSectionCourses);

                    setCourses();
                    setCorectAndWrongCounts(TYTCoursesNew, AYTCoursesNew);
                    calculate(courses);
                    courses.clear();

                }
            });
        }
    }

    /**
     * Fills the score and rank labels for each result, keyed on pointName. Names outside the eight
     * cases are skipped, and labels with no matching result keep their text. With a rank object
     * and a count it shows the point and rank/count; with only the count, dashes and -/count; with
     * neither, dashes and "- / -".
     */
    private void setRanks(ArrayList<MPointCalculateResult> list) {
        for (MPointCalculateResult mPointCalculateResult : list) {
            if (mPointCalculateResult.userGuidenceRank != null && mPointCalculateResult.countByPastExamData != null) {
                // Numbers are grouped with US commas and the commas then turned into dots, so
                // 1234567 becomes 1,234,567 and then 1.234.567, whatever the device locale.
                String userRank = NumberFormat.getNumberInstance(Locale.US).format(mPointCalculateResult.userGuidenceRank.userRank).replace(',', '.');
                String countByPastExamData = NumberFormat.getNumberInstance(Locale.US).format(mPointCalculateResult.countByPastExamData).replace(',', '.');

                switch (mPointCalculateResult.pointName) {
                    case "TYT":
                        // %.5f uses the default locale, so the score's decimal separator follows
                        // the device while rank grouping always uses dots.
                        tvTYTPuani.setText(String.format("%.5f", mPointCalculateResult.userGuidenceRank.userPoint));
                        tvTYTBasariSirasi.setText(getColoredSpannedForRank(userRank, countByPastExamData));
                        break;
                    case "SAY":
                        tvSAYPuani.setText(String.format("%.5f", mPointCalculateResult.userGuidenceRank.userPoint));
                        tvSAYBasariSirasi.setText(getColoredSpannedForRank(userRank, countByPastExamData));
                        break;
                    // The point names here contain Ö, so a name spelled with a plain O falls
                    // through the switch.
                    case "SÖZ":
                        tvSOZPuani.setText(String.format("%.5f", mPointCalculateResult.userGuidenceRank.userPoint));
                        tvSOZBasariSirasi.setText(getColoredSpannedForRank(userRank, countByPastExamData));
                        break;
                    case "EA":
                        tvEAPuani.setText(String.format("%.5f", mPointCalculateResult.userGuidenceRank.userPoint));
                        tvEABasariSirasi.setText(getColoredSpannedForRank(userRank, countByPastExamData));
                        break;
                    case "Y-TYT":
                        tvYTYTPuani.setText(String.format("%.5f", mPointCalculateResult.userGuidenceRank.userPoint));
                        tvYTYTBasariSirasi.setText(getColoredSpannedForRank(userRank, countByPastExamData));
                        break;
                    case "Y-SAY":
                        tvYSAYPauni.setText(String.format("%.5f", mPointCalculateResult.userGuidenceRank.userPoint));
                        tvYSAYBasariSirasi.setText(getColoredSpannedForRank(userRank, countByPastExamData));
                        break;
                    case "Y-SÖZ":
                        tvYSOZPuani.setText(String.format("%.5f", mPointCalculateResult.userGuidenceRank.userPoint));
                        tvYSOZBasariSirasi.setText(getColoredSpannedForRank(userRank, countByPastExamData));
                        break;
                    case "Y-EA":
                        tvYEAPuani.setText(String.format("%.5f", mPointCalculateResult.userGuidenceRank.userPoint));
                        tvYEABasariSirasi.setText(getColoredSpannedForRank(userRank, countByPastExamData));
                        break;
                }
            } else if (mPointCalculateResult.countByPastExamData != null) {
                String countByPastExamData = NumberFormat.getNumberInstance(Locale.US).format(mPointCalculateResult.countByPastExamData).replace(',', '.');

                switch (mPointCalculateResult.pointName) {
                    case "TYT":
                        tvTYTPuani.setText("---");
                        tvTYTBasariSirasi.setText(getColoredSpannedForRank("-", countByPastExamData));
                        break;
                    case "SAY":
                        tvSAYPuani.setText("---");
                        tvSAYBasariSirasi.setText(getColoredSpannedForRank("-", countByPastExamData));
                        break;
                    case "SÖZ":
                        tvSOZPuani.setText("---");
                        tvSOZBasariSirasi.setText(getColoredSpannedForRank("-", countByPastExamData));
                        break;
                    case "EA":
                        tvEAPuani.setText("---");
                        tvEABasariSirasi.setText(getColoredSpannedForRank("-", countByPastExamData));
                        break;
                    case "Y-TYT":
                        tvYTYTPuani.setText("---");
                        tvYTYTBasariSirasi.setText(getColoredSpannedForRank("-", countByPastExamData));
                        break;
                    case "Y-SAY":
                        tvYSAYPauni.setText("---");
                        tvYSAYBasariSirasi.setText(getColoredSpannedForRank("-", countByPastExamData));
                        break;
                    case "Y-SÖZ":
                        tvYSOZPuani.setText("---");
                        tvYSOZBasariSirasi.setText(getColoredSpannedForRank("-", countByPastExamData));
                        break;
                    case "Y-EA":
                        tvYEAPuani.setText("---");
                        tvYEABasariSirasi.setText(getColoredSpannedForRank("-", countByPastExamData));
                        break;
                }
            } else {
                switch (mPointCalculateResult.pointName) {
                    case "TYT":
                        tvTYTPuani.setText("---");
                        tvTYTBasariSirasi.setText("- / -");
                        break;
                    case "SAY":
                        tvSAYPuani.setText("---");
                        tvSAYBasariSirasi.setText("- / -");
                        break;
                    case "SÖZ":
                        tvSOZPuani.setText("---");
                        tvSOZBasariSirasi.setText("- / -");
                        break;
                    case "EA":
                        tvEAPuani.setText("---");
                        tvEABasariSirasi.setText("- / -");
                        break;
                    case "Y-TYT":
                        tvYTYTPuani.setText("---");
                        tvYTYTBasariSirasi.setText("- / -");
                        break;
                    case "Y-SAY":
                        tvYSAYPauni.setText("---");
                        tvYSAYBasariSirasi.setText("- / -");
                        break;
                    case "Y-SÖZ":
                        tvYSOZPuani.setText("---");
                        tvYSOZBasariSirasi.setText("- / -");
                        break;
                    case "Y-EA":
                        tvYEAPuani.setText("---");
                        tvYEABasariSirasi.setText("- / -");
                        break;
                }
            }
        }
    }

    /**
     * Writes the correct and wrong counts of the four TYT groups to rows 1 to 4 and of the eleven
     * AYT groups to rows 5 to 15. Each half runs only at its exact size, so a list of another
     * length leaves that half untouched instead of reading out of range.
     */
    private void setCorectAndWrongCounts(ArrayList<MSectionCourse> TYTCoursesNew, ArrayList<MSectionCourse> AYTCoursesNew) {

        if (TYTCoursesNew.size() == 4) {
            tvDogru1.setText(String.valueOf(TYTCoursesNew.get(0).correctCount));
            tvDogru2.setText(String.valueOf(TYTCoursesNew.get(1).correctCount));
            tvDogru3.setText(String.valueOf(TYTCoursesNew.get(2).correctCount));
            tvDogru4.setText(String.valueOf(TYTCoursesNew.get(3).correctCount));
            tvYanlis1.setText(String.valueOf(TYTCoursesNew.get(0).wrongCount));
            tvYanlis2.setText(String.valueOf(TYTCoursesNew.get(1).wrongCount));
            tvYanlis3.setText(String.valueOf(TYTCoursesNew.get(2).wrongCount));
            tvYanlis4.setText(String.valueOf(TYTCoursesNew.get(3).wrongCount));
        }

        if (AYTCoursesNew.size() == 11) {
            tvDogru5.setText(String.valueOf(AYTCoursesNew.get(0).correctCount));
            tvDogru6.setText(String.valueOf(AYTCoursesNew.get(1).correctCount));
            tvDogru7.setText(String.valueOf(AYTCoursesNew.get(2).correctCount));
            tvDogru8.setText(String.valueOf(AYTCoursesNew.get(3).correctCount));
            tvDogru9.setText(String.valueOf(AYTCoursesNew.get(4).correctCount));
            tvDogru10.setText(String.valueOf(AYTCoursesNew.get(5).correctCount));
            tvDogru11.setText(String.valueOf(AYTCoursesNew.get(6).correctCount));
            tvDogru12.setText(String.valueOf(AYTCoursesNew.get(7).correctCount));
            tvDogru13.setText(String.valueOf(AYTCoursesNew.get(8).correctCount));
            tvDogru14.setText(String.valueOf(AYTCoursesNew.get(9).correctCount));
            tvDogru15.setText(String.valueOf(AYTCoursesNew.get(10).correctCount));
            tvYanlis5.setText(String.valueOf(AYTCoursesNew.get(0).wrongCount));
            tvYanlis6.setText(String.valueOf(AYTCoursesNew.get(1).wrongCount));
            tvYanlis7.setText(String.valueOf(AYTCoursesNew.get(2).wrongCount));
            tvYanlis8.setText(String.valueOf(AYTCoursesNew.get(3).wrongCount));
            tvYanlis9.setText(String.valueOf(AYTCoursesNew.get(4).wrongCount));
            tvYanlis10.setText(String.valueOf(AYTCoursesNew.get(5).wrongCount));
            tvYanlis11.setText(String.valueOf(AYTCoursesNew.get(6).wrongCount));
            tvYanlis12.setText(String.valueOf(AYTCoursesNew.get(7).wrongCount));
            tvYanlis13.setText(String.valueOf(AYTCoursesNew.get(8).wrongCount));
            tvYanlis14.setText(String.valueOf(AYTCoursesNew.get(9).wrongCount));
            tvYanlis15.setText(String.valueOf(AYTCoursesNew.get(10).wrongCount));
        }

    }

    /**
     * Fills rows 16 to 24 from the nine HBS groups, only when exactly nine are present.
     */
    private void setHbsCorectAndWrongCounts(ArrayList<MSectionCourse> HbsCourses) {

        if (HbsCourses.size() == 9) {
            tvDogru16.setText(String.valueOf(HbsCourses.get(0).correctCount));
            tvDogru17.setText(String.valueOf(HbsCourses.get(1).correctCount));
            tvDogru18.setText(String.valueOf(HbsCourses.get(2).correctCount));
            tvDogru19.setText(String.valueOf(HbsCourses.get(3).correctCount));
            tvDogru20.setText(String.valueOf(HbsCourses.get(4).correctCount));
            tvDogru21.setText(String.valueOf(HbsCourses.get(5).correctCount));
            tvDogru22.setText(String.valueOf(HbsCourses.get(6).correctCount));
            tvDogru23.setText(String.valueOf(HbsCourses.get(7).correctCount));
            tvDogru24.setText(String.valueOf(HbsCourses.get(8).correctCount));

            tvYanlis16.setText(String.valueOf(HbsCourses.get(0).wrongCount));
            tvYanlis17.setText(String.valueOf(HbsCourses.get(1).wrongCount));
            tvYanlis18.setText(String.valueOf(HbsCourses.get(2).wrongCount));
            tvYanlis19.setText(String.valueOf(HbsCourses.get(3).wrongCount));
            tvYanlis20.setText(String.valueOf(HbsCourses.get(4).wrongCount));
            tvYanlis21.setText(String.valueOf(HbsCourses.get(5).wrongCount));
            tvYanlis22.setText(String.valueOf(HbsCourses.get(6).wrongCount));
            tvYanlis23.setText(String.valueOf(HbsCourses.get(7).wrongCount));
            tvYanlis24.setText(String.valueOf(HbsCourses.get(8).wrongCount));
        }
    }

    /**
     * Switches the table to net mode first, then writes each group's net in the device locale's
     * format; for example, 12.5 shows as 12,5 in a locale with comma decimals. Same size checks
     * and row mapping as setCorectAndWrongCounts.
     */
    private void setNetCounts(ArrayList<MSectionCourse> TYTCoursesNew, ArrayList<MSectionCourse> AYTCoursesNew) {

        this.changeNetShowing();

        if (TYTCoursesNew.size() == 4) {
            tvDogru1.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(TYTCoursesNew.get(0).net));
            tvDogru2.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(TYTCoursesNew.get(1).net));
            tvDogru3.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(TYTCoursesNew.get(2).net));
            tvDogru4.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(TYTCoursesNew.get(3).net));
        }

        if (AYTCoursesNew.size() == 11) {
            tvDogru5.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(AYTCoursesNew.get(0).net));
            tvDogru6.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(AYTCoursesNew.get(1).net));
            tvDogru7.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(AYTCoursesNew.get(2).net));
            tvDogru8.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(AYTCoursesNew.get(3).net));
            tvDogru9.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(AYTCoursesNew.get(4).net));
            tvDogru10.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(AYTCoursesNew.get(5).net));
            tvDogru11.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(AYTCoursesNew.get(6).net));
            tvDogru12.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(AYTCoursesNew.get(7).net));
            tvDogru13.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(AYTCoursesNew.get(8).net));
            tvDogru14.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(AYTCoursesNew.get(9).net));
            tvDogru15.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(AYTCoursesNew.get(10).net));
        }
    }

    /**
     * Loads the default TYT section courses and then continues the chain by role. A user who is
     * neither student, teacher nor parent does not reach the AYT step from here. A failure offers a retry
     * of this same call.
     */
    private void loadDefaultDataTYT() {

        showProgressDialog(false);

        CourseAPI.getSectionCourseResult("TYT", false, new OnSectionCourseResultListener() {
            @Override
            public void onFail(@NotNull HTTPStatusCode statusCode) {
                dismissProgressDialog();
                showErrorView("Veriler alınırken bir hata meydana geldi.", statusCode.getValue(), () -> loadDefaultDataTYT());
            }

            @Override
            public void onGetData(@NotNull MSectionCourseResult sectionCourseResult) {
                dismissProgressDialog();
                // The returned list is grouped without flattening, so each entry is matched by its
                // own parentID.
                groupTYTCoursesNew(sectionCourseResult.sectionCourse);

                if (AppPrefManager.isUserStudent()) {
                    getExamNetAYT();
                } else if (AppPrefManager.isUserTeacher() || AppPrefManager.isUserParent()) {
                    getExamNetAYTforTeacher(studentID);
                }
            }
        });
    }

    /**
     * Default AYT section courses take the place of the AYT fetch. The list is grouped as is by
     * id, and the chain then ends as in getExamNetAYT, for any role. A failure offers a retry of
     * this same call.
     */
    private void loadDefaultDataAYT() {

        showProgressDialog(false);

        CourseAPI.getSectionCourseResult("AYT", false, new OnSectionCourseResultListener() {
            @Override
            public void onFail(@NotNull HTTPStatusCode statusCode) {
                dismissProgressDialog();
                showErrorView("Veriler alınırken bir hata meydana geldi.", statusCode.getValue(), () -> loadDefaultDataAYT());
            }

            @Override
            public void onGetData(@NotNull MSectionCourseResult sectionCourseResult) {
                dismissProgressDialog();
                groupAYTCoursesNew(sectionCourseResult.sectionCourse);

                setCourses();
                setCorectAndWrongCounts(TYTCoursesNew, AYTCoursesNew);
                calculate(courses);
                courses.clear();
            }
        });
    }

    /**
     * Writes each subject label with its bracketed question count in the secondary style. The
     * counts are fixed strings and do not come from the fetched data.
     */
    private void setNumberOfQuestionsAsCustomStyle() {

        tvTurkce.setText(getColoredSpannedForNumberOfQuestion("Türkçe", "(40)"));
        tvSosyalBilimler.setText(getColoredSpannedForNumberOfQuestion("Sosyal Bilimler", "(20)"));
        tvTemelMatematik.setText(getColoredSpannedForNumberOfQuestion("Temel Matematik", "(40)"));
        tvFenBilimleri.setText(getColoredSpannedForNumberOfQuestion("Fen Bilimleri", "(20)"));
        tvTurkDiliVeEdebiyati.setText(getColoredSpannedForNumberOfQuestion("Türk Dili ve Edebiyatı", "(24)"));
        tvTarih1.setText(getColoredSpannedForNumberOfQuestion("Tarih-1", "(10)"));
        tvCografya1.setText(getColoredSpannedForNumberOfQuestion("Coğrafya-1", "(6)"));
        tvTarih.setText(getColoredSpannedForNumberOfQuestion("Tarih", "(11)"));
        tvCografya2.setText(getColoredSpannedForNumberOfQuestion("Coğrafya-2", "(11)"));
        tvFelsefeGrubu.setText(getColoredSpannedForNumberOfQuestion("Felsefe Grubu", "(12)"));
        tvDKAB_EkFelsefeGrubu.setText(getColoredSpannedForNumberOfQuestion("DKAB/Ek Felsefe Grubu", "(6)"));
        tvMatematik.setText(getColoredSpannedForNumberOfQuestion("Matematik", "(40)"));
        tvFizik.setText(getColoredSpannedForNumberOfQuestion("Fizik", "(14)"));
        tvKimya.setText(getColoredSpannedForNumberOfQuestion("Kimya", "(13)"));
        tvBiyoloji.setText(getColoredSpannedForNumberOfQuestion("Biyoloji", "(13)"));
    }

    /**
     * Same styling for the HBS table, with its own fixed counts.
     */
    private void setHbsNumberOfQuestionsAsCustomStyle() {

        tvHbsTurkDiliVeEdebiyati.setText(getColoredSpannedForNumberOfQuestion("Türk Dili ve Edebiyatı", "(40)"));
        tvHbsTarih.setText(getColoredSpannedForNumberOfQuestion("Tarih", "(15)"));
        tvHbsCografya.setText(getColoredSpannedForNumberOfQuestion("Coğrafya", "(12)"));
        tvHbsFelsefeGrubu.setText(getColoredSpannedForNumberOfQuestion("Felsefe Grubu", "(8)"));
        tvHbsDKAP_EkFelsefeGrubu.setText(getColoredSpannedForNumberOfQuestion("DKAB / Ek Felsefe Grubu", "(5)"));
        tvHbsMatematik.setText(getColoredSpannedForNumberOfQuestion("Matematik", "(40)"));
        tvHbsFizik.setText(getColoredSpannedForNumberOfQuestion("Fizik", "(14)"));
        tvHbsKimya.setText(getColoredSpannedForNumberOfQuestion("Kimya", "(13)"));
        tvHbsBiyoloji.setText(getColoredSpannedForNumberOfQuestion("Biyoloji", "(13)"));
    }

    /**
     * Joins the name and count with a space and styles everything from the last space to the end.
     * The styled part is therefore the space plus the bracket, even for names that contain spaces:
     * "Türk Dili ve Edebiyatı (24)" styles " (24)".
     */
    private SpannableStringBuilder getColoredSpannedForNumberOfQuestion(String text1, String text2) {

        String text = text1 + " " + text2;
        SpannableStringBuilder str = new SpannableStringBuilder(text);

        int start = text.lastIndexOf(' ');
        int end = text.length();

        // The color is resolved from a theme attribute of this activity, so it follows the theme
        // in use.
        str.setSpan(new ForegroundColorSpan(UtilsKotlin.Companion.getColorFromAttr(this, R.attr.color_main_text_variant_3)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return str;
    }

    /**
     * Builds rank/count with no spaces and colors from the first slash to the end. Example: 12.345
     * and 2.500.000 give 12.345/2.500.000, with /2.500.000 colored. indexOf finds the joining
     * slash as long as the first text has none.
     */
    private SpannableStringBuilder getColoredSpannedForRank(String text1, String text2) {

        String text = text1 + "/" + text2;
        SpannableStringBuilder str = new SpannableStringBuilder(text);

        int start = text.indexOf('/');
        int end = text.length();

        str.setSpan(new ForegroundColorSpan(UtilsKotlin.Companion.getColorFromAttr(this, R.attr.color_main_text_variant_3)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return str;
    }

    /**
     * Turns the table into a single value column: the header reads Net and wrong-count views 0 to
     * 15 are hidden. The HBS views 16 to 24 are untouched, and nothing in this class makes the
     * hidden views visible again.
     */
    private void changeNetShowing() {

        tvDogru0.setText("Net");

        tvYanlis0.setVisibility(View.GONE);
        tvYanlis1.setVisibility(View.GONE);
        tvYanlis2.setVisibility(View.GONE);
        tvYanlis3.setVisibility(View.GONE);
        tvYanlis4.setVisibility(View.GONE);
        tvYanlis5.setVisibility(View.GONE);
        tvYanlis6.setVisibility(View.GONE);
        tvYanlis7.setVisibility(View.GONE);
        tvYanlis8.setVisibility(View.GONE);
        tvYanlis9.setVisibility(View.GONE);
        tvYanlis10.setVisibility(View.GONE);
        tvYanlis11.setVisibility(View.GONE);
        tvYanlis12.setVisibility(View.GONE);
        tvYanlis13.setVisibility(View.GONE);
        tvYanlis14.setVisibility(View.GONE);
        tvYanlis15.setVisibility(View.GONE);
    }
}
