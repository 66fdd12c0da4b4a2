/*
 * Shows the student's assigned favourite-list sets in a vertical list that can be filtered by
 * course and by active time window. Each onResume calls loadData, which refreshes the filter
 * label, requests the sets through UserAPI and refills the shared favouriteList that the inner
 * adapter reads directly. The filter bar opens ParentHwFilterDialog, whose result updates the
 * course and active-flag fields and triggers a new load. After each successful load, a pending
 * notification ID can open the matching set's detail sheet once. Tapping a row opens the same
 * detail sheet for that row's set.
 */
package com.velmevex.sebit.Controller.Student.Favourite;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Parent.Dialogs.ParentHwFilterDialog;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.ParentProgressBar;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Favourite.MAssignedFavouriteListResult;
import com.velmevex.sebit.Model.Favourite.MFavouriteListWithAssignmentSet;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnAssignedFavouriteListSetListener;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;

/**
 * Also serves as the ErrorView retry listener, so a failed load can be repeated through tryAgain.
 */
public class FavoriteListFragment extends BaseFragment implements ErrorView.OnTryAgainListener, View.OnClickListener {

    private TextView filterInfoTextView;
    private boolean reloadData = true;
    private FavouriteListAdapter adapter;
    /**
     * Holds exactly the rows the adapter shows; it is cleared and refilled on every successful
     * load and never replaced.
     */
    private final ArrayList<MFavouriteListWithAssignmentSet> favouriteList = new ArrayList<>();

    private MCourseResult.MCourse selectedCourse;
    /**
     * courseName and course are always changed together in onFilter; courseName feeds the label,
     * and course is the filter passed to the API.
     */
    private String courseName = "Tüm Dersler";
    private String course = "";
    private boolean isActiveHW = true;
    /**
     * Assignment ID from a notification; it is consumed once by checkNotificationItemTopOpen and
     * then cleared.
     */
    private String notResourceID;


    public static FavoriteListFragment newInstance() {
        FavoriteListFragment fragment = new FavoriteListFragment();

        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * The ID is stored in a plain field rather than in the bundle, so it is set only on this
     * instance.
     */
    public static FavoriteListFragment newInstance(String notResourceID) {
        FavoriteListFragment fragment = new FavoriteListFragment();

        Bundle bundle = new Bundle();
        fragment.notResourceID = notResourceID;
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView, so initViews runs once and later calls return the
        // same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_favorite_list, container, false);
            initViews();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so the list and its progress values are refreshed when the user
        // comes back to this screen.
        loadData();
    }

    public void initViews() {
        filterInfoTextView = rootView.findViewById(R.id.filterInfoTextView);

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter = new FavouriteListAdapter());

        rootView.findViewById(R.id.filterInfoBar).setOnClickListener(this);
    }

