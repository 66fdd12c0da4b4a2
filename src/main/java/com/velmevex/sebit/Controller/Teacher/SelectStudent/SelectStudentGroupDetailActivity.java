/*
 * Lets a teacher pick single students of one group chosen on the group screen. The group is found
 * in AppDelegate.groupStudentSelection by the "groupID" extra, and its students come either from
 * the group itself or, when it has none, from CacheManager. Editing happens on new MStudent
 * objects in allStudents, and students is the search-filtered view of them. The save button writes
 * allStudents back into the group and derives the group's selection type from how many students
 * are fully selected. Leaving any other way leaves the group's student list as it was loaded.
 */
package com.velmevex.sebit.Controller.Teacher.SelectStudent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.GroupSelectionType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Teacher.MGroupStudentSelection;
import com.velmevex.sebit.Model.Teacher.MSharedGroup;
import com.velmevex.sebit.Model.Teacher.MStudent;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnUsersOfSharedGroupResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.DimentionManager;

import java.util.ArrayList;
import java.util.Locale;

public class SelectStudentGroupDetailActivity extends BaseActivity implements SearchView.OnQueryTextListener, View.OnClickListener {

    /**
     * Visible rows: allStudents filtered by the search text.
     */
    private final ArrayList<MStudent> students = new ArrayList<>();
    /**
     * Editable students built from the group's students. Toggles change these objects, and save
     * hands this list to the group.
     */
    private final ArrayList<MStudent> allStudents = new ArrayList<>();
    private StudentAdapter adapter;
    private MSharedGroup sharedGroup;
    private MGroupStudentSelection groupStudentSelection;
    private SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_student_group_detail);
        // finish does not end onCreate, so the return is needed to skip initViews when no group
        // has this id.
        sharedGroup = AppDelegate.getAppDelegate()
                .groupStudentSelection.getGroupByID(getIntent().getStringExtra("groupID"));
        if (sharedGroup == null) {
            finish();
            return;
        }
        initViews();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void initViews() {
        showBackButton();
        TextView infoTextView = findViewById(R.id.infoTextView);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(
                new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter = new StudentAdapter());

        findViewById(R.id.saveButton).setOnClickListener(this);
        loadData();
    }

    private void loadData() {
        hideErrorView();
        // Students already held by the group are reused; a null or empty list triggers a fetch
        // instead.
        if (sharedGroup.students != null && sharedGroup.students.size() != 0) {
            allStudents.clear();
            for (MStudent student : sharedGroup.students) {
                // A Full or None group forces its type on every student; for example, a group
                // toggled to Full on the previous screen shows every student ticked. Only a
                // Partial group keeps each student's own type, and unset ones start as None.
                if (sharedGroup.selectionType != GroupSelectionType.Partial) {
                    student.selectionType = sharedGroup.selectionType;
                } else {
                    if (student.selectionType == null) {
                        student.selectionType = GroupSelectionType.None;
                    }
                }
                // These are new MStudent objects, so toggles here leave the group's own students
                // unchanged until save.
                allStudents.add(new MStudent(student));
            }
            students.addAll(allStudents);
            adapter.notifyDataSetChanged();
        } else {
            // An empty list is put in place before the request so that onGetData can fill it.
            // After a failure it stays empty, so a retry fetches again.
            sharedGroup.students = new ArrayList<>();
            showProgressDialog(false);
            CacheManager.getManager().getUsersOfSharedGroup(sharedGroup, new OnUsersOfSharedGroupResultListener() {
                @Override
                public void onGetData(ArrayList<MStudent> result) {
                    allStudents.clear();
                    for (MStudent student : result) {
                        if (sharedGroup.selectionType != GroupSelectionType.Partial) {
                            student.selectionType = sharedGroup.selectionType;
                        } else {
                            if (student.selectionType == null) {
                                student.selectionType = GroupSelectionType.None;
                            }
                        }
                        allStudents.add(new MStudent(student));
                    }

                    students.clear();
                    students.addAll(allStudents);

                    // The group keeps the fetched students with their types applied, while the
                    // screen edits the separate objects in allStudents.
                    sharedGroup.students.clear();
                    sharedGroup.students.addAll(result);

                    adapter.notifyDataSetChanged();
                    dismissProgressDialog();
                }

                @Override
                public void onFail(HTTPStatusCode statusCode) {
                    dismissProgressDialog();
                    // The error view's retry button runs loadData again.
                    showErrorView("Öğrenciler yüklenirken bir hata meydana geldi. Lütfen tekrar deneyiniz!",
                            statusCode.getValue(),
                            new ErrorView.OnTryAgainListener() {
                                @Override
                                public void tryAgain() {
                                    loadData();
                                }
                            });
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_action_bar_search_widget, menu);
        MenuItem searchItem = menu.findItem(R.id.searchBar);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setIconifiedByDefault(true);
        searchView.setQueryHint("Ara");
        searchView.setOnQueryTextListener(this);
        searchView.setBackgroundResource(R.drawable.actionbar_searchview_background);
        searchView.onActionViewExpanded();
        searchView.requestFocus();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        searchView.clearFocus();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        students.clear();
        if (!newText.isEmpty()) {
            for (MStudent student : allStudents) {
                // Case-insensitive match with English-locale lowercasing, so the result does not
                // depend on the device locale.
                if (student.nameAndSurname.toLowerCase(new Locale("en"))
                        .contains(newText.toLowerCase(new Locale("en")))) {
                    students.add(student);
                }
            }
        } else {
            // An empty query shows every student again.
            students.addAll(allStudents);
        }
        adapter.notifyDataSetChanged();

        return false;
    }

    @Override
    public void onClick(View v) {
        // The edited students replace the group's list, and the group's type then follows the
        // count of Full students. Zero gives None, a count equal to the list size gives Full, and
        // any other count gives Partial. For example, 3 of 5 gives Partial, and an empty list
        // gives None.
        sharedGroup.students = allStudents;
        int count = 0;
        for (MStudent student : allStudents) {
            if (student.selectionType == GroupSelectionType.Full) {
                count++;
            }
        }
        if (count == 0) sharedGroup.selectionType = GroupSelectionType.None;
        else if (count == allStudents.size()) sharedGroup.selectionType = GroupSelectionType.Full;
        else sharedGroup.selectionType = GroupSelectionType.Partial;
        finish();
    }

    private class StudentAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new StudentViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_shared_group_student_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((StudentViewHolder) holder).updateView(students.get(position));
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
                itemView.setOnClickListener(this);
                avatarImageView = itemView.findViewById(R.id.avatarImageView);
                usernameTextView = itemView.findViewById(R.id.userNameTextView);
                addRemoveButton = itemView.findViewById(R.id.addRemoveButton);

                addRemoveButton.setVisibility(View.VISIBLE);
                int padding = DimentionManager.dpToPx(2);
                addRemoveButton.setPadding(padding, padding, padding, padding);
                addRemoveButton.setBackgroundResource(R.drawable.student_selection_status_for_shared_group);
            }

            private void updateView(MStudent student) {
                this.student = student;
                usernameTextView.setText(student.nameAndSurname);
                // Glide shows ic_svg_user while the avatar at this path loads.
                Glide.with(avatarImageView.getContext())
                        .load(student.getFullAvatarPath())
                        .placeholder(R.drawable.ic_svg_user)
                        .into(avatarImageView);
                updateSelectionStatus();
            }

            private void updateSelectionStatus() {
                // Only Full shows a glyph; None and Partial both show a blank space.
                addRemoveButton.setFontIcon(student.selectionType == GroupSelectionType.Full ? "\uf00c" : " ");
            }

            @Override
            public void onClick(View v) {
                // A tap anywhere on the row toggles between Full and None. The group's own type is
                // recalculated only on save.
                if (student.selectionType == GroupSelectionType.Full) {
                    student.selectionType = GroupSelectionType.None;
                } else {
                    student.selectionType = GroupSelectionType.Full;
                }
                updateSelectionStatus();
            }
        }
    }
}
