/*
 * Shows one learning module at a time. It reads the mode and IDs from the launching Intent and
 * fetches one of three things: a course content tree, a question-approach list, or a homework
 * favourite list. The chosen item fills the main area, while a bottom sheet lists all items.
 * Lecture and question-approach modes keep their data in courseInfoContent and step through its
 * flattened allContents by currentContentIndex. Homework mode steps through currentResourceList by
 * its prev/next links. Opening an item either swaps the fragment tracked in lastFragment or starts
 * an exam through MainExamHolder, and a broadcast receiver writes state changes back into
 * courseInfoContent and refreshes progress.
 */
package com.velmevex.sebit.Controller.Common.ModuleGroup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Common.ModuleGroup.Fragments.CourseContentFragment;
import com.velmevex.sebit.Controller.Common.ModuleGroup.Fragments.CriticalQuestionFragment;
import com.velmevex.sebit.Controller.Common.ModuleGroup.Fragments.FavouriteListContentFragment;
import com.velmevex.sebit.Controller.Common.ModuleGroup.Fragments.ModuleVideoFragment;
import com.velmevex.sebit.Controller.Common.ModuleGroup.Fragments.PDFViewerFragment;
import com.velmevex.sebit.Controller.Student.Dialog.ChangeCourseStrategyDialog;
import com.velmevex.sebit.Controller.Student.Review.ReviewListFragment;
import com.velmevex.sebit.CustomControl.CourseDetailProgressBar;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.SquareLinearLayout;
import com.velmevex.sebit.Model.Enums.ContentItemType;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.FavouriteListResourceType;
import com.velmevex.sebit.Model.Enums.Feedback.FeedbackMainType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ModuleMode;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Favourite.MFavouriteListResult;
import com.velmevex.sebit.Model.Favourite.MResourceList;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.Model.MQRExamListResult;
import com.velmevex.sebit.Model.MSearchResult;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.ExamAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseInfoContentResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnFavouriteListResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.VelmevexFontHelper;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

/**
 * Implements the retry callback of the error view, the item-picking callbacks of both bottom-sheet
 * list fragments and the strategy-change callback of the strategy dialog, so all of those call
 * back into this activity.
 */