    private void loadData() {
        hideErrorView();

        // The label is updated before the request, so it matches the filter that is being loaded
        // even if the request fails.
        updateFilterText();

        showProgressDialog(false);

        // Passes the selected course together with the "createdate", "desc" ordering arguments;
        // the callbacks below run when the request finishes.
        UserAPI.getAssignedFavouriteListSetForStudent(null, course, "createdate", "desc", new OnAssignedFavouriteListSetListener() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissProgressDialog();

                // An empty result shows a message with code 0 and no retry listener. Any other
                // failure shows its status code and lets the user retry through tryAgain.
                if (statusCode == HTTPStatusCode.noItemFound)
                    showErrorView("Henüz bir ödevin yok", 0, null);
                else
                    showErrorView("Bir hata meydana geldi!", statusCode.getValue(), FavoriteListFragment.this);
            }

            @Override
            public void onGetData(MAssignedFavouriteListResult result) {
                dismissProgressDialog();

                favouriteList.clear();

                // In active mode, a set is kept only if serverTime falls within its start and end
                // dates, inclusive. For example, with start 100 and end 200, a server time of 150
                // keeps the set and a server time of 250 drops it.
                if (isActiveHW) {
                    long serverTime = AppPrefManager.getServerTime();
                    for (MFavouriteListWithAssignmentSet set : result.favouriteListWithAssignmentSets) {
                        set.prepareData();

                        Log.d("Date Diff", (serverTime - set.startDate) + " - " + (serverTime - set.endDate));

                        if (set.startDate <= serverTime && set.endDate >= serverTime)
                            favouriteList.add(set);
                    }

                    // The set is shown only when the server returned sets but none of them fall in
                    // the active window.
                    if (favouriteList.size() == 0)
                        showInfoView(R.id.subContainer, "Aktif ödev bulunmamaktadır.");
                } else
                    favouriteList.addAll(result.favouriteListWithAssignmentSets);

                // Every set kept in the list is prepared here, whichever branch filled it.
                for (MFavouriteListWithAssignmentSet set : favouriteList) set.prepareData();

                adapter.notifyDataSetChanged();

                /*
                 * Check for notification
                 * if open item set reload data true.
                 * */
                checkNotificationItemTopOpen();
            }
        });
    }

    /**
     * Runs after each successful load, so the notification target is searched in the freshly
     * filtered list.
     */
    public void checkNotificationItemTopOpen() {
        // Returns early only when the fragment is both not visible and has saved its state. Every
        // other combination goes on.
        if (!isVisible() && isStateSaved())
            return;

        if (notResourceID != null) {
            for (MFavouriteListWithAssignmentSet set : favouriteList) {
                // Only the first set whose assignmentID equals the ID is opened.
                if (set.assignmentID.equals(notResourceID)) {
                    reloadData = true;

                    FavouriteDetailBottomSheetDialogFragment.show(getBaseActivity(), set);
                    break;
                }
            }

            // The ID is cleared whether or not a match was found, so later resumes and reloads
            // never reopen the sheet.
            notResourceID = null;
        }

    }

    public void updateFilterText() {
        // Builds the label from courseName and the isActiveHW choice, for example the course name
        // followed by the active-homework or all-homework wording.
        filterInfoTextView.setText(new StringBuilder().append(courseName).append(" için ").append(isActiveHW ? " Aktif Ödevler " : "Bütün Ödevler").append(" listeleniyor.").toString());
    }

    @Override
    public void tryAgain() {
        loadData();
    }

    @Override
    public void onClick(View v) {
        // The dialog receives the current course and active flag to preselect them. A null course
        // from the dialog resets the filter to its defaults.
        ParentHwFilterDialog.show(getBaseActivity(), selectedCourse, isActiveHW, new ParentHwFilterDialog.ParentHwFilterListener() {
            @Override
            public void onFilter(MCourseResult.MCourse sc, boolean active) {
                selectedCourse = sc;
                isActiveHW = active;

                if (sc == null) {
                    course = "";
                    courseName = "Tüm Dersler";
                } else {
                    course = sc.id;
                    courseName = sc.name;
                }

                loadData();
            }
        });
    }

    /**
     * Reads the outer favouriteList directly, so loadData must call notifyDataSetChanged after
     * changing that list.
     */
    private class FavouriteListAdapter extends RecyclerView.Adapter {

        /**
         * Both colours are resolved once, from theme attributes, when the adapter is created in
         * initViews.
         */
        private final int darkColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);
        private final int lightColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_2);

        @NonNull

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FavouriteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_favourite_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FavouriteViewHolder favouriteViewHolder = (FavouriteViewHolder) holder;

            // Rows alternate background colours: position 0 gets darkColor, position 1 gets
            // lightColor, position 2 gets darkColor again, and so on.
            favouriteViewHolder.updateView(favouriteList.get(position), position % 2 == 0 ? darkColor : lightColor);
        }

        @Override
        public int getItemCount() {
            return favouriteList.size();
        }

        class FavouriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private MFavouriteListWithAssignmentSet hwSet;


            private final TextView courseNameTextView;
            private final TextView lectureNameTextView;
            private final TextView startDateTextView;
            private final TextView endDateTextView;
            private final TextView senderTextView;
            private final ParentProgressBar progressBar;
            private final TextView tvProgress;

            public FavouriteViewHolder(View _itemView) {
                super(_itemView);

                // The listener is set once per recycled holder. Because updateView rebinds hwSet,
                // a click always opens the set that is currently bound.
                itemView.setOnClickListener(this);

                VelmevexFontImageView iconImage = itemView.findViewById(R.id.iconImage);
                courseNameTextView = itemView.findViewById(R.id.courseNameTextView);
                lectureNameTextView = itemView.findViewById(R.id.lectureNameTextView);
                startDateTextView = itemView.findViewById(R.id.startDateTextView);
                endDateTextView = itemView.findViewById(R.id.endDateTextView);
                senderTextView = itemView.findViewById(R.id.senderTextView);

                iconImage.setFontIcon("\uf24a");

                progressBar = itemView.findViewById(R.id.progressBar);
                tvProgress = itemView.findViewById(R.id.tvProgress);
            }

            public void updateView(MFavouriteListWithAssignmentSet hwSet, int bgColor) {
                itemView.setBackgroundColor(bgColor);

                this.hwSet = hwSet;

                courseNameTextView.setText(hwSet.fullCrsName);
                senderTextView.setText(hwSet.ownerName);
                lectureNameTextView.setText(hwSet.getHtmlFreeLectureName());
                startDateTextView.setText(hwSet.stStartDate);
                endDateTextView.setText(hwSet.stEndDate);

                // progress is on a 0–100 scale, so it is divided by 100 for the bar. For example,
                // 75.4 gives 0.754 on the bar and the text "%75".
                progressBar.setProgress(hwSet.progress / 100.0);
                tvProgress.setText("%" + String.format("%.0f", hwSet.progress));
            }

            @Override
            public void onClick(View v) {
                reloadData = true;
                FavouriteDetailBottomSheetDialogFragment.show(getBaseActivity(), hwSet);
            }
        }
    }
}
