/*
 * Lets a teacher pick a course, then a unit, then a subject through three cascading spinners and,
 * when isForFavourite is set, toggle that subject's contents into the shared MNewFavouriteContent
 * draft held by AppDelegate. Each choice fetches the next level through CacheManager, and each
 * result rebuilds the next spinner with a disabled placeholder at position 0, so a list index is
 * always the spinner position minus one. When the draft already names a course, a restore pass
 * selects the saved course, unit and subject in turn before the selection listeners act. Saving
 * copies the chosen ids into the draft, republishes it and finishes.
 */
package com.velmevex.sebit.Controller.Teacher.Activities;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.ViewHolders.ContentSectionHeaderViewHolder;
import com.velmevex.sebit.CustomControl.ViewHolders.CourseContentTeacherViewHolder;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.Model.MCourseInfoResult;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.Model.Teacher.MNewFavouriteContent;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseInfoContentResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;

public class SelectCourseContentActivity extends BaseActivity implements View.OnClickListener {

    private Spinner         courseSpinner, nodeSpinner, subjectSpinner;
    private TextView infoTextView;
    private RecyclerView recyclerView;
    private VelmevexFontImageView addRemoveSmartTest;

    /**
     * Working copies of the draft's ids: spinner callbacks overwrite them and only onClick writes
     * them back. courseName receives a course's id value, both in the course listener and in the
     * restore match. The draft's contents list and courseSubSubjectID are the exception, since the
     * adapter's click handlers edit them directly.
     */
    private String courseID,originID,courseSubSubjectID,courseName,hwTitle,courseSubjectID;

    private ContentAdapter adapter;

    /**
     * courses, nodes and subjects hold the last fetched level for each spinner; each loader clears
     * and refills its list before rebuilding the matching adapter.
     */
    private final ArrayList<MCourseResult.MCourse>                 courses = new ArrayList<>();
    private final ArrayList<MCourseInfoResult.MCourseInfoNode>     nodes = new ArrayList<>();
    private final ArrayList<MCourseInfoResult.MCourseInfoNode>     subjects = new ArrayList<>();
    private final ArrayList<MCourseInfoContentResult.MSubSubject>  courseContents = new ArrayList<>();
    /**
     * Flattened rows read by ContentAdapter: String section headers mixed with MContentElement
     * rows.
     */
    private final ArrayList<Object>                                items = new ArrayList<>();

    private MNewFavouriteContent newFavouriteContent;

    /**
     * False while a restore pass runs. The setUp methods branch on it between matching saved ids
     * and auto-picking the first entry, and the listeners load nothing until it is true.
     */
    private boolean    didLoadDefaultData = false;
    /**
     * Set to true only in restore mode. The first callback at a non-placeholder position just
     * clears the flag, so the selection made during restore does not reload the next level and
     * reset the lists.
     */
    private boolean    courseSpinnerFirstCall = true;
    private boolean    nodeSpinnerFirstCall = true;
    private boolean    subjectSpinnerFirstCall = true;
    /**
     * Read from the intent with true as the default; false hides the content list and smart-test
     * row and ends the flow at subject selection.
     */
    private boolean    isForFavourite = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // loadExistingData has to run before initViews, because initViews picks restore or fresh
        // mode from courseID and courseName, and updateSmartTest reads newFavouriteContent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_content);

        isForFavourite = getIntent().getBooleanExtra("isForFavourite",true);

