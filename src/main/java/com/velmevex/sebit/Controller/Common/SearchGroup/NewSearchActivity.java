/*
 * Builds a search form with a free-text box, a multi-select course spinner loaded from the course
 * cache, and a checkbox list of content types. The content list is filtered by the user's role
 * flags, and one master checkbox toggles every row. On search, the checked rows and selected
 * courses are flattened into comma-joined id strings and flag fields, then validated and sent as
 * intent extras to NewSearchResultActivity. Text starting with "qr-" skips that validation and
 * builds a MainExamHolder instead. The rows live in contentList, which the adapter holds by
 * reference, so master-box clicks and row clicks edit the same objects.
 */
package com.velmevex.sebit.Controller.Common.SearchGroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.FontCheckBox;
import com.velmevex.sebit.CustomControl.MultiSelectSpinner;
import com.velmevex.sebit.CustomControl.SearchSuggestAutoCompleteTextView;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;
import java.util.Objects;

public class NewSearchActivity extends BaseActivity {

    /**
     * Rows of the content-type list, in display order. The adapter keeps this same list object, so
     * edits made here show after notifyDataSetChanged.
     */
    private final ArrayList<Content> contentList = new ArrayList<>();
    /**
     * Courses from the cache plus one appended entry. The search matches the spinner's selected
     * names back to these entries to get their ids.
     */
    private final ArrayList<MCourseResult.MCourse> courses = new ArrayList<>();
    private SearchSuggestAutoCompleteTextView searchAutoCompleteTextView;
    private FontCheckBox cbTumunuSec;
    private MultiSelectSpinner multiSpinnerCourses;
    private ListView listView;

