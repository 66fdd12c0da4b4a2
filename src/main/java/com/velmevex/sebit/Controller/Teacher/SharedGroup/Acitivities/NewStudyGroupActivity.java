/*
 * Lets a teacher build a new study group by picking students from the school groups the cache
 * returns. Loading starts in initViews, fills groupList with school groups only, then builds the
 * spinner. Choosing a spinner entry either fetches that group's students or shows the students
 * picked so far, and both paths refill the shared students list that the adapter displays. Tapping
 * a row toggles that student in two parallel selection lists, and the create button sends the
 * trimmed name and selected ids to TeacherAPI, flagging SharedGroupsFragment and closing on
 * success.
 */
package com.velmevex.sebit.Controller.Teacher.SharedGroup.Acitivities;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Teacher.SharedGroup.Fragments.SharedGroupsFragment;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.Teacher.MSharedGroup;
import com.velmevex.sebit.Model.Teacher.MStudent;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSharedGroupResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnUsersOfSharedGroupResultListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;
import java.util.List;

public class NewStudyGroupActivity extends BaseActivity implements View.OnClickListener {

    private Spinner spinnerGroup;
    private EditText groupNameEditText;
    private StudentAdapter adapter;
    /**
     * Ids sent to TeacherAPI on create; kept in step with seledtedStudents, which holds the same
     * students as objects for the spinner's last entry.
     */
    private final ArrayList<String> selectedStudentIds = new ArrayList<>();
    private final ArrayList<MStudent> seledtedStudents = new ArrayList<>();
    /**
     * Rows the adapter draws; its contents are replaced by a group fetch or by a copy of
     * seledtedStudents, never shared with either list.
     */
    private final ArrayList<MStudent> students = new ArrayList<>();
    /**
     * Only school groups, in spinner order, so spinner position i maps to groupList.get(i) for
     * every position below groupList.size().
     */
    private final ArrayList<MSharedGroup> groupList = new ArrayList<>();
    /**
     * Group whose students getGroupStudents fetches; set just before each fetch.
     */
    private MSharedGroup selectedGroup;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_study_group);
        initViews();
    }

    @Override
    protected void initViews() {
        spinnerGroup = findViewById(R.id.spinnerGroup);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter reads students directly, so it can be created before any data arrives; it
        // shows no rows until a fetch fills the list.
        recyclerView.setAdapter(adapter = new StudentAdapter());
        groupNameEditText = findViewById(R.id.groupNameEditText);

        findViewById(R.id.createNewStudyGroup).setOnClickListener(this);
        showBackButton();
        loadData();
    }

    private void setUpSpinners() {
        List<String> groupNames = new ArrayList<>();
        for (MSharedGroup group : groupList) {
            groupNames.add(group.name);
        }
        // The adapter is built on groupNames itself, so the entry appended below still shows up,
        // at index groupList.size().
        ArrayAdapter<String> groupAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, groupNames);
        groupAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // Last entry lists the students picked so far
        groupNames.add("Seçtiğim Öğrenciler");
        spinnerGroup.setAdapter(groupAdapter);
        spinnerGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) view).setTextColor(Color.WHITE);
                // Example: with three school groups, positions 0 to 2 are groups and position 3 is
                // the picked-students entry, which needs no network call.
                if (position == groupList.size()) {
                    students.clear();
                    students.addAll(seledtedStudents);
                    adapter.notifyDataSetChanged();
                } else {
                    selectedGroup = groupList.get(position);
                    getGroupStudents();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void loadData() {
        CacheManager.getManager().getGroupsOfTeacherSpecific(new OnSharedGroupResultListener() {
            @Override
            public void onGetData(ArrayList<MSharedGroup> groups) {
                dismissProgressDialog();
                // Cleared first so a repeated load does not duplicate groups; groups that are not
                // school groups are skipped.
                groupList.clear();
                for (MSharedGroup group : groups) {
                    if (!group.schoolGroup)
                        continue;
                    groupList.add(group);
                }
                setUpSpinners();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissProgressDialog();
                // noItemFound means the teacher has no groups and gets its own message; every
                // other status gets the generic failure message.
                if (statusCode == HTTPStatusCode.noItemFound) {
                    showErrorView("Şubeniz bulunmamaktadır!", statusCode.getValue(), null);
                } else {
                    showErrorView("Şube listesi alınamadı. Lütfen daha sonra tekrar deneyiniz.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                        @Override
                        public void tryAgain() {

                        }
                    });
                }
            }
        });
    }

    private void getGroupStudents() {
        showProgressDialog(false);
        CacheManager.getManager().getUsersOfSharedGroup(selectedGroup, new OnUsersOfSharedGroupResultListener() {
            @Override
            public void onGetData(ArrayList<MStudent> students) {
                dismissProgressDialog();
                // Qualified because the callback parameter shadows the field; the displayed list
                // is replaced, not appended to.
                NewStudyGroupActivity.this.students.clear();
                NewStudyGroupActivity.this.students.addAll(students);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissProgressDialog();
                // On failure the rows already shown stay on screen.
                ToastManager.show("Bir hata meydana geldi. Lütfen daha sonra tekrar deneyiniz!", ToastType.ERROR);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so a name of only spaces counts as empty.
        String groupName = groupNameEditText.getText().toString().trim();
        if (groupName.isEmpty()) {
            ToastManager.show("Lütfen grup adını giriniz.", ToastType.INFO);
            return;
        }
        // Checks run in order: a missing name is reported before an empty selection, and nothing
        // is sent until both pass.
        if (selectedStudentIds.size() == 0) {
            ToastManager.show("Lütfen en az bir öğrenci seçiniz.", ToastType.INFO);
            return;
        }
        TeacherAPI.addTeacherGroup(groupName, selectedStudentIds, (MBaseResult result) -> {
            if (result.success) {
                ToastManager.show("Grup oluşturuldu.", ToastType.SUCCESS);
                // Raises SharedGroupsFragment's static updateData flag before closing, only after
                // the server reports success.
                SharedGroupsFragment.updateData = true;
                finish();
            } else {
                ToastManager.showRequestError(result);
            }
        });
    }

    private class StudentAdapter extends RecyclerView.Adapter {

        /**
         * Rows alternate by position: even rows use darkColor and avatarDarkColor, odd rows
         * lightColor and avatarLightColor; both avatar colours come from the same attribute.
         */
        private final int darkColor = UtilsKotlin.Companion.getColorFromAttr(NewStudyGroupActivity.this.getContext(), R.attr.color_container_bg_variant_1);
        private final int avatarDarkColor = UtilsKotlin.Companion.getColorFromAttr(NewStudyGroupActivity.this.getContext(), R.attr.color_main_text_variant_2);
        private final int lightColor = UtilsKotlin.Companion.getColorFromAttr(NewStudyGroupActivity.this.getContext(), R.attr.color_container_bg_variant_3);
        private final int avatarLightColor = UtilsKotlin.Companion.getColorFromAttr(NewStudyGroupActivity.this.getContext(), R.attr.color_main_text_variant_2);
        private final int addColor = UtilsKotlin.Companion.getColorFromAttr(NewStudyGroupActivity.this, R.attr.color_primary_variant_2);
        private final int removeColor = Color.parseColor("#FF0000");

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new StudentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_shared_group_student_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((StudentViewHolder) holder).updateView(students.get(position), position);
        }

        @Override
        public int getItemCount() {
            return students.size();
        }

        private class StudentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final ImageView avatarImageView;
            private final TextView usernameTextView;
            private final VelmevexFontImageView addRemoveButton;
            private MStudent student;

            public StudentViewHolder(@NonNull View itemView) {
                super(itemView);
                // The whole row is the click target; addRemoveButton is made visible here and only
                // reflects the selection state.
                itemView.setOnClickListener(this);
                avatarImageView = itemView.findViewById(R.id.avatarImageView);
                usernameTextView = itemView.findViewById(R.id.userNameTextView);
                addRemoveButton = itemView.findViewById(R.id.addRemoveButton);
                addRemoveButton.setVisibility(View.VISIBLE);
            }

            private void updateView(MStudent student, int index) {
                this.student = student;
                // Example: position 4 gets darkColor, position 5 gets lightColor.
                itemView.setBackgroundColor(index % 2 == 0 ? darkColor : lightColor);
                usernameTextView.setText(student.nameAndSurname);
                // mutate() gives this row its own drawable state, so tinting it does not recolour
                // the placeholder used by other rows.
                Drawable placeholder = getDrawable(R.drawable.ic_svg_user).mutate();
                placeholder.setTintList(ColorStateList.valueOf(index % 2 == 0 ? avatarDarkColor : avatarLightColor));
                Glide.with(NewStudyGroupActivity.this)
                        .load(student.getFullAvatarPath())
                        .placeholder(placeholder)
                        .into(avatarImageView);
                // Button state is read from selectedStudentIds on every bind, so a recycled holder
                // shows the right state for its new student.
                updateButtonStatus();
            }

            @Override
            public void onClick(View v) {
                // Keeps both selection lists in step: the id list is matched by id, the object
                // list by the student object.
                if (selectedStudentIds.contains(student.id)) {
                    selectedStudentIds.remove(student.id);
                    seledtedStudents.remove(student);
                } else {
                    selectedStudentIds.add(student.id);
                    seledtedStudents.add(student);
                }
                // Rebinds every row so all holders refresh; updateButtonStatus below updates this
                // row straight away.
                adapter.notifyDataSetChanged();
                updateButtonStatus();
            }

            public void updateButtonStatus() {
                // Selected students get removeColor and one icon, the rest get addColor and the
                // other icon.
                if (selectedStudentIds.contains(student.id)) {
                    addRemoveButton.setImageTintList(ColorStateList.valueOf(removeColor));
                    addRemoveButton.setFontIcon("\uf056");
                } else {
                    addRemoveButton.setImageTintList(ColorStateList.valueOf(addColor));
                    addRemoveButton.setFontIcon("\uf055");
                }
            }
        }
    }
}