public class ModuleContainerActivity extends BaseActivity implements ErrorView.OnTryAgainListener, CourseContentFragment.OnChangeContentListener,
        FavouriteListContentFragment.OnChangeContentListener, ChangeCourseStrategyDialog.OnChangeCourseStrategyListener {

    /**
     * updateButtonStatus dims these to half alpha when there is no neighbour rather than disabling
     * them, so clicks still reach onClickNext and onClickPrev, which check the bounds again
     * themselves.
     */
    private SquareLinearLayout btnNext;
    private SquareLinearLayout btnPrev;

    /**
     * Hidden for teachers in initViews, but updateProgress and updateProgressForHw still write to
     * it.
     */
    private CourseDetailProgressBar progressBar;
    private TextView tvNumberOfCompletedItem;
    private TextView tvNumberTotalItem;
    private RelativeLayout layContentController;

    /**
     * Controls the sheet holding the content list; its state drives back handling, landscape
     * hiding, the arrow icon and the deferred opening in the sheet callback.
     */
    private BottomSheetBehavior sheetBehavior;
    private String subjectID;
    private String favouriteListID;
    /**
     * Content ID to open first; getModuleData overwrites the empty default with the Intent extra,
     * which may be null, so every read checks for null and empty.
     */
    private String selectedItemID = "";
    private String originID;
    private String applicationId;
    /**
     * Set when an exam screen starts successfully; the next onResume expands the content sheet and
     * clears the flag, so coming back from an exam shows the list.
     */
    private boolean didOpenExam = false;
    private boolean filterForStrategy = false;
    private boolean openReviewContent = false;
    /**
     * Landing flag passed by openExam(String); defaults to true when the Intent carries no such
     * extra.
     */
    private boolean shouldOpenLending = true;
    /**
     * Whenever this is true, onResume finishes the activity, and it takes priority over the
     * didOpenExam handling.
     */
    private boolean fromCourseDetailOpen = false;
    private String courseName = "";
    private String courseSubjectName = "";
    private String examID;
    /**
     * Course model for lecture and question-approach modes, replaced by each load and reload and
     * null in homework mode; navigation, the options dialog, the progress bar and the broadcast
     * receiver all read it.
     */
    private MCourseInfoContentResult courseInfoContent;
    /**
     * Both are set in openLectureItem: the total from numberOfTotalContent and the index as the
     * position in allContents. With 5 items at index 4, next is blocked because 4 + 1 < 5 fails.
     */
    private int totalContentCount = 0;
    private int currentContentIndex = 0;
    /**
     * Homework data, only loaded in favourite-list mode; updateProgressForHw recounts it each
     * time.
     */
    private MFavouriteListResult favouriteListResult;
    /**
     * Element shown now; its isSelected flag is cleared when another element opens, so only one
     * element is marked at a time.
     */
    private MCourseInfoContentResult.MContentElement currentContentElement;
    /**
     * Current homework resource; its prev/next links decide both navigation and button alpha in
     * homework mode.
     */
    private MResourceList currentResourceList;
    /**
     * isHw switches prev/next to favourite-list links. examShowApproachToQuestion is cleared
     * before a favourite exam opens, copied to the exam holder when the exam starts, then reset to
     * true.
     */
    private boolean isHw, examShowApproachToQuestion = true;
    private TextView titleTextView;
    private TextView subjectNameTextView;
    private VelmevexFontImageView subjectNameIcon;
    private VelmevexFontImageView openSheetArrow;
    private MenuItem menuItemPassCourse;

    /**
     * Chosen in getModuleData from the moduleMod extra; it selects the loader, the title, the
     * sheet fragment, the retry path and whether the pass-course menu item is used.
     */
    private ModuleMode moduleMode;

    // Fragment referances
    private BaseFragment lastFragment;
    /**
     * Created in loadBottomSheet only for lecture and question-approach modes, so it stays null in
     * favourite-list mode.
     */
    private CourseContentFragment courseContentFragment;

    /**
     * Extras must be read before the mode switch, and initViews must run before titleTextView is
     * written. The keep-screen-on flag set here is cleared again in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_container);

        getModuleData();

        // Cached course report data is dropped every time this screen is created.
        CacheManager.getManager().clearCacheForCourseReports();

        initViews();
        showBackButton();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (moduleMode == ModuleMode.Lecture) {
            // Each mode sets a fixed title here; openLectureItem later replaces it with the opened
            // item's section title.
            titleTextView.setText("Konu Anlatımı");
            loadData();
        } else if (moduleMode == ModuleMode.QuestionApproachListMode) {
            titleTextView.setText("Sorulara Yaklaşım");
            loadQuestionApproachData();
        } else {
            // Any mode other than the two above is handled as homework, which also switches
            // prev/next to the favourite-list links.
            isHw = true;
            titleTextView.setText("Ödev");
            loadFavListData();
        }

        // Registered here and unregistered at the start of onDestroy, so the content-state
        // receiver lives exactly as long as the activity.
        registerBroadcast();
    }

    /**
     * Looks up the views, attaches the sheet callback and replaces the action bar contents with a
     * custom view holding the title, subject name and icon used by both item openers.
     */
    @Override
    protected void initViews() {
        layContentController = (RelativeLayout) findViewById(R.id.layContentController);
        openSheetArrow = (VelmevexFontImageView) findViewById(R.id.openSheetArrow);

        View bottomSheet = findViewById(R.id.bottomModalSheet);
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        sheetBehavior.addBottomSheetCallback(bottomSheetCallback);

        TextView contentCompletionTextSize = (TextView) findViewById(R.id.contentCompletionTextSize);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; setCustomView then attaches it to the action bar.
        View v = inflater.inflate(R.layout.layout_module_actionbar_custom_view, null);
        titleTextView = (TextView) v.findViewById(R.id.titleTextView);
        subjectNameTextView = (TextView) v.findViewById(R.id.subjectNameTextView);
        subjectNameIcon = (VelmevexFontImageView) v.findViewById(R.id.subjectNameIcon);
        actionBar.setCustomView(v);

        progressBar = (CourseDetailProgressBar) findViewById(R.id.progressBar);
        tvNumberOfCompletedItem = (TextView) findViewById(R.id.tvNumberOfCompletedItem);
        tvNumberTotalItem = (TextView) findViewById(R.id.tvNumberTotalItem);

        btnNext = (SquareLinearLayout) findViewById(R.id.btnNext);
        btnPrev = (SquareLinearLayout) findViewById(R.id.btnPrev);

        // INVISIBLE, unlike GONE, keeps the bar's space in the layout, so the controls around it
        // do not shift for teachers.
        if (AppPrefManager.isUserTeacher()) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Unregisters the receiver first so no state broadcast reaches the activity after destruction,
     * then calls onDestroy on the tracked content fragment directly.
     */
    @Override
    public void onDestroy() {
        unregisterBroadcast();
        super.onDestroy();

        // Let the screen turn off again
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (lastFragment != null) {
            lastFragment.onDestroy();
        }
    }

    /**
     * Back first collapses an expanded content sheet; only when the sheet is not expanded does it
     * leave the activity.
     */
    @Override
    public void onBackPressed() {
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * fromCourseDetailOpen is checked first; if it is false, a returning exam expands the sheet
     * once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (fromCourseDetailOpen) {
            finish();
        } else if (didOpenExam) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            didOpenExam = false;
        }
    }

    /**
     * Only lecture mode keeps a reference to the pass-course item, and it starts hidden;
     * showHidePassButton toggles it later.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (moduleMode == ModuleMode.Lecture) {
            menuItemPassCourse = menu.findItem(R.id.menuActionPassCourse);
            showHidePassButton(false);
        }
        return false;
    }

    /**
     * Does nothing until onCreateOptionsMenu has stored the item, so calls in other modes or
     * before the menu exists are ignored.
     */
    public void showHidePassButton(boolean show) {
        if (menuItemPassCourse != null) {
            menuItemPassCourse.setVisible(show);
        }
    }

    /**
     * The pass-course item opens the extras dialog with the current course content and subject,
     * passing this activity as listener; the base handler is still called for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == R.id.menuActionPassCourse) {
            CourseExtrasDialog.show(ModuleContainerActivity.this, courseInfoContent, subjectID, this);
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Landscape hides the content controls, ribbon, sheet and action bar and goes fullscreen.
     * Portrait brings them back with the sheet collapsed. Android only calls this when the
     * activity handles configuration changes itself.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int orientation = this.getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layContentController.setVisibility(View.GONE);
            findViewById(R.id.ribbonController).setVisibility(View.GONE);
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            getSupportActionBar().hide();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            layContentController.setVisibility(View.VISIBLE);
            findViewById(R.id.ribbonController).setVisibility(View.VISIBLE);
            getSupportActionBar().show();
            // Returning to portrait always leaves the sheet collapsed, whatever state it had
            // before rotating.
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    // OPTION 0 = Navigate to course content
    // OPTION 2 = Navigate to question approach
    // OTHER = Navigate to favourites
    private void getModuleData() {
        // Missing string extras come back null and missing booleans take the given defaults. So
        // courseName and courseSubjectName, which start as empty strings, can become null here.
        Intent extra = getIntent();
        if (extra != null) {
            subjectID = extra.getStringExtra("subjectID");
            favouriteListID = extra.getStringExtra("favouriteListID");
            selectedItemID = extra.getStringExtra("selectedItemID");
            originID = extra.getStringExtra("nodeOriginID");
            courseName = extra.getStringExtra("courseName");
            courseSubjectName = extra.getStringExtra("courseSubjectName");
            examID = extra.getStringExtra("examID");
            openReviewContent = extra.getBooleanExtra("openReviewContent", false);
            fromCourseDetailOpen = extra.getBooleanExtra("fromCourseDetailOpen", false);
            shouldOpenLending = extra.getBooleanExtra("shouldOpenLending", true);
            applicationId = extra.getStringExtra("applicationId");
            // The strategy filter comes from saved preferences, not from the Intent.
            filterForStrategy = AppPrefManager.getFilterContentListForStrategy();

            // A moduleMod of 0 gives lecture and 2 gives question approach; any other value, such
            // as 1, gives favourite-list mode, and a missing extra counts as 0.
            if (extra.getIntExtra("moduleMod", 0) == 0) moduleMode = ModuleMode.Lecture;
            else if (extra.getIntExtra("moduleMod", 0) == 2) moduleMode = ModuleMode.QuestionApproachListMode;
            else moduleMode = ModuleMode.FavoriteListMode;
        }
    }

    /**
     * Convenience overload that passes no selected item, no names and false for the course-detail
     * flag.
     */
    public static void startActivity(Context contex, String subjectID, String nodeOriginID, ModuleMode moduleMode) {
        startActivity(contex, subjectID, nodeOriginID, null, moduleMode, null, null, false);
    }

    /**
     * Opens a search hit in lecture mode: its school subject becomes the subject, its origin
     * subject the node origin, and its section the item to select.
     */
    public static void startActivity(Context contex, MSearchResult.MEventList courseResult) {
        startActivity(contex, courseResult.schoolSubjectID, courseResult.originSubjectID, courseResult.sectionID,
                ModuleMode.Lecture, null, null, false);
    }

    /**
     * Opens QR content in lecture mode, selecting its content ID and showing its node name as the
     * course name.
     */
    public static void startActivity(Context contex, MQRExamListResult.MQRCodeContent qrCodeContent) {
        startActivity(contex, qrCodeContent.nodeID, qrCodeContent.originNodeID, qrCodeContent.contentID,
                ModuleMode.Lecture, qrCodeContent.nodeName, null, false);
    }

    public static void startActivity(Context contex, String subjectID, String nodeOriginID, String selectedItemID, ModuleMode moduleMode) {
        startActivity(contex, subjectID, nodeOriginID, selectedItemID, moduleMode, null, null, false);
    }


    /**
     * Carries only the list ID and mode, so getModuleData leaves the other strings null and the
     * booleans at their defaults.
     */
    public static void startActivity(Context contex, String favListID, ModuleMode moduleMode){
        Intent intent = new Intent(contex, ModuleContainerActivity.class);
        intent.putExtra("favouriteListID", favListID);
        intent.putExtra("moduleMod", moduleMode.getValue());
        contex.startActivity(intent);
    }

    /**
     * examID is what loadQuestionApproachData requests when the mode is question approach.
     */
    public static void startActivity(Context contex, ModuleMode moduleMode, String examID) {
        Intent intent = new Intent(contex, ModuleContainerActivity.class);
        intent.putExtra("examID", examID);
        intent.putExtra("moduleMod", moduleMode.getValue());
        contex.startActivity(intent);
    }

    /**
     * Null strings are left out of the Intent, which getModuleData reads back as null anyway;
     * openedFromCourseDetail must be non-null because putExtra unboxes it to boolean.
     */
    public static void startActivity(Context contex, String subjectID, String nodeOriginID, String selectedItemID, ModuleMode moduleMode, String courseName,
                                     String courseSubjectName, Boolean openedFromCourseDetail) {
        Intent intent = new Intent(contex, ModuleContainerActivity.class);
        intent.putExtra("moduleMod", moduleMode.getValue());
        intent.putExtra("fromCourseDetailOpen", openedFromCourseDetail);

        if (subjectID != null) intent.putExtra("subjectID", subjectID);
        if (nodeOriginID != null) intent.putExtra("nodeOriginID", nodeOriginID);
        if (courseName != null) intent.putExtra("courseName", courseName);
        if (courseSubjectName != null) intent.putExtra("courseSubjectName", courseSubjectName);
        if (selectedItemID != null) intent.putExtra("selectedItemID", selectedItemID);

        contex.startActivity(intent);
    }

    /**
     * Same as the previous overload plus the landing flag and application ID. applicationId is
     * stored even when null, and a non-null value makes openExam use the application-aware exam
     * holder.
     */
    public static void startActivity(Context contex, String subjectID, String nodeOriginID, String selectedItemID, ModuleMode moduleMode,
           String courseName, String courseSubjectName, Boolean openedFromCourseDetail, Boolean shouldOpenLanding, String applicationId) {
        Intent intent = new Intent(contex, ModuleContainerActivity.class);
        intent.putExtra("moduleMod", moduleMode.getValue());
        intent.putExtra("fromCourseDetailOpen", openedFromCourseDetail);
        intent.putExtra("shouldOpenLending", shouldOpenLanding);
        intent.putExtra("applicationId", applicationId);

        if (subjectID != null) intent.putExtra("subjectID", subjectID);
        if (nodeOriginID != null) intent.putExtra("nodeOriginID", nodeOriginID);
        if (courseName != null) intent.putExtra("courseName", courseName);
        if (courseSubjectName != null) intent.putExtra("courseSubjectName", courseSubjectName);
        if (selectedItemID != null) intent.putExtra("selectedItemID", selectedItemID);

        contex.startActivity(intent);
    }

    /**
     * openReviewContent makes loadData open the first missing-content item instead of the first
     * item; this overload passes no selected item, which would otherwise take precedence.
     */
    public static void startActivity(Context contex, String subjectID, String nodeOriginID, ModuleMode moduleMode, boolean openReviewContent) {
        Intent intent = new Intent(contex, ModuleContainerActivity.class);
        intent.putExtra("moduleMod", moduleMode.getValue());
        intent.putExtra("openReviewContent", openReviewContent);

        if (subjectID != null) intent.putExtra("subjectID", subjectID);
        if (nodeOriginID != null) intent.putExtra("nodeOriginID", nodeOriginID);

        contex.startActivity(intent);
    }

    /**
     * Needs courseInfoContent to be loaded. It passes this activity as listener, so
     * didChangeStrategy reloads the content after a change.
     */
    public void showChangeStrategy() {
        ChangeCourseStrategyDialog.showCourseStrategy(this, courseInfoContent.getStrategyType(), courseSubjectName, subjectID, this);
    }

    /**
     * Does nothing until course content has arrived; otherwise it shows completed against total,
     * and the total after a slash, for example "/ 12".
     */
    public void updateProgress() {
        if (courseInfoContent != null) {
            progressBar.update(courseInfoContent.numberOfTotalCompletedContent, courseInfoContent.numberOfTotalContent);
            tvNumberTotalItem.setText("/ " + courseInfoContent.numberOfTotalContent);
        }
    }

    /**
     * Recounts completed and total items from the list before showing them; requires
     * favouriteListResult to be loaded.
     */
    public void updateProgressForHw() {
        favouriteListResult.calculateNumbers();
        progressBar.update(favouriteListResult.numberOfCompletedItems, favouriteListResult.numberOfItems);
        tvNumberTotalItem.setText("/ " + favouriteListResult.numberOfItems);
    }

    /**
     * Fetches content for the node origin and subject, prepares it and builds the sheet. It then
     * opens one item: the selected item, else the first missing-content item, else the first item
     * of the first non-empty sub-subject.
     */
    private void loadData() {
        showProgressDialog(false);

        CourseAPI.getCourseContent(originID, subjectID, new OnCourseInfoContentResultListener() {
            @Override
            public void onGetData(MCourseInfoContentResult result) {
                dismissProgressDialog();
                courseInfoContent = result;

                // With an explicit item to open, the strategy filter is not applied, so the full
                // list is prepared.
                if (selectedItemID != null && !selectedItemID.isEmpty()) {
                    courseInfoContent.prepareData(false);
                } else {
                    courseInfoContent.prepareData(filterForStrategy);
                }

                // The sheet fragment must exist before any item opens, because openLectureItem
                // writes the selection into courseContentFragment.
                updateProgress();
                loadBottomSheet();


                if (selectedItemID != null && !selectedItemID.isEmpty()) {
                    openSelectedContent();
                } else if (openReviewContent) {
                    openReviewContent();
                } else {
                    // Open first item
                    for (MCourseInfoContentResult.MSubSubject subSubject : courseInfoContent.subSubjects) {
                        if (subSubject.contents != null && subSubject.contents.size() > 0) {
                            MCourseInfoContentResult.MContentElement content = subSubject.contents.get(0);
                            // Type and status are copied from the element onto its inner content
                            // object, which is what openLectureItem branches on; index 1 is the
                            // first position shown to the user.
                            content.content.contentType = content.contentType;
                            content.content.status = content.status;
                            content.content.index = 1;

                            if (AppPrefManager.isUserTeacher()) {
                                // Teachers get the content list instead of an exam being opened
                                if (content.content.contentType == ContentItemType.ExamContent ||
                                        content.content.contentType == ContentItemType.OSYMQuestionContent) {
                                    onClickOpenCloseBottomSheet(null);
                                } else {
                                    openLectureItem(content);
                                }
                            } else {
                                // Students open the first item directly
                                openLectureItem(content);
                            }
                            // Stops after the first non-empty sub-subject, so only one item opens.
                            return;
                        }
                    }
                }
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                // A no-item result shows a fixed code of 911 with no retry listener; any other
                // failure shows the HTTP code and lets tryAgain reload by mode.
                dismissProgressDialog();
                if (statusCode == HTTPStatusCode.noItemFound) {
                    showErrorView("Ders içeriğinde bir hata var.", 911, null);
                } else {
                    showErrorView("Bir hata meydana geldi. Lütfen internet bağlantınızı kontrol ediniz!", statusCode.getValue(), ModuleContainerActivity.this);
                }
            }
        });
    }

    /**
     * Same flow as loadData, but it is fetched by examID and has no review-content branch.
     */
    private void loadQuestionApproachData() {
        ExamAPI.getExamQuestionApproach(examID, new OnCourseInfoContentResultListener() {
            @Override
            public void onGetData(MCourseInfoContentResult result) {
                courseInfoContent = result;

                if (selectedItemID != null && !selectedItemID.isEmpty()) {
                    courseInfoContent.prepareData(false);
                } else {
                    courseInfoContent.prepareData(filterForStrategy);
                }

                updateProgress();
                loadBottomSheet();


                if (selectedItemID != null && !selectedItemID.isEmpty()) {
                    openSelectedContent();
                } else {
                    // Open first item
                    for (MCourseInfoContentResult.MSubSubject subSubject : courseInfoContent.subSubjects) {
                        if (subSubject.contents != null && subSubject.contents.size() > 0) {
                            MCourseInfoContentResult.MContentElement content = subSubject.contents.get(0);
                            content.content.contentType = content.contentType;
                            content.content.status = content.status;
                            content.content.index = 1;

                            if (AppPrefManager.isUserTeacher()) {
                                // Teachers get the content list instead of an exam being opened
                                if (content.content.contentType == ContentItemType.ExamContent ||
                                        content.content.contentType == ContentItemType.OSYMQuestionContent) {
                                    onClickOpenCloseBottomSheet(null);
                                } else {
                                    openLectureItem(content);
                                }
                            } else {
                                // Students open the first item directly
                                openLectureItem(content);
                            }
                            return;
                        }
                    }
                }
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissProgressDialog();
                if (statusCode == HTTPStatusCode.noItemFound) {
                    showErrorView("Sorulara yaklaşım içeriğinde bir hata var.", 911, null);
                } else {
                    showErrorView("Bir hata meydana geldi. Lütfen internet bağlantınızı kontrol ediniz!", statusCode.getValue(), ModuleContainerActivity.this);
                }
            }
        });
    }

    /**
     * index counts items across all sub-subjects from 1 and is stored on the match. With two
     * sub-subjects of 3 items each, the second item of the second gets 5. If no ID matches,
     * nothing opens.
     */
    private void openSelectedContent() {
        int index = 1;
        for (MCourseInfoContentResult.MSubSubject subSubject : courseInfoContent.subSubjects) {
            for (MCourseInfoContentResult.MContentElement contentElement : subSubject.contents) {
                if (contentElement.contentID.equals(selectedItemID)) {
                    contentElement.content.contentType = contentElement.contentType;
                    contentElement.content.status = contentElement.status;
                    contentElement.content.index = index;

                    openLectureItem(contentElement);
                    return;
                }

                index++;
            }
        }
    }

    /**
     * Opens only the first MyMissingContent element, tagged with its 1-based overall position;
     * later ones are ignored.
     */
    private void openReviewContent() {
        int index = 1;
        for (MCourseInfoContentResult.MSubSubject subSubject : courseInfoContent.subSubjects) {
            for (MCourseInfoContentResult.MContentElement contentElement : subSubject.contents) {
                if (contentElement.contentType == ContentItemType.MyMissingContent) {
                    contentElement.content.contentType = contentElement.contentType;
                    contentElement.content.status = contentElement.status;
                    contentElement.content.index = index;

                    openLectureItem(contentElement);
                    return;
                }

                index++;
            }
        }
    }

    //region Fav List Functions
    private void loadFavListData() {
        showProgressDialog(false);
        CourseAPI.getFavouriteListWithResources(favouriteListID, new OnFavouriteListResultListener() {
            @Override
            public void onGetData(MFavouriteListResult result) {
                dismissProgressDialog();
                favouriteListResult = result;
                favouriteListResult.preparePrevNextContent();

                updateProgressForHw();
                loadBottomSheet();

                if (AppPrefManager.isUserTeacher()) {
                    // Reads index 0 of the first list without a size check, so the list must hold
                    // at least one resource.
                    if (checkIfExam(favouriteListResult.favouriteLists.get(0).resourceList.get(0))) {
                        onClickOpenCloseBottomSheet(null);
                    } else {
                        openFavouriteContent(favouriteListResult.favouriteLists.get(0).resourceList.get(0));
                    }
                } else {
                    openFavouriteContent(favouriteListResult.favouriteLists.get(0).resourceList.get(0));
                }
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissProgressDialog();
                if (statusCode == HTTPStatusCode.noItemFound) {
                    // Unlike the course loaders, the no-item case here passes the real status
                    // code.
                    showErrorView("Ödev içeriğinde bir hata var.", statusCode.getValue(), null);
                } else {
                    showErrorView("Bir hata meydana geldi. Lütfen internet bağlantınızı kontrol ediniz!", statusCode.getValue(), ModuleContainerActivity.this);
                }
            }
        });
    }

    /**
     * Asks the server to create an exam for the node origin. On success, unless the message is
     * "noexam", content reloads and that reload dismisses the progress dialog; otherwise the
     * dialog is dismissed here.
     */
    public void generateExamForStudent() {
        showProgressDialog(false);
        ExamAPI.generateExamForStudent(originID, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                if (result.success && !result.operationMessage.equals("noexam")) {
                    reloadCourseContentForSubjectPass();
                    ToastManager.show("Test oluşturuldu.", ToastType.INFO);
                } else {
                    dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Shared reload path for both exam generation and subject skipping.
     */
    private void reloadCourseContentForSubjectPass() {
        reloadCourseContent();
    }

    /**
     * Refetches content and applies the current saved filter preference, not the value read at
     * start, then pushes it into the existing list fragment. It needs courseContentFragment and
     * does not reopen the current item.
     */
    public void reloadCourseContent() {
        CourseAPI.getCourseContent(originID, subjectID, new OnCourseInfoContentResultListener() {
            @Override
            public void onGetData(MCourseInfoContentResult result) {
                dismissProgressDialog();
                courseInfoContent = result;
                courseInfoContent.prepareData(AppPrefManager.getFilterContentListForStrategy());
                courseContentFragment.updateContents(courseInfoContent);
                updateProgress();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissProgressDialog();
                ToastManager.show("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", ToastType.ERROR);
            }
        });
    }

    // Lecture and QuestionApproach modes => CourseContent
    // Other => Favourites
    private void loadBottomSheet() {
        if (moduleMode == ModuleMode.Lecture || moduleMode == ModuleMode.QuestionApproachListMode) {
            courseContentFragment = CourseContentFragment.newInstance(courseInfoContent, courseName, courseSubjectName, subjectID, ModuleContainerActivity.this, moduleMode);
            navigateToFragment(R.id.bottomSheetFragmentContainer, courseContentFragment, false);
        } else {
            navigateToFragment(R.id.bottomSheetFragmentContainer, FavouriteListContentFragment.newInstance(favouriteListResult, ModuleContainerActivity.this), false);
        }

        CountDownTimer countDownTimer = new CountDownTimer(1500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                updateButtonStatus();
            }
        };
        countDownTimer.start();
    }

    /**
     * True only for exam resources whose exam type is not WorkQuestion; work-question exams open
     * as critical-question fragments in openFavouriteContent instead.
     */
    private boolean checkIfExam(MResourceList resourceList) {
        return (resourceList.resourceType == FavouriteListResourceType.ExamContent.getIntValue() && resourceList.content.getExamType() != ExamType.WorkQuestion);
    }

    /**
     * commitAllowingStateLoss lets the removal go through even after state has been saved.
     * lastFragment is cleared, so a second call does nothing.
     */
    private void removeActiveFragment() {
        if (lastFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(lastFragment).commitAllowingStateLoss();
            lastFragment = null;
        }
    }

    //endregion

    //region Button actions
    public void openGeneratedExam(MCourseInfoContentResult.MContentElement contentElement) {
        if (contentElement != null) {
            openLectureItem(contentElement);
        }
    }

    /**
     * Returns true as soon as any TT exam is found that is not Completed; other exam types and
     * content kinds are skipped.
     */
    public boolean findNotCompletedExams() {
        for (MCourseInfoContentResult.MSubSubject subSubject : courseInfoContent.subSubjects) {
            for (MCourseInfoContentResult.MContentElement contentElement : subSubject.contents) {
                if (contentElement.contentType == ContentItemType.ExamContent && contentElement.content.getExamType() == ExamType.TT) {
                    if (contentElement.content.status != NodeState.Completed)
                        return true;
                }
            }
        }

        return false;
    }

    /**
     * Blocks generating a new exam while an earlier TT exam is still unfinished.
     */
    public void bannerGenerateExam() {
        if (findNotCompletedExams()) {
            ToastManager.show("Yeni sınav oluşturabilmek için, daha önce oluşturulmuş sınavları tamamlaman gerekmektedir.", ToastType.INFO);
            return;
        }

        generateExamForStudent();
    }

    /**
     * Hides the pass button before the request; on success, the reload callback refreshes the list
     * fragment and progress.
     */
    public void skipSubject() {
        showHidePassButton(false);
        CourseAPI.skipNode(subjectID, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                dismissProgressDialog();

                if (result.success) {
                    showHidePassButton(false);
                    reloadCourseContentForSubjectPass();
                } else {
                    ToastManager.show("Bir hata meydana geldi. Lütfen daha sonra tekrar deneyiniz!", ToastType.ERROR);
                }
            }
        });
    }

    /**
     * In homework mode this follows the resource's next link. Otherwise it moves one step in
     * allContents while currentContentIndex + 1 stays below totalContentCount.
     */
    public void onClickNext(View v) {
        if (isHw) {
            if (currentResourceList != null && currentResourceList.nextResource != null)
                openFavouriteContent(currentResourceList.nextResource);
        } else {
            if (currentContentIndex + 1 < totalContentCount)
                openLectureItem(courseInfoContent.allContents.get(currentContentIndex + 1));
        }
    }

    /**
     * Mirror of onClickNext: the prev link in homework mode, otherwise one step back while the
     * index is above 0.
     */
    public void onClickPrev(View v) {
        if (isHw) {
            if (currentResourceList != null && currentResourceList.prevResource != null)
                openFavouriteContent(currentResourceList.prevResource);
        } else {
            if (currentContentIndex > 0)
                openLectureItem(courseInfoContent.allContents.get(currentContentIndex - 1));
        }
    }

    /**
     * Homework mode dims each button by whether its link exists. Course modes hide both buttons
     * with at most one item and dim by index; at index 0 of 3, prev gets 0.5 and next gets 1.
     */
    private void updateButtonStatus() {
        if (isHw) {
            if (currentResourceList != null) {
                if (currentResourceList.nextResource != null) {
                    btnNext.setAlpha(1);
                } else {
                    btnNext.setAlpha(0.5f);
                }

                if (currentResourceList.prevResource != null) {
                    btnPrev.setAlpha(1);
                } else {
                    btnPrev.setAlpha(0.5f);
                }
            }
        } else {
            if (courseInfoContent != null) {
                btnNext.setVisibility(courseInfoContent.allContents.size() > 1 ? View.VISIBLE : View.GONE);
                btnPrev.setVisibility(courseInfoContent.allContents.size() > 1 ? View.VISIBLE : View.GONE);
            }

            if (currentContentIndex > 0) {
                btnPrev.setAlpha(1);
            } else {
                btnPrev.setAlpha(0.5f);
            }

            if (currentContentIndex + 1 < totalContentCount) {
                btnNext.setAlpha(1);
            } else {
                btnNext.setAlpha(0.5f);
            }
        }
    }
    //endregion

    @Override
    public void tryAgain() {
        // Reruns the loader that matches moduleMode, the same switch as in onCreate.
        if (moduleMode == ModuleMode.Lecture) {
            loadData();
        } else if (moduleMode == ModuleMode.QuestionApproachListMode) {
            loadQuestionApproachData();
        } else {
            isHw = true;
            loadFavListData();
        }
    }

    /**
     * Central opener for course modes. It deselects the previous element, finds the new one in
     * allContents, syncs the list fragment and header, and then picks a fragment or an exam by
     * content type.
     */
    private void openLectureItem(MCourseInfoContentResult.MContentElement contentElement) {
        if (currentContentElement != null) {
            currentContentElement.isSelected = false;
        }

        totalContentCount = courseInfoContent.numberOfTotalContent;
        currentContentIndex = courseInfoContent.allContents.indexOf(contentElement);

        // An element not found in allContents falls back to re-preparing the list with the
        // strategy filter and opening its first item at index 0.
        if (currentContentIndex < 0) {
            if (courseInfoContent != null && courseInfoContent.allContents != null && !courseInfoContent.allContents.isEmpty()) {
                courseInfoContent.prepareData(filterForStrategy);
                contentElement = courseInfoContent.allContents.get(0);
                currentContentIndex = 0;
            }
        }

        // The chosen index is kept on the content model as well, so the list fragment can read it.
        courseInfoContent.selectedContentIndex = currentContentIndex;
        MCourseInfoContentResult.MMasterContentObject content = contentElement.content;
        currentContentElement = contentElement;
        currentContentElement.isSelected = true;

        if (courseContentFragment != null) {
            courseContentFragment.selectedContent = currentContentElement;
        }

        updateButtonStatus();

        titleTextView.setText(content.sectionTitle);
        // The shown position is 1-based, so index 0 displays 1.
        tvNumberOfCompletedItem.setText(String.valueOf(currentContentIndex + 1));
        subjectNameTextView.setText(content.getTitleHtml());

        courseContentFragment.setSelectedContentID(content.id);

        // Video and approach-to-question items both play in the video fragment; only approach
        // items also show the icon.
        if (content.contentType == ContentItemType.VideoContent || contentElement.contentType == ContentItemType.ApproachToQuestion) {
            if (contentElement.contentType == ContentItemType.ApproachToQuestion) {
                subjectNameIcon.setVisibility(View.VISIBLE);
                subjectNameIcon.setFontIcon(VelmevexFontHelper.fontCharNameToUnicode("rf-sorulara-yaklasim"));
            }

            // Each fragment branch removes the tracked fragment first, so at most one content
            // fragment is held in lastFragment.
            removeActiveFragment();

            ModuleVideoFragment videoFragment = ModuleVideoFragment.newInstance(content.id, content.pageID);
            lastFragment = videoFragment;

            navigateToFragment(videoFragment, false);
        } else if (content.contentType == ContentItemType.CriticalQuestionContent) {
            removeActiveFragment();

            subjectNameTextView.setText("Kritik Sorular");

            CriticalQuestionFragment criticalQuestionFragment = CriticalQuestionFragment.newInstance(content.id);
            lastFragment = criticalQuestionFragment;

            navigateToFragment(criticalQuestionFragment, false);

            // Opening an item that is not yet completed marks it in progress through a broadcast,
            // which this activity's own receiver also applies to courseInfoContent.
            if (content.status != NodeState.Completed)
                BroadcastManager.broadcastContentStateChanged(content.id, NodeState.Incompleted);
        } else if (content.contentType == ContentItemType.SummaryContent) {
            removeActiveFragment();
            String summaryURL = Utils.preparePDFUrl(content.launchURL);
            PDFViewerFragment pdfViewerFragment = PDFViewerFragment.newInstance(summaryURL);
            lastFragment = pdfViewerFragment;
            navigateToFragment(pdfViewerFragment, false);

            // The summary counts as completed only once the server confirms the view.
            CourseAPI.updateSummaryFileInfo(content.id, new OnGetMBaseResultListener() {
                @Override
                public void onGetResponse(MBaseResult result) {
                    if (result.success) {
                        BroadcastManager.broadcastContentStateChanged(content.id, NodeState.Completed);
                    }
                }
            });
        } else if (content.contentType == ContentItemType.ExamContent) {
            // Exams do not replace the current fragment; they start a separate exam flow through
            // openExam.
            if (content.status != NodeState.Completed)
                BroadcastManager.broadcastContentStateChanged(content.id, NodeState.Incompleted);

            openExam(content.id);

        } else if (content.contentType == ContentItemType.OSYMQuestionContent) {

            subjectNameTextView.setText("ÖSYM Soruları");

            if (content.status != NodeState.Completed)
                BroadcastManager.broadcastContentStateChanged(content.id, NodeState.Incompleted);

            // The second argument is true only when the item is NotAttempted. A completed start
            // tags the exam with a feedback type, marks the sheet to expand on return and removes
            // the current fragment.
            new MainExamHolder(content.id, (content.getStatus() == NodeState.NotAttempted) ? true : false, this, new MainExamHolder.OnExamStartListener() {
                @Override
                public void onSuccess(boolean openComplete) {
                    if (openComplete) {
                        AppDelegate.getAppDelegate().mainExamHolder.feedbackMainType = FeedbackMainType.KonuAnlatimi;
                        didOpenExam = true;
                        removeActiveFragment();
                    }
                }
            });
        } else if (content.contentType == ContentItemType.MyMissingContent) {
            // Only NotAttempted moves to Incompleted, both on the local model and by broadcast;
            // items in other states keep their state.
            if (content.status == NodeState.NotAttempted) {
                content.status = NodeState.Incompleted;
                BroadcastManager.broadcastContentStateChanged(content.id, NodeState.Incompleted);
            }

            removeActiveFragment();
            ReviewListFragment fragment = ReviewListFragment.newInstance(null, null, subjectID, null);
            lastFragment = fragment;
            navigateToFragment(fragment, false);
        }
    }

    /**
     * Homework counterpart of openLectureItem. It stores the resource for prev/next, collapses the
     * sheet and dispatches on the integer resource type.
     */
    @Override
    public void openFavouriteContent(MResourceList resourceList) {
        currentResourceList = resourceList;

        subjectNameTextView.setText(resourceList.content.getTitleHtml().toString());
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // Shows the position prepared on the resource by the list model.
        tvNumberOfCompletedItem.setText(resourceList.index + "");

        if (resourceList.resourceType == FavouriteListResourceType.VideoContent.getIntValue() ||
                resourceList.resourceType == FavouriteListResourceType.QuestionApproachContent.getIntValue()) {

            if (resourceList.resourceType == FavouriteListResourceType.QuestionApproachContent.getIntValue()) {
                subjectNameIcon.setVisibility(View.VISIBLE);
                subjectNameIcon.setFontIcon(VelmevexFontHelper.fontCharNameToUnicode("rf-sorulara-yaklasim"));
            }

            removeActiveFragment();
            ModuleVideoFragment videoFragment = ModuleVideoFragment.newInstance(resourceList.content.id, resourceList.content.pageID);
            lastFragment = videoFragment;

            // In this method, only video resources broadcast an in-progress state when opened.
            if (resourceList.content.status != NodeState.Completed)
                BroadcastManager.broadcastContentStateChanged(resourceList.content.id, NodeState.Incompleted);

            navigateToFragment(videoFragment, false);
        } else if (resourceList.resourceType == FavouriteListResourceType.SummaryContent.getIntValue()) {
            removeActiveFragment();

            subjectNameTextView.setText("Özet");

            String summaryURL = Utils.preparePDFUrl(resourceList.content.launchURL);
            PDFViewerFragment pdfViewerFragment = PDFViewerFragment.newInstance(summaryURL);

            lastFragment = pdfViewerFragment;
            navigateToFragment(pdfViewerFragment, false);

            CourseAPI.updateSummaryFileInfo(resourceList.content.id, new OnGetMBaseResultListener() {
                @Override
                public void onGetResponse(MBaseResult result) {
                    if (result.success) {
                        BroadcastManager.broadcastContentStateChanged(resourceList.content.id, NodeState.Completed);
                    }
                }
            });
        } else if (resourceList.resourceType == FavouriteListResourceType.ExamContent.getIntValue()) {
            // Work-question exams show as critical questions. Other exams start the exam flow with
            // approach-to-question turned off; teachers skip the landing screen and pass the
            // application ID.
            if (resourceList.content.getExamType() == ExamType.WorkQuestion) {
                removeActiveFragment();

                subjectNameTextView.setText("Kritik Sorular");

                CriticalQuestionFragment criticalQuestionFragment = CriticalQuestionFragment.newInstance(resourceList.content.id);
                lastFragment = criticalQuestionFragment;

                navigateToFragment(criticalQuestionFragment, false);
            } else {
                examShowApproachToQuestion = false;
                if (AppPrefManager.isUserTeacher())
                    openExam(resourceList.content.id, false, applicationId);
                else
                    openExam(resourceList.content.id);
            }
        }

        // Buttons are refreshed for the new current resource in every branch, including when an
        // exam starts.
        updateButtonStatus();
    }

    /**
     * Uses the landing flag and application ID from the Intent.
     */
    private void openExam(String examId) {
        openExam(examId, shouldOpenLending, applicationId);
    }

    /**
     * A null applicationId selects the holder constructor without it. On a successful start, the
     * holder gets the current approach flag, which is then reset to true so one favourite exam's
     * false does not carry over.
     */
    private void openExam(String examId, boolean openLanding, String applicationId) {
        if (applicationId == null) {
            new MainExamHolder(examId, openLanding, false, this, new MainExamHolder.OnExamStartListener() {
                @Override
                public void onSuccess(boolean openComplete) {
                    if (openComplete) {
                        didOpenExam = true;
                        AppDelegate.getAppDelegate().mainExamHolder.canShowApproachToQuestion = examShowApproachToQuestion;
                        examShowApproachToQuestion = true;
                    }
                }
            });
        } else {
            new MainExamHolder(examId, openLanding, false, this, applicationId, new MainExamHolder.OnExamStartListener() {
                @Override
                public void onSuccess(boolean openComplete) {
                    if (openComplete) {
                        didOpenExam = true;
                        AppDelegate.getAppDelegate().mainExamHolder.canShowApproachToQuestion = examShowApproachToQuestion;
                        examShowApproachToQuestion = true;
                    }
                }
            });
        }
    }

    //region ClickEvents
    public void onClickOpenCloseBottomSheet(View v) {
        // Toggles between expanded and collapsed; any other state, such as hidden in landscape,
        // expands.
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public void onClickShowContents(View v) {
        // Always expands, whatever the current state.
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
    //endregion

    //region Interface Methods
    @Override
    public void openCourseContent(MCourseInfoContentResult.MContentElement contentElement) {
        // Called by the list fragment when the user picks an item; the sheet collapses first so
        // the chosen item is visible.
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        openLectureItem(contentElement);
    }

    @Override
    public void didChangeStrategy() {
        // A strategy change reloads content with the saved filter preference.
        reloadCourseContent();
    }
    //endregion

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View view, int newState) {
            // On collapse: refreshes progress, swaps the arrow icon and opens any item the list
            // fragment deferred, clearing it so it opens once. On expand: points the fragment at
            // the current element and scrolls to it. This field is set at construction, before
            // initViews attaches it.
            switch (newState) {
                case BottomSheetBehavior.STATE_COLLAPSED:
                    updateProgress();
                    openSheetArrow.setFontIcon("\uf062");

                    if (courseContentFragment != null && courseContentFragment.contentToOpenIfDismiss != null) {
                        openLectureItem(courseContentFragment.contentToOpenIfDismiss);
                        courseContentFragment.contentToOpenIfDismiss = null;
                    }
                    break;
                case BottomSheetBehavior.STATE_EXPANDED:
                    if (courseContentFragment != null) {
                        courseContentFragment.selectedContent = currentContentElement;
                        courseContentFragment.scrollToCurrentItem();
                    }

                    openSheetArrow.setFontIcon("\uf063");
                    break;
            }
        }

        @Override
        public void onSlide(@NonNull View view, float v) {

        }
    };

    private void registerBroadcast() {
        // Listens for "contentStateChanged", the same broadcast this activity sends when items
        // change state.
        BroadcastManager.register(getContext(), contentStatusChangedReceiver, "contentStateChanged");
    }

    private void unregisterBroadcast() {
        BroadcastManager.unregister(contentStatusChangedReceiver);
    }

    //region BroadCastReceivers
    private BroadcastReceiver contentStatusChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Expects "id" and "state" string extras; the state is mapped with
            // NodeState.getByValue.
            String nodeID = intent.getStringExtra("id");
            String nodeStatus = intent.getStringExtra("state");

            // While courseInfoContent is null, which is always the case in homework mode, updates
            // are dropped.
            if (courseInfoContent != null) {
                courseInfoContent.contentStatusChanged(nodeID, nodeStatus);

                // Only a completion recounts and refreshes progress; an in-progress change just
                // updates the stored state.
                if (NodeState.getByValue(nodeStatus) == NodeState.Completed) {
                    courseInfoContent.calculateNumbers();
                    updateProgress();
                }
            }
        }
    };
    //endregion
}