    private ContentTypeAdapter contentAdapter;
    /**
     * Outputs of selectionCourseToStr and selectionContentToStr, rebuilt on each search and sent
     * as extras. The fields subject, event and atq hold either "" or "true".
     */
    private String courseStr = "";
    private String examTypesStr = "";
    private String subject = "";
    private String event = "";
    private String atq = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search);

        initViews();
    }

    @Override
    protected void initViews() {
        showBackButton();

        searchAutoCompleteTextView = findViewById(R.id.searchAutoCompleteTextView);
        cbTumunuSec = findViewById(R.id.cbTumunuSec);
        // Every row is created checked in checkBoxSettingToRoles, so the master box starts checked
        // to match.
        cbTumunuSec.setChecked(true);
        TextView searchButton = findViewById(R.id.searchButton);
        multiSpinnerCourses = findViewById(R.id.multiSpinnerCourses);
        listView = findViewById(R.id.listContent);

        // Must run after listView is found, because it sets the adapter on it. It also creates
        // contentAdapter, which the master-box listener below uses.
        checkBoxSettingToRoles();
        // Asynchronous: the spinner stays empty until the cache callback fills it.
        loadCourses();

        // Forces every row to the master box's state and redraws, whatever the rows held before.
        cbTumunuSec.setOnClickListener(v -> {
            for (Content mContent : contentList) {
                mContent.isChecked = cbTumunuSec.isChecked();
            }
            contentAdapter.notifyDataSetChanged();
        });

        // The keyboard's search action acts like the search button, and returning true consumes
        // the action.
        searchAutoCompleteTextView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onClickSearch(null);
                return true;
            }
            return false;
        });
    }

    private void loadCourses() {
        // The dialog is dismissed in both callbacks, on success and on failure.
        showProgressDialog(false);

        CacheManager.getManager().getCourse(new OnCourseResultListener() {
            @Override
            public void onGetData(MCourseResult courseResult) {
                dismissProgressDialog();

                // Clearing first keeps a retry from duplicating entries, and the extra course is
                // appended after the server list each time.
                courses.clear();
                courses.addAll(courseResult.courses);

                courses.add(new MCourseResult.MCourse("dinHS", "Din Kültürü ve Ahlak Bilgisi"));

                ArrayList<String> cos = new ArrayList<>();
                for (MCourseResult.MCourse mCourse : courses) {
                    cos.add(mCourse.name);
                }

                // The spinner holds names only, in the same order as courses.
                multiSpinnerCourses.setItems(cos);
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissProgressDialog();
                // The retry action calls loadCourses again, which shows the dialog and refetches.
                showErrorView(R.id.activityContainer, "Bir hata meydana geldi. Lütfen tekrar deneyiniz!", statusCode.getValue(), () -> loadCourses());
            }
        });
    }

    public void onClickSearch(View view) {
        String searchValue = searchAutoCompleteTextView.getText().toString();

        // Both helpers run before any check, so the fields reflect the current selections even
        // when an alert is shown instead.
        selectionContentToStr();
        selectionCourseToStr();

        // Tested first, so this branch runs whatever courses or content are selected. The text is
        // passed on with every "qr-" occurrence removed.
        if (searchValue.startsWith("qr-")) {
            showProgressDialog(false);
            new MainExamHolder(searchValue.replace("qr-", ""), true, true, this, mainExamHolder -> {

            });
        } else if (searchValue.length() == 0) {
            Utils.showAlertWithOkay(this, getResources().getString(R.string.msg_new_search_value_blank));
        } else if (courseStr.length() == 0) {
            Utils.showAlertWithOkay(this, getResources().getString(R.string.msg_new_search_course_blank));
        } else if (examTypesStr.length() == 0) {
            Utils.showAlertWithOkay(this, getResources().getString(R.string.msg_new_search_content_blank));
        } else {
            // Reached only with non-empty text, at least one course id and at least one exam type
            // id; subject, event and atq may still be "".
            Intent intent = new Intent(this, NewSearchResultActivity.class);
            intent.putExtra("searchValue", searchValue);
            intent.putExtra("courseStr", courseStr);
            intent.putExtra("examType", examTypesStr);
            intent.putExtra("subject", subject);
            intent.putExtra("event", event);
            intent.putExtra("atq", atq);
            startActivity(intent);
        }
    }

    /**
     * Rows for Konular and KOA never go into examTypesStr and only set subject and event. Every
     * other checked row, SORULARA_YAKLASIM included, adds its id, and that row also sets atq.
     * Example: with only Konular, KOA and WorkQuestion checked, examTypesStr is WorkQuestion's id
     * alone, subject and event are "true", and atq is "".
     */
    private void selectionContentToStr() {
        ArrayList<String> examTypeIds = new ArrayList<>();

        String isSubject = "";
        String isEvent = "";
        String isAtq = "";

        for (Content content : contentList) {
            //Yalnızca konu
            if (content.id.equals(String.valueOf(ExamType.Konular.getType())) && content.isChecked) {
                isSubject = "true";
            }

            //Yalnızca Etkinlik
            if (content.id.equals(String.valueOf(ExamType.KOA.getType())) && content.isChecked) {
                isEvent = "true";
            }

            if (!content.id.equals(String.valueOf(ExamType.Konular.getType())) && !content.id.equals(String.valueOf(ExamType.KOA.getType()))) {
                if (content.isChecked) {
                    examTypeIds.add(content.id);
                }
            }

            //Yalnızca sorulara yaklaşım
            if (content.id.equals(String.valueOf(ExamType.SORULARA_YAKLASIM.getType())) && content.isChecked) {
                isAtq = "true";
            }
        }
        // Empty when only Konular and KOA rows are checked, which makes onClickSearch show the
        // content-blank alert.
        examTypesStr = TextUtils.join(",", examTypeIds);

        subject = isSubject;
        event = isEvent;
        atq = isAtq;
    }

    /**
     * Maps the spinner's selected names back to ids by name, so the ids follow the order of
     * courses, not the order of selection.
     */
    private void selectionCourseToStr() {
        // The selected names are cast to ArrayList<String> and only read here; ids go into a
        // separate list below.
        ArrayList<String> selectCourse = (ArrayList<String>) multiSpinnerCourses.getSelectedItem();
        ArrayList<MCourseResult.MCourse> selectedCourses = new ArrayList<>();
        ArrayList<String> courseIds = new ArrayList<>();

        for (MCourseResult.MCourse mCourse : courses) {
            if (selectCourse.contains(mCourse.name)) {
                selectedCourses.add(mCourse);
            }
        }
        // Set when any selected id contains matHS1 or matHS2, and "matHS" is then appended once no
        // matter how many match.
        String isMath = "";
        for (MCourseResult.MCourse mCourse : selectedCourses) {
            //yalnızca matematik
            if (mCourse.id.contains("matHS1") || mCourse.id.contains("matHS2")) {
                isMath = "matHS";
            }
            courseIds.add(mCourse.id);
        }
        if (isMath.length() > 0) {
            courseIds.add("matHS");
        }

        // The result lists the ids, then "matHS" if set. A course "X" with id
        // "matHS1" gives "matHS1,matHS". With nothing selected it is "", which triggers the
        // course-blank alert.
        courseStr = TextUtils.join(",", courseIds);
    }

    /**
     * Builds the content rows, all checked, then removes or renames rows by user type and role
     * flags, and finally attaches the adapter. The SORULARA_YAKLASIM row exists only when the
     * isApproachToQuestionActive preference is true. A user who is neither student nor teacher
     * keeps every row added here.
     */
    private void checkBoxSettingToRoles() {
        contentList.add(new Content(String.valueOf(ExamType.Konular.getType()), ExamType.Konular.toSearchStringFullName(), true));
        contentList.add(new Content(String.valueOf(ExamType.KOA.getType()), ExamType.KOA.toSearchStringFullName(), true));
        if (AppPrefManager.getBool("isApproachToQuestionActive", false)) {
            contentList.add(new Content(String.valueOf(ExamType.SORULARA_YAKLASIM.getType()), ExamType.SORULARA_YAKLASIM.toSearchStringFullName(), true));
        }
        contentList.add(new Content(String.valueOf(ExamType.WorkQuestion.getType()), ExamType.WorkQuestion.toSearchStringFullName(), true));
        contentList.add(new Content(String.valueOf(ExamType.OSYMQuestion.getType()), ExamType.OSYMQuestion.toSearchStringFullName(), true));
        contentList.add(new Content(String.valueOf(ExamType.KA.getType()), ExamType.KA.toSearchStringFullName(), true));
        contentList.add(new Content(String.valueOf(ExamType.KK.getType()), ExamType.KK.toSearchStringFullName(), true));
        contentList.add(new Content(String.valueOf(ExamType.SB.getType()), ExamType.SB.toSearchStringFullName(), true));
        contentList.add(new Content(String.valueOf(ExamType.AL.getType()), ExamType.AL.toSearchStringFullName(), true));

        if (AppPrefManager.isUserStudent()) {
            // For students, each missing exam role removes the matching row.
            if (!AppPrefManager.getAuthValue("ROLE_EXAM_FST")) {
                contentRemove(String.valueOf(ExamType.KA.getType()));
            }
            // Corporate students lose the KK row even when they hold the role.
            if (!AppPrefManager.getAuthValue("ROLE_EXAM_KKT") || AppPrefManager.isUserCorp()) {
                contentRemove(String.valueOf(ExamType.KK.getType()));
            }
            if (!AppPrefManager.getAuthValue("ROLE_EXAM_SBT")) {
                contentRemove(String.valueOf(ExamType.SB.getType()));
            }
            // Relabels the KA row rather than removing it: no SBT role, an SDS user, and classroom
            // other than 9.
            if (!AppPrefManager.getAuthValue("ROLE_EXAM_SBT") && AppPrefManager.isUserSDS() && AppPrefManager.getUserClassroom() != 9L) {
                for (Content content : contentList) {
                    if (content.id.equals(String.valueOf(ExamType.KA.getType()))) {
                        content.contentName = "Konu Anlatımlı Soru Bankası Testleri";
                    }
                }
            }
            // The AL row is kept only for classroom 12 or above.
            if (AppPrefManager.getUserClassroom() < 12) {
                contentRemove(String.valueOf(ExamType.AL.getType()));
            }

        } else if (AppPrefManager.isUserTeacher()) {
            // Teachers are checked against the user classroom for the SDS rule but against the
            // teacher default classroom for the AL rule below.
            if (AppPrefManager.isTeacherDefaultClassRoomSDS() && AppPrefManager.getUserClassroom() != 9L) {
                contentRemove(String.valueOf(ExamType.SB.getType()));

                for (Content content : contentList) {
                    if (content.id.equals(String.valueOf(ExamType.KA.getType()))) {
                        content.contentName = "Konu Anlatımlı Soru Bankası Testleri";
                    }
                }
            }

            if (AppPrefManager.getTeacherDefaultClassroom() < 12) {
                contentRemove(String.valueOf(ExamType.AL.getType()));
            }
        }

        // The adapter receives the same list object, so later changes to contentList reach it.
        contentAdapter = new ContentTypeAdapter(this, contentList);
        listView.setAdapter(contentAdapter);
    }

    /**
     * Removes entries whose id equals the given id by walking the list's indices.
     */
    private void contentRemove(String id) {
        for (int i = 0; i < contentList.size(); i++) {
            if (contentList.get(i).id.equals(id)) {
                contentList.remove(i);
            }
        }
    }

    /**
     * One checkbox row, whose id is the ExamType value as a string. That id is compared in the
     * selection code and the adapter. The isChecked field is the row's state; the checkbox view is
     * redrawn from it.
     */
    class Content {
        public boolean isChecked;
        public String contentName;
        public String id;

        public Content(String id, String contentName, boolean isChecked) {
            this.id = id;
            this.contentName = contentName;
            this.isChecked = isChecked;
        }
    }

    /**
     * Renders contentList rows as checkboxes and keeps the master box in step with row clicks.
     */
    class ContentTypeAdapter extends BaseAdapter {
        private final Context context;
        private final ArrayList<Content> contentArrayList;

        ContentTypeAdapter(Context context, ArrayList<Content> contentArrayList) {
            this.context = context;
            this.contentArrayList = contentArrayList;
        }

        /**
         * Each position reports its own view type, so ListView only hands back a recycled row view
         * for the same position.
         */
        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public int getItemViewType(int pos) {
            return pos;
        }

        @Override
        public int getCount() {
            return contentArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return contentArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // Inflates on first use and stores the holder in the view's tag, so later calls skip
            // the lookups.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                final LayoutInflater mInflater = Objects.requireNonNull((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
                convertView = mInflater.inflate(R.layout.layout_list_new_search_content_type_item, null, true);

                viewHolder.cbContent = (FontCheckBox) convertView.findViewById(R.id.cbItem);
                viewHolder.underline = convertView.findViewById(R.id.underline);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The underline shows only under the OSYMQuestion and Konular rows.
            viewHolder.underline.setVisibility((contentArrayList.get(position).id.equals(String.valueOf(ExamType.OSYMQuestion.getType())) || contentArrayList.get(position).id.equals(String.valueOf(ExamType.Konular.getType()))) ? View.VISIBLE :View.GONE);
            viewHolder.cbContent.setText(contentArrayList.get(position).contentName);
            viewHolder.cbContent.setChecked(contentArrayList.get(position).isChecked);
            // The position is stored in the tag, and the listener reads it at click time to find
            // the row.
            viewHolder.cbContent.setTag(position);
            viewHolder.cbContent.setOnClickListener(v -> {
                Integer tag = (Integer) viewHolder.cbContent.getTag();
                // Unchecking any row unchecks the master box. Checking a row re-checks the master
                // box only when every row is then checked.
                if (contentArrayList.get(tag).isChecked) {
                    contentArrayList.get(tag).isChecked = false;

                    cbTumunuSec.setChecked(false);
                    cbTumunuSec.setSelected(false);
                } else {
                    contentArrayList.get(tag).isChecked = true;

                    boolean isAllSelected = true;
                    for (Content data : contentArrayList) {
                        if (!data.isChecked) {
                            isAllSelected = false;
                        }
                    }
                    if (isAllSelected) {
                        cbTumunuSec.setChecked(true);
                        cbTumunuSec.setSelected(true);
                    }
                }
            });
            return convertView;
        }

        private class ViewHolder {
            private FontCheckBox cbContent;
            private View underline;
        }
    }
}