        this.loadExistingData();
        this.initViews();
    }

    @Override
    protected void initViews() {

        this.showBackButton();

        addRemoveSmartTest  = findViewById(R.id.addRemoveSmartTest);
        infoTextView        = findViewById(R.id.infoTextView);
        courseSpinner       = findViewById(R.id.courseSpinner);
        nodeSpinner         = findViewById(R.id.nodeSpinner);
        subjectSpinner      = findViewById(R.id.subjectSpinner);
        recyclerView        = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter = new ContentAdapter();
        recyclerView.setAdapter(adapter);

        findViewById(R.id.saveButton).setOnClickListener(this);

        // The dialog stays up until loadCourses answers, either success or failure.
        this.showProgressDialog(false);

        // Both null means nothing is saved, so this is fresh mode: flags are cleared and listeners
        // attached at once, so auto-selecting each first entry cascades through the listeners.
        // Otherwise restore mode defers the listeners and shows the count already held in the
        // draft.
        if ((courseID == null) && (courseName == null)){
            courseSpinnerFirstCall = false;
            nodeSpinnerFirstCall = false;
            subjectSpinnerFirstCall = false;

            didLoadDefaultData = true;

            addSpinnerListeners();
        }
        else {
            updateInfoText();
        }

        loadCourses();

        recyclerView.setVisibility(isForFavourite ? View.VISIBLE : View.GONE);
        findViewById(R.id.extraStudyInfoTextView).setVisibility(isForFavourite ? View.GONE : View.VISIBLE);
        ((TextView)findViewById(R.id.saveButton)).setText(isForFavourite ? "Ekle" : "Seç");

        // The smart-test toggle edits generateExam on the draft itself, so it persists even
        // without saving.
        if (isForFavourite){
            this.findViewById(R.id.laySmartTest).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    newFavouriteContent.generateExam = !newFavouriteContent.generateExam;
                    updateSmartTest();
                }
            });
            updateSmartTest();
        }else {
            this.findViewById(R.id.laySmartTest).setVisibility(View.GONE);
        }
    }

    /**
     * Takes the draft from AppDelegate, or a new empty one; a new draft reaches AppDelegate only
     * in onClick.
     */
    private void loadExistingData(){

        newFavouriteContent = AppDelegate.getAppDelegate().newFavouriteContent;

        if (newFavouriteContent == null){
            newFavouriteContent = new MNewFavouriteContent();
        }

        courseID = newFavouriteContent.courseID;
        originID = newFavouriteContent.originID;
        courseSubSubjectID = newFavouriteContent.courseSubSubjectID;
        courseSubjectID = newFavouriteContent.courseSubjectID;
        hwTitle = newFavouriteContent.title;
        courseName = newFavouriteContent.coursename;
    }

    /**
     * generateExam set shows one font icon with a red tint; cleared shows the other icon tinted
     * with the theme's color_primary_variant_2.
     */
    private void updateSmartTest(){
        if (newFavouriteContent.generateExam){
            addRemoveSmartTest.setTintStateList(ColorStateList.valueOf(Color.RED));
            addRemoveSmartTest.setFontIcon("\uf056");
        }else {
            addRemoveSmartTest.setFontIcon("\uf055");
            addRemoveSmartTest.setTintStateList(ColorStateList.valueOf(UtilsKotlin.Companion.getColorFromAttr(this.getContext(),R.attr.color_primary_variant_2)));
        }
    }

    /**
     * All three listeners share one pattern. Position 0, the placeholder, only dims the shown text
     * and returns, so it never clears a first-call flag. Other positions use the emphasized
     * colour, then load the next level only when the restore has ended and that spinner's flag is
     * cleared.
     */
    private void addSpinnerListeners(){
        courseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Child 0 is the view showing the selected entry; it can be null before the
                // spinner is laid out.
                TextView textView = (TextView) parent.getChildAt(0);
                if (position == 0){
                    if (textView != null){
                        textView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(),R.attr.color_primary_text_emphasis_variant_4));
                    } return;
                }
                if (textView != null){
                    textView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(),R.attr.color_primary_text_emphasis_variant_1));
                }


                // Position 3, for example, maps to courses.get(2). The content list is cleared
                // first because it belongs to the previous subject.
                if ((didLoadDefaultData) && (!courseSpinnerFirstCall)){
                    resetCourseContents();
                    courseID = courses.get(position-1).childID;
                    courseName = courses.get(position-1).id;

                    loadCourseSubjects();
                }
                else if (courseSpinnerFirstCall){
                    courseSpinnerFirstCall = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        nodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView textView = (TextView) parent.getChildAt(0);
                if (position == 0){
                    if (textView != null){
                        textView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(),R.attr.color_primary_text_emphasis_variant_4));
                    } return;
                }
                if (textView != null){
                    textView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(),R.attr.color_primary_text_emphasis_variant_1));
                }

                if ((didLoadDefaultData) && (!nodeSpinnerFirstCall)){

                    resetCourseContents();

                    // Position is above 0 here, so nodes should hold position-1; the next level is
                    // requested with courseSubjectID either way.
                    if (nodes.isEmpty() == false) {
                        courseSubjectID = nodes.get(position - 1).id;
                    }
                    loadCourseSubSubjects();
                }
                else if (nodeSpinnerFirstCall){
                    nodeSpinnerFirstCall = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView textView = (TextView) parent.getChildAt(0);
                if (position == 0){
                    // With no subject chosen, the smart-test row is hidden but keeps its space.
                    findViewById(R.id.laySmartTest).setVisibility(View.INVISIBLE);
                    if (textView != null){
                        textView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(),R.attr.color_primary_text_emphasis_variant_4));
                    } return;
                }
                if (textView != null){
                    textView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(),R.attr.color_primary_text_emphasis_variant_1));
                }

                // A picked subject supplies the sub-subject id, origin and homework title that
                // loadCourseContents and onClick use.
                if ((didLoadDefaultData) && (!subjectSpinnerFirstCall)){
                    if (isForFavourite) findViewById(R.id.laySmartTest).setVisibility(View.VISIBLE);
                    courseSubSubjectID = subjects.get(position-1).id;
                    originID = subjects.get(position-1).origin;
                    hwTitle = subjects.get(position-1).name;
                    loadCourseContents();
                }
                else if (subjectSpinnerFirstCall){
                    subjectSpinnerFirstCall = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Ends a restore pass early when a saved level cannot be matched, then attaches the listeners.
     * The course flag is cleared only if the course spinner sits on its placeholder; otherwise the
     * callback still pending for the restored course must be absorbed. The unit and subject flags
     * are cleared unconditionally.
     */
    private void finishRestoreWithoutMatch(){
        if (courseSpinner.getSelectedItemPosition() == 0) courseSpinnerFirstCall = false;
        nodeSpinnerFirstCall = false;
        subjectSpinnerFirstCall = false;
        didLoadDefaultData = true;
        addSpinnerListeners();
    }

    private void setUpCourseSpinner(){

        ArrayList<String> courseNames = new ArrayList<>();

        courseNames.add("Ders");

        for (MCourseResult.MCourse course: courses) {
            courseNames.add(course.name);
        }

        // Position 0 cannot be picked and is drawn with the dimmer text colour in the dropdown.
        ArrayAdapter<String> courseArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, courseNames) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                if (mView instanceof TextView) {
                    TextView mTextView = (TextView) mView;
                    if (position == 0) {
                        mTextView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(),R.attr.color_main_text_variant_4));
                    } else {
                        mTextView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(),R.attr.color_main_text_variant_1));
                    }
                }
                return mView;
            }
        };

        courseArrayAdapter.setDropDownViewResource(R.layout.homework_spinner_dropdown_item);

        courseSpinner.setAdapter(courseArrayAdapter);

        // Restore mode: a course matches on either childID or id. The first match is selected and
        // its units are loaded directly. When nothing matches, the restore ends there: the spinner
        // stays on its placeholder and the listeners are attached.
        if (!didLoadDefaultData) {
            for (int i=0;i<courses.size();i++) {
                if ((courses.get(i).childID.equals(courseID)) || (courses.get(i).id.equals(courseName))) {
                    courseID = courses.get(i).childID;
                    courseSpinner.setSelection(i+1);

                    loadCourseSubjects();
                    return;
                }
            }
            finishRestoreWithoutMatch();
        }else {
            // Fresh mode picks the first course, and its listener then loads units. With no
            // courses, only the placeholder remains.
            if (!courses.isEmpty()){
                courseSpinner.setSelection(1);
            }
        }
    }

    /**
     * Called from loadCourses with whatever nodes currently holds, which gives a placeholder-only
     * spinner when no course has loaded yet, and again from loadCourseSubjects.
     */
    private void setUpCourseSubject(){
        ArrayList<String> subjectNames = new ArrayList<>();

        subjectNames.add("Ünite");

        for (MCourseInfoResult.MCourseInfoNode node: nodes) {
            subjectNames.add(node.name);
        }


        ArrayAdapter<String> subjectArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, subjectNames) {

            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                }else {
                    // Units with lockByYearlyPlan set cannot be picked and are dimmed like the
                    // placeholder.
                    return (nodes.get(position - 1).lockByYearlyPlan == false);
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);

                if (position == 0) {
                    if (mView instanceof TextView){
                        TextView textView = (TextView)mView;
                        textView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(),R.attr.color_main_text_variant_4));
                    }
                    return mView;
                }

                if (mView instanceof TextView){
                    TextView textView = (TextView)mView;

                    if (nodes.get(position - 1).lockByYearlyPlan) {
                        textView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(),R.attr.color_main_text_variant_4));
                    } else {
                        textView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(),R.attr.color_main_text_variant_1));
                    }
                }
                return mView;
            }
        };

        subjectArrayAdapter.setDropDownViewResource(R.layout.homework_spinner_dropdown_item);

        nodeSpinner.setAdapter(subjectArrayAdapter);

        if (!didLoadDefaultData) {
            for (int i=0;i<nodes.size();i++) {
                // A saved unit is restored only if it is still unlocked. A match that is now
                // locked ends the restore (see loadCourseSubjects).
                if ((nodes.get(i).id.equals(courseSubjectID)) && (nodes.get(i).lockByYearlyPlan == false)) {
                    nodeSpinner.setSelection(i + 1);
                    loadCourseSubSubjects();
                    return;
                }
            }
        }else {
            // Only the first unit is auto-picked, and only if it is unlocked. A locked first unit
            // leaves the placeholder, and nothing further loads until the user picks a unit.
            if ((nodes.isEmpty() == false) && (nodes.get(0).lockByYearlyPlan == false)){
                nodeSpinner.setSelection(1);
            }
        }
    }

    /**
     * Mirrors setUpCourseSubject for the subject level, with the same placeholder and lock rules.
     */
    private void setUpSubjectSpinner(){

        ArrayList<String> subjectNames = new ArrayList<>();

        subjectNames.add("Konu");

        for (MCourseInfoResult.MCourseInfoNode node: subjects) {
            subjectNames.add(node.name);
        }

        ArrayAdapter<String> subjectArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, subjectNames) {

            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                }else {
                    return (subjects.get(position - 1).lockByYearlyPlan == false);
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);

                if (position == 0) {
                    if (mView instanceof TextView){
                        TextView textView = (TextView)mView;
                        textView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(),R.attr.color_main_text_variant_4));
                    }
                    return mView;
                }

                if (mView instanceof TextView){
                    TextView textView = (TextView)mView;

                    if (subjects.get(position - 1).lockByYearlyPlan) {
                        textView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(),R.attr.color_main_text_variant_4));
                    } else {
                        textView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(),R.attr.color_main_text_variant_1));
                    }
                }
                return mView;
            }
        };

        subjectArrayAdapter.setDropDownViewResource(R.layout.homework_spinner_dropdown_item);

        subjectSpinner.setAdapter(subjectArrayAdapter);

        // A saved subject matches on id alone; unlike units, its lock state is not checked here.
        if (!didLoadDefaultData) {
            for (int i=0;i<subjects.size();i++) {
                if (subjects.get(i).id.equals(courseSubSubjectID)) {
                    subjectSpinner.setSelection(i + 1);
                    loadCourseContents();
                    return;
                }
            }
        }else {
            // Same rule as units: the first subject is auto-picked only when it is unlocked.
            if ((subjects.isEmpty() == false) && (subjects.get(0).lockByYearlyPlan == false)){
                subjectSpinner.setSelection(1);
            }
        }
    }

    /**
     * Rebuilds all three spinners from the current lists. In restore mode, setUpCourseSpinner may
     * already have started loadCourseSubjects. A failed fetch closes the activity.
     */
    private void loadCourses(){
        CacheManager.getManager().getCourse(new OnCourseResultListener() {
            @Override
            public void onGetData(MCourseResult result) {
                courses.clear();

                courses.addAll(result.courses);

                setUpCourseSpinner();
                setUpCourseSubject();
                setUpSubjectSpinner();

                dismissProgressDialog();
            }

            @Override
            public void onFail(HTTPStatusCode code) {
                dismissProgressDialog();
                finish();
            }
        });
    }

    /**
     * Fetches the units under courseID. If, during restore, no unlocked saved unit was selected,
     * the restore ends here. A failed fetch closes the activity.
     */
    private void loadCourseSubjects(){
        CacheManager.getManager().getCourseNodeByParent(courseID, new OnCourseInfoResultListener() {
            @Override
            public void onGetData(MCourseInfoResult result) {
                nodes.clear();

                nodes.addAll(result.nodes);

                setUpCourseSubject();
                if ((!didLoadDefaultData) && (nodeSpinner.getSelectedItemPosition() == 0)){
                    finishRestoreWithoutMatch();
                }
            }

            @Override
            public void onFail(HTTPStatusCode code) {
                dismissProgressDialog();
                finish();
            }
        });
    }

    /**
     * Fetches the subjects under courseSubjectID; a restore with no matching saved subject ends
     * here. A failed fetch closes the activity.
     */
    private void loadCourseSubSubjects(){
        CacheManager.getManager().getCourseNodeByParent(courseSubjectID, new OnCourseInfoResultListener() {
            @Override
            public void onGetData(MCourseInfoResult result) {
                subjects.clear();
                subjects.addAll(result.nodes);

                setUpSubjectSpinner();
                if ((!didLoadDefaultData) && (subjectSpinner.getSelectedItemPosition() == 0)){
                    finishRestoreWithoutMatch();
                }
            }

            @Override
            public void onFail(HTTPStatusCode code) {
                dismissProgressDialog();
                finish();
            }
        });
    }

    /**
     * In selection mode no contents are fetched: the chain stops at the subject, and a pending
     * restore finishes here. In favourite mode, contents are fetched by originID and
     * courseSubSubjectID. A failure only dismisses the dialog, and the list keeps its previous
     * rows.
     */
    private void loadCourseContents(){

        if (!isForFavourite) {
            dismissProgressDialog();

            if (!didLoadDefaultData){
                addSpinnerListeners();
                didLoadDefaultData = true;
            }
            return;
        }

        showProgressDialog(false);
        CacheManager.getManager().getTeacherCourseContent(originID,courseSubSubjectID,new OnCourseInfoContentResultListener() {
            @Override
            public void onGetData(MCourseInfoContentResult result) {
                courseContents.clear();
                courseContents.addAll(result.subSubjects);

                prepareCourseContents();
            }

            @Override
            public void onFail(HTTPStatusCode code) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Clears only the shown rows; courseContents stays as it was until the next successful content
     * fetch.
     */
    private void resetCourseContents(){
        items.clear();
        adapter.notifyDataSetChanged();
    }

    private void prepareCourseContents(){

        // Listeners are attached before the rows are built, so the first-call flags still absorb
        // the restored selections.
        if (!didLoadDefaultData){
            addSpinnerListeners();
            didLoadDefaultData = true;
        }

        // The list is flattened on the RecyclerView's thread, which lays it out, into one header String
        // per sub-subject followed by its elements. For example, A with two elements and B with one
        // gives [A, a1, a2, B, b1], with view types 1,2,2,1,2. Adapter notification and dialog
        // dismissal are posted after it.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                try{
                    items.clear();

                    for (final MCourseInfoContentResult.MSubSubject subSubject: courseContents) {

                        items.add(subSubject.name);

                        for (MCourseInfoContentResult.MContentElement element: subSubject.contents) {
                            // Elements without content still take a row. Only elements with
                            // content get contentType, subSubjectID and isAdded, the last from
                            // whether the draft already holds that contentID, so earlier choices
                            // show as added.
                            if (element.content != null) {
                            element.content.contentType = element.contentType;
                            element.content.subSubjectID = subSubject.id;

                            element.content.isAdded = newFavouriteContent.doesAddedContent(element.contentID);
                            }
                            items.add(element);
                        }
                    }

                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                            dismissProgressDialog();

                            if (!didLoadDefaultData){
                                addSpinnerListeners();
                                didLoadDefaultData = true;
                            }
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void updateInfoText(){
        // Counts the contents held in the draft, not the rows shown.
        infoTextView.setText(newFavouriteContent.contents.size() + " öğe seçildi.");
    }

    @Override
    public void onClick(View v) {
        // Favourite mode requires at least one selected content; selection mode saves with none.
        if ((newFavouriteContent.contents.size() == 0) && (isForFavourite)){
            ToastManager.show("En az bir öğe seçmelisiniz!", ToastType.WARNING);
        }else {
            newFavouriteContent.coursename = courseName;
            newFavouriteContent.title = hwTitle;
            newFavouriteContent.originID = originID;
            newFavouriteContent.courseSubSubjectID = courseSubSubjectID;
            newFavouriteContent.courseSubjectID = courseSubjectID;
            newFavouriteContent.courseID = courseID;

            // Lists every sub-subject loaded for the current subject, not only those with selected
            // contents. In selection mode courseContents is never filled, so this list stays
            // empty.
            newFavouriteContent.subSubjectIdList = new ArrayList<>();
            for (MCourseInfoContentResult.MSubSubject subSubject: courseContents){

                newFavouriteContent.subSubjectIdList.add(subSubject.id);

            }
            AppDelegate.getAppDelegate().newFavouriteContent = newFavouriteContent;
            finish();
        }
    }

    /**
     * View type 1 rows are String headers bound to ContentSectionHeaderViewHolder; type 2 rows are
     * elements bound to CourseContentTeacherViewHolder.
     */
    private class ContentAdapter extends RecyclerView.Adapter {

        private final int darkColor = UtilsKotlin.Companion.getColorFromAttr(getContext(),R.attr.color_container_bg_variant_1);
        private final int lightColor = UtilsKotlin.Companion.getColorFromAttr(getContext(),R.attr.color_container_bg_variant_1);

        // 1-> common header
        // 2-> course content
        @Override
        public int getItemViewType(int position) {

            if (items.get(position) instanceof String)
                return 1;

            return 2;
        }

        public ContentAdapter() {

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

            if (viewType == 2){
                // The row and its add/remove button get identical toggle handlers.
                final CourseContentTeacherViewHolder ccTvh = new CourseContentTeacherViewHolder (LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_course_content_teacher_item, parent, false));

                ccTvh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The draft adopts the current subject when it has none yet or holds no
                        // contents.
                        if ((newFavouriteContent.courseSubSubjectID == null) || (newFavouriteContent.contents.size() == 0)){
                            newFavouriteContent.courseSubSubjectID = courseSubSubjectID;
                        }

                        // Toggle: an added content is removed. Otherwise it is added only if
                        // checkAddingSameSubject allows it; when refused, that method's dialog may
                        // add it later.
                        if (ccTvh.content.isAdded){
                            ccTvh.content.isAdded = false;
                            newFavouriteContent.contents.remove(ccTvh.content);
                        }else if (checkAddingSameSubject(ccTvh.content)){
                            ccTvh.content.isAdded = true;
                            newFavouriteContent.contents.add(ccTvh.content);
                        }

                        ccTvh.updateAddRemoveButton();

                        SelectCourseContentActivity.this.updateInfoText();
                    }
                });

                ccTvh.addRemoveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same subject adoption and toggle as the row click above.
                        if ((newFavouriteContent.courseSubSubjectID == null) || (newFavouriteContent.contents.size() == 0)){
                            newFavouriteContent.courseSubSubjectID = courseSubSubjectID;
                        }

                        if (ccTvh.content.isAdded){
                            ccTvh.content.isAdded = false;
                            newFavouriteContent.contents.remove(ccTvh.content);
                        }else if (checkAddingSameSubject(ccTvh.content)){
                            ccTvh.content.isAdded = true;
                            newFavouriteContent.contents.add(ccTvh.content);
                        }

                        ccTvh.updateAddRemoveButton();

                        SelectCourseContentActivity.this.updateInfoText();
                    }
                });

                return ccTvh;
            }else {
                return new ContentSectionHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_section_header, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ContentSectionHeaderViewHolder){
                ((ContentSectionHeaderViewHolder)holder).updateView((String )items.get(position));
            }else {
                CourseContentTeacherViewHolder courseHolder = (CourseContentTeacherViewHolder) holder;

                // Even positions take darkColor and odd ones lightColor; header rows count toward
                // the position.
                holder.itemView.setBackgroundColor(((position % 2) == 0)? darkColor : lightColor);
                MCourseInfoContentResult.MContentElement tempElement = (MCourseInfoContentResult.MContentElement) items.get(position);
                MCourseInfoContentResult.MMasterContentObject content = tempElement.content;
                // Rows whose element has no content are left without binding.
                if (content == null) return;

                courseHolder.updateView(content);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    /**
     * Asks the draft whether the current subject may receive contents. If not, it shows an alert
     * and returns false at once, so the caller adds nothing. The alert's first button replaces the
     * whole selection with this content under the current subject and rebinds every row. The
     * second button does nothing.
     */
    private boolean checkAddingSameSubject(final MCourseInfoContentResult.MMasterContentObject content){
        if (!newFavouriteContent.canAddToThisSubject(courseSubSubjectID)){

            Utils.showAlertWithOkay(SelectCourseContentActivity.this, "Uyarı", "Daha önce seçtiğiniz içeriklerden farklı bir konudan içerik seçtiniz. Bu içeriğin konusuna geçip önceki içerikleri silebilir ya da bu içeriği eklemekten vazgeçip önceki içeriklere devam edebilirsiniz!", "ÖNCEKİ İÇERİKLERİ SİL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    content.isAdded = true;
                    newFavouriteContent.courseSubSubjectID = courseSubSubjectID;
                    newFavouriteContent.contents.clear();
                    newFavouriteContent.contents.add(content);
                    adapter.notifyDataSetChanged();
                    SelectCourseContentActivity.this.updateInfoText();
                }
            }, "VAZGEÇ", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });

            return false;
        }

        return true;
    }
}
