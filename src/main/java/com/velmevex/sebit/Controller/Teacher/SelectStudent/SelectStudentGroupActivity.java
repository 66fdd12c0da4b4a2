/*
 * Lets a teacher pick whole student groups for the selection kept in
 * AppDelegate.groupStudentSelection, and opens a per-group detail screen for picking single
 * students. onCreate makes sure that shared selection exists and builds a reserved
 * MGroupStudentSelection from it. Back and up navigation put the reserved one back in AppDelegate,
 * while the save button leaves the edited one there. Groups come from the shared selection if it
 * already holds any, otherwise from CacheManager, and groups is the search-filtered view of them
 * that the adapter shows. onResume rebinds rows so that selection types changed on the detail
 * screen show up.
 */
package com.velmevex.sebit.Controller.Teacher.SelectStudent;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.GroupSelectionType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Teacher.MGroupStudentSelection;
import com.velmevex.sebit.Model.Teacher.MSharedGroup;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSharedGroupResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.CacheManager;

import java.util.ArrayList;
import java.util.Locale;

public class SelectStudentGroupActivity extends BaseActivity implements SearchView.OnQueryTextListener, View.OnClickListener {

    /**
     * Rows shown by the adapter: either every group of the shared selection or only those whose
     * name contains the search text.
     */
    public ArrayList<MSharedGroup> groups = new ArrayList<>();
    private GroupAdapter adapter;
    private MGroupStudentSelection groupStudentSelection;
    /**
     * Built in onCreate from the shared selection and stored back in AppDelegate when the user
     * leaves by back or up without saving.
     */
    private MGroupStudentSelection reservedGroupStudentSelection;
    private SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_student_group);
        // Creates the shared selection on first use so that loadData and the detail screen, which
        // looks groups up in AppDelegate's selection by id, have one to work on.
        groupStudentSelection = AppDelegate.getAppDelegate().groupStudentSelection;
        if (groupStudentSelection == null) {
            AppDelegate.getAppDelegate().groupStudentSelection = new MGroupStudentSelection();
            groupStudentSelection = AppDelegate.getAppDelegate().groupStudentSelection;
        }
        if (groupStudentSelection != null) {
            reservedGroupStudentSelection = new MGroupStudentSelection(groupStudentSelection);
        }
        initViews();
    }

    @Override
    protected void initViews() {
        showBackButton();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(
                new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter = new GroupAdapter());

        findViewById(R.id.saveButton).setOnClickListener(this);
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows hold MSharedGroup objects whose selectionType the detail screen may have set on
        // save, so every row is rebound on return.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Leaving without saving puts the reserved selection from onCreate in AppDelegate, so
        // AppDelegate no longer points at the selection edited here.
        AppDelegate.getAppDelegate().groupStudentSelection = reservedGroupStudentSelection;
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        AppDelegate.getAppDelegate().groupStudentSelection = reservedGroupStudentSelection;
        super.onBackPressed();
        return true;
    }

    private void loadData() {
        // An empty group list means nothing has been loaded yet, so groups are fetched; otherwise
        // the earlier choices are reused as they are.
        if (groupStudentSelection.groups.size() == 0) {
            showProgressDialog(false);
            CacheManager.getManager().getGroupsOfTeacherSpecific(new OnSharedGroupResultListener() {
                @Override
                public void onGetData(ArrayList<MSharedGroup> result) {
                    dismissProgressDialog();

                    for (MSharedGroup sharedGroup : result) {
                        // Fetched groups always start unselected, whatever type they came with,
                        // before getStudentsFromServer is called on them.
                        sharedGroup.selectionType = GroupSelectionType.None;
                        sharedGroup.getStudentsFromServer();
                        getStudentsOfASharedGroup(sharedGroup);
                    }

                    // The shared selection and the visible list are separate lists that hold the
                    // same group objects, so toggling a row changes the group inside the shared
                    // selection too.
                    groupStudentSelection.groups.clear();
                    groupStudentSelection.groups.addAll(result);

                    groups.clear();
                    groups.addAll(result);

                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(HTTPStatusCode statusCode) {
                    // On failure only the dialog closes; the list stays empty and no retry is
                    // offered.
                    dismissProgressDialog();
                }
            });
        } else {
            groups.clear();
            groups.addAll(groupStudentSelection.groups);
            for (MSharedGroup sharedGroup : groups) {
                // Only groups that were never given a type are reset, so Full or Partial choices
                // from an earlier visit are kept.
                if (sharedGroup.selectionType == null) {
                    sharedGroup.selectionType = GroupSelectionType.None;
                    sharedGroup.getStudentsFromServer();
                }
            }
            adapter.notifyDataSetChanged();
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
        // Filters from the shared selection's full list rather than from groups, so deleting
        // characters brings rows back. Both sides are lowercased with the English locale, which
        // keeps 'I' mapping to 'i' whatever the device locale is; for example, the query "MAT"
        // matches a group named "Math 9A".
        groups.clear();
        if (!newText.isEmpty()) {
            for (MSharedGroup sharedGroup : groupStudentSelection.groups) {
                if (sharedGroup.name.toLowerCase(new Locale("en")).contains(newText.toLowerCase(new Locale("en")))) {
                    groups.add(sharedGroup);
                }
            }
        } else {
            // An empty query shows every group again.
            groups.addAll(groupStudentSelection.groups);
        }

        adapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public void onClick(View v) {
        // Saving keeps the edited selection in AppDelegate and closes, so the reserved selection
        // is not used.
        AppDelegate.getAppDelegate().groupStudentSelection = groupStudentSelection;
        finish();
    }

    private void getStudentsOfASharedGroup(MSharedGroup sharedGroup) {
        sharedGroup.getStudentsFromServer();
    }

    private class GroupAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GroupViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_select_student_group_item, parent, false));
        }

        /**
         * Binds from the filtered list, so positions index groups and not the shared selection's
         * list.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((GroupViewHolder) holder).updateView(groups.get(position));
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }

        private class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView groupNameTextView;
            private final VelmevexFontImageView selectionTypeIcon;
            private MSharedGroup sharedGroup;

            public GroupViewHolder(@NonNull View itemView) {
                super(itemView);

                groupNameTextView = itemView.findViewById(R.id.groupNameTextView);
                selectionTypeIcon = itemView.findViewById(R.id.selectionTypeIcon);

                itemView.setOnClickListener(this);
                selectionTypeIcon.setOnClickListener(this);
            }

            public void updateView(MSharedGroup sharedGroup) {
                this.sharedGroup = sharedGroup;
                groupNameTextView.setText(sharedGroup.name);
                updateSelectionType();
            }

            private void updateSelectionType() {
                // loadData gives every listed group a non-null type before it is bound, because
                // the switch would throw on null. None clears the icon, and Partial and Full each
                // get their own glyph.
                switch (sharedGroup.selectionType) {
                    case None:
                        selectionTypeIcon.setFontIcon("");
                        break;
                    case Partial:
                        selectionTypeIcon.setFontIcon("\uf04d");
                        break;
                    case Full:
                        selectionTypeIcon.setFontIcon("\uf00c");
                        break;
                }
            }

            @Override
            public void onClick(View v) {
                // Runs for both the icon and the row before the tap is told apart by view id.
                getStudentsOfASharedGroup(sharedGroup);
                if (v.getId() == R.id.selectionTypeIcon) {
                    // An icon tap toggles the whole group: None or Partial becomes Full, and Full
                    // becomes None. Only this row's icon is redrawn.
                    if (sharedGroup.selectionType != GroupSelectionType.Full) {
                        sharedGroup.selectionType = GroupSelectionType.Full;
                    } else {
                        sharedGroup.selectionType = GroupSelectionType.None;
                    }
                    updateSelectionType();
                } else {
                    // A row tap opens the detail screen, which finds the group again in
                    // AppDelegate's selection by this id.
                    Intent intent = new Intent(SelectStudentGroupActivity.this,
                            SelectStudentGroupDetailActivity.class);
                    intent.putExtra("groupID", sharedGroup.id);
                    startActivity(intent);
                }
            }
        }
    }
}
