/*
 * Lists the teacher's groups and opens a detail fragment for the tapped one. The view is inflated
 * once, and initViews attaches the adapter and runs loadData, which fetches groups through
 * CacheManager into groupList and refreshes the adapter, or shows an error view. The static
 * updateData flag, which SharedGroupDetailFragment sets after a delete, makes onResume drop the
 * cached MGroupsOfTeacherSpecific data and load again. The fragment's own click listener opens
 * NewStudyGroupActivity.
 */
package com.velmevex.sebit.Controller.Teacher.SharedGroup.Fragments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Teacher.SharedGroup.Acitivities.NewStudyGroupActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Teacher.MGroupsOfTeacherSpecific;
import com.velmevex.sebit.Model.Teacher.MSharedGroup;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSharedGroupResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;

public class SharedGroupsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Cleared and refilled on each successful load; GroupAdapter reads it by position.
     */
    private final ArrayList<MSharedGroup> groupList = new ArrayList<>();

    /**
     * Being static, the flag is shared by all instances and survives while this fragment is off
     * screen; onResume resets it before reloading, so one set triggers one reload.
     */
    public static boolean updateData;

    /**
     * Assigned in initViews before loadData runs, so the success callback has an adapter to
     * notify.
     */
    private GroupAdapter adapter;

    public SharedGroupsFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty; the fragment needs no input.
     */
    public static SharedGroupsFragment newInstance() {
        SharedGroupsFragment fragment = new SharedGroupsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.setTitle("Şubelerim");
        }

        // Removing the cached entry first makes the following getGroupsOfTeacherSpecific call
        // fetch again instead of returning the stale list.
        if (updateData) {
            CacheManager.getManager().removeData(MGroupsOfTeacherSpecific.class);
            updateData = false;
            loadData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // rootView is kept, so initViews and its first loadData run once per instance; later
        // refreshes go through the updateData path in onResume.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_shared_groups, container, false);

            initViews();
        }

        return rootView;
    }

    private void initViews() {

        // This is the only view given the fragment as listener, which is why onClick does not
        // check the view id.
        rootView.findViewById(R.id.createNewStudyGroup).setOnClickListener(this);

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter = new GroupAdapter());

        loadData();
    }

    private void loadData() {

        showInPageProgressView();

        CacheManager.getManager().getGroupsOfTeacherSpecific(new OnSharedGroupResultListener() {
            @Override
            public void onGetData(@NonNull ArrayList<MSharedGroup> result) {
                // The progress view is dismissed before the list is replaced and the adapter
                // notified.
                dismissInPageProgressView();
                groupList.clear();
                groupList.addAll(result);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(@Nullable HTTPStatusCode statusCode) {

                dismissInPageProgressView();

                // A noItemFound status gets an error view with no retry listener, while any other
                // status passes one.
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

    @Override
    public void onClick(View view) {
        // Opens the activity for creating a new study group.
        startActivity(new Intent(getContext(), NewStudyGroupActivity.class));
    }

    /**
     * Reads groupList and picks each row's background by position parity before handing it to the
     * holder.
     */
    private class GroupAdapter extends RecyclerView.Adapter {

        private final int darkColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);
        private final int lightColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GroupViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.layout_list_student_group_item, parent, false));
        }

        /**
         * Even positions get darkColor and odd ones get lightColor, so position 4 gets darkColor
         * and position 5 gets lightColor.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((GroupViewHolder) holder).updateView(groupList.get(position), position % 2 == 0 ? darkColor : lightColor);
        }

        @Override
        public int getItemCount() {
            return groupList.size();
        }

        private class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView groupNameTextView;
            private final TextView numberOfStudentsTextView;
            private final VelmevexFontImageView groupIcon;
            /**
             * Set in updateView, so a click on a recycled row opens the group that row currently
             * shows.
             */
            private MSharedGroup sharedGroup;

            public GroupViewHolder(@NonNull View itemView) {
                super(itemView);

                groupNameTextView = itemView.findViewById(R.id.groupNameTextView);
                numberOfStudentsTextView = itemView.findViewById(R.id.numberOfStudentsTextView);
                groupIcon = itemView.findViewById(R.id.groupIcon);

                itemView.setOnClickListener(this);
            }

            public void updateView(MSharedGroup sharedGroup, int backgroundColor) {
                this.sharedGroup = sharedGroup;

                itemView.setBackgroundColor(backgroundColor);
                groupNameTextView.setText(sharedGroup.name);
                numberOfStudentsTextView.setText(sharedGroup.headCount + " Öğrenci");
                // The glyph and the tint attribute depend on schoolGroup, matching the header in
                // SharedGroupDetailFragment.
                groupIcon.setFontIcon(this.sharedGroup.schoolGroup ? "\uea05" : "\uea09");
                groupIcon.setBackgroundTintList(ColorStateList.valueOf(UtilsKotlin.Companion.getColorFromAttr(itemView.getContext(), this.sharedGroup.schoolGroup ? R.attr.color_primary_variant_2 : R.attr.color_primary_variant_1)));
            }

            @Override
            public void onClick(View view) {
                BaseActivity baseActivity = getBaseActivity();
                if (baseActivity != null) {
                    // The bound group goes to newInstance, which also stores it as JSON, and the
                    // fragment is pushed under the tag SharedGroupDetailFragment.
                    baseActivity.navigateToFragment(SharedGroupDetailFragment.newInstance(this.sharedGroup), "SharedGroupDetailFragment");
                }
            }
        }
    }
}
