/*
 * Shows a student's ranked guidance list. Optionally it also shows suggested lists from other
 * users, picked with a spinner, and lets students delete entries by swiping. loadData fetches the
 * user's list through CacheManager and keeps two copies: the server order in userGuidanceList, and
 * a working copy in sortedUserGuidanceList. prepareList sorts the working copy, numbers it and
 * turns it into items, the adapter's backing list, where it inserts a String marker row for the
 * user's own point. Swipe removal edits the working copy and items, then saves the list, and puts
 * the row back if the save fails.
 */
package com.velmevex.sebit.Controller.Student.Guidance_deprecated;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.SwipeControl.SwipeController;
import com.velmevex.sebit.CustomControl.SwipeControl.SwipeControllerActions;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Guidance.MGuidance;
import com.velmevex.sebit.Model.Guidance.MUserWithGuidanceListResult;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MListGuidanceParametersResult;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.GuidanceAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Guidance.OnListGuidanceParametersListener;
import com.velmevex.sebit.Network.Apis.Listeners.Guidance.OnUserWithGuidanceListResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.ToastManager;

import java.util.ArrayList;
import java.util.Collections;

public class GuidanceListActivity extends BaseActivity implements ErrorView.OnTryAgainListener {

    /**
     * onResume checks and clears this flag, so setting it makes the next resume reload the list
     * once. It is static, so every instance of this activity shares it.
     */
    public static boolean updateData = false;

    /**
     * Read from the intent extra that show() writes under the same key, and passed to every list
     * fetch.
     */
    private String studentID;

    private VelmevexFontImageView editGuidance;
    private Spinner guidanceSpinner;

    private GuidanceListAdapter adapter;

    /**
     * Set only from a valid loaded list. prepareList compares it with each row's lowerPoint to
     * place the marker row, and the marker row displays it.
     */
    private double userCurrentPoint;
    private String userCurrentPointName;

    /**
     * The list currently on screen. prepareList sorts it in place. It is refilled from either the
     * user's own list or a chosen suggestion, and it is what a swipe removal saves.
     */
    private final ArrayList<MGuidance> sortedUserGuidanceList = new ArrayList<>();

    /**
     * Keeps the user's list in server order, so choosing the first spinner entry can rebuild the
     * working copy from it.
     */
    private final ArrayList<MGuidance> userGuidanceList = new ArrayList<>();
    private final ArrayList<MUserWithGuidanceListResult.MUserWithGuidanceList> suggestionGuidanceList = new ArrayList<>();

    /**
     * Holds MGuidance rows plus one "UserData" String marker. The adapter picks the view type from
     * the element's class, and swipe positions index into this list.
     */
    private final ArrayList<Object> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guidance_list);

        showBackButton();

        studentID = getIntent().getStringExtra("studentID");

        // Must run before loadData, because prepareList calls notifyDataSetChanged on the adapter
        // created in initViews.
        initViews();

        loadData();

        // Both callbacks are empty, so this activity does not use the result of this request.
        CacheManager.getManager().getListGuidanceParameters(new OnListGuidanceParametersListener() {
            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {

            }

            @Override
            public void onGetData(MListGuidanceParametersResult mListParameters) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        if (updateData) {
            updateData = false;

            loadData();
        }
    }

    public static void show(Context context, String studentID) {
        Intent intent = new Intent(context, GuidanceListActivity.class);
        intent.putExtra("studentID", studentID);
        context.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being displayed.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuActionEdit) {
            startActivity(new Intent(this, EditGuidanceListActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initViews() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter = new GuidanceListAdapter());

        guidanceSpinner = findViewById(R.id.guidanceSpinner);

        editGuidance = findViewById(R.id.editGuidance);
        editGuidance.setOnClickListener((view) -> editGuidanceList());

        // Non-students get no bottom bar and no swipe handling. Only students can delete rows.
        if (! AppPrefManager.isUserStudent()) {
            findViewById(R.id.bottomBar).setVisibility(View.GONE);
        }
        else {
            // swipeControllerActions is a field initializer, so it already exists when initViews
            // runs from onCreate. Its onRightClicked does the removal.
            SwipeController swipeController = new SwipeController(
                    adapter,
                    null,
                    ContextCompat.getColor(this, R.color.colorOrange),
                    "Sil",
                    ContextCompat.getColor(this, R.color.colorRed),
                    swipeControllerActions
            );

            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeController);
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }

        // Tapping the empty-state layout opens the same edit screen as the edit button.
        findViewById(R.id.thereIsNoGuidanceLayout).setOnClickListener((view) -> editGuidanceList());
    }

    private void editGuidanceList() {
        startActivity(new Intent(this, EditGuidanceListActivity.class));
    }

    /**
     * Only MGuidance elements count. An items list holding just the "UserData" marker still shows
     * the empty-state layout.
     */
    private void checkGuidanceCount() {
        for (Object object : items) {
            if (object instanceof MGuidance) {
                findViewById(R.id.thereIsNoGuidanceLayout).setVisibility(View.GONE);
                return;
            }
        }

        findViewById(R.id.thereIsNoGuidanceLayout).setVisibility(View.VISIBLE);
    }

    private void loadData() {
        showProgressDialog(false);
        hideErrorView();

        CacheManager.getManager().getUserGuidanceList(studentID, new OnUserWithGuidanceListResultListener() {
            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {
                dismissProgressDialog();
                // Passing this activity as the retry listener routes the error view's button to
                // tryAgain, which calls loadData again.
                showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", httpStatusCode.getValue(), GuidanceListActivity.this);
            }

            @Override
            public void onGetData(MUserWithGuidanceListResult mGuidance) {

                dismissProgressDialog();
                if (mGuidance.isValid()) {
                    // Only the first entry of userWithGuidanceLists is read. isValid is checked
                    // first, before the list is indexed.
                    MUserWithGuidanceListResult.MUserWithGuidanceList list = mGuidance.userWithGuidanceLists.get(0);

                    // Tercih listesiyle ilgili
                    if (mGuidance.isValidGuidanceList()) {
                        userCurrentPoint = list.currentPoint;
                        userCurrentPointName = list.currentPointName;

                        // Both lists get the same references. prepareList later writes choiceOrder
                        // on these shared objects, so the numbers show through userGuidanceList
                        // too.
                        userGuidanceList.clear();
                        userGuidanceList.addAll(list.guidanceList);

                        sortedUserGuidanceList.clear();
                        sortedUserGuidanceList.addAll(list.guidanceList);

                        prepareList();
                        // Suggestions are requested only after the user's own list loaded, so a
                        // suggestion can never appear without it.
                        getSuggestionGuidanceList();

                        findViewById(R.id.thereIsNoGuidanceLayout).setVisibility(View.GONE);
                    } else {
                        // Eğer öğrenciyse: boş liste görünümünü gösteriyoruz.
                        // Öğrenci değilse: "Henüz tercih listesinde bir program bulunmamaktadır." diyoruz.
                        if (AppPrefManager.isUserStudent()) {
                            findViewById(R.id.thereIsNoGuidanceLayout).setVisibility(View.VISIBLE);
                        } else {
                            GuidanceListActivity.this.showErrorView(R.id.recyclerViewContainer, "Henüz tercih listesinde bir program bulunmamaktadır.", 0, null);
                        }
                    }
                } else {
                    // Eğer öğrenciyse: boş liste görünümünü gösteriyoruz.
                    // Öğrenci değilse: "Henüz tercih listesinde bir program bulunmamaktadır." diyoruz.
                    if (AppPrefManager.isUserStudent()) {
                        findViewById(R.id.thereIsNoGuidanceLayout).setVisibility(View.VISIBLE);
                    } else {
                        GuidanceListActivity.this.showErrorView(R.id.recyclerViewContainer, "Henüz tercih listesinde bir program bulunmamaktadır.", 0, null);
                    }
                }
            }
        });
    }

    private void getSuggestionGuidanceList() {
        // Only corporate users fetch suggestions. Other users never get spinner entries.
        if (AppPrefManager.isUserCorp()) {
            GuidanceAPI.getSuggestionGuidanceList(new OnUserWithGuidanceListResultListener() {
                @Override
                public void onFail(HTTPStatusCode httpStatusCode) {

                }

                @Override
                public void onGetData(MUserWithGuidanceListResult mGuidance) {
                    // A failed or empty response leaves the earlier suggestions and the spinner
                    // untouched.
                    if (mGuidance.userWithGuidanceLists != null && mGuidance.userWithGuidanceLists.size() > 0) {
                        suggestionGuidanceList.clear();
                        suggestionGuidanceList.addAll(mGuidance.userWithGuidanceLists);

                        updateGuidanceSpinner();
                    }
                }
            });
        }
    }

    private void updateGuidanceSpinner() {
        if (suggestionGuidanceList.size() == 0) {
            guidanceSpinner.setVisibility(View.GONE);
        } else {
            guidanceSpinner.setVisibility(View.VISIBLE);

            ArrayList<String> nameList = new ArrayList<>();
            // Spinner entry 0 is the user's own list and entry n maps to
            // suggestionGuidanceList[n-1]. For example, with two suggestions, position 2 selects
            // suggestionGuidanceList.get(1).
            nameList.add("Benim Tercih Listem");

            for (MUserWithGuidanceListResult.MUserWithGuidanceList list : suggestionGuidanceList) {
                nameList.add("Önerilen Liste (" + list.userName + " " + list.userSurname + ")");
            }

            ArrayAdapter<String> guidanceListArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, nameList);
            guidanceListArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            guidanceSpinner.setAdapter(guidanceListArrayAdapter);
            guidanceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The selected view is cast to TextView to recolour it. The null check covers
                    // calls where the spinner passes no view.
                    if (view != null) {
                        ((TextView) view).setTextColor(Color.WHITE);
                    }

                    if (position == 0) {
                        editGuidance.setVisibility(View.VISIBLE);

                        sortedUserGuidanceList.clear();
                        sortedUserGuidanceList.addAll(userGuidanceList);

                        prepareList();
                    } else {
                        // Editing is hidden while a suggestion is shown. userCurrentPoint still
                        // belongs to the viewing user, so the marker row is placed against the
                        // suggested programs.
                        editGuidance.setVisibility(View.GONE);

                        sortedUserGuidanceList.clear();
                        sortedUserGuidanceList.addAll(suggestionGuidanceList.get(position - 1).guidanceList);

                        prepareList();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    @Override
    public void tryAgain() {
        loadData();
    }

    private void prepareList() {
        // Sorts in the reverse of MGuidance's natural order. The marker placement below expects
        // lowerPoint to decrease down the list.
        Collections.sort(sortedUserGuidanceList, (guidance1, guidance2) -> guidance2.compareTo(guidance1));

        int numberProgram = sortedUserGuidanceList.size();

        for (int i = 0; i < numberProgram; ++i) {
            // choiceOrder is 1-based and follows the sorted position. It is recomputed every time
            // the list is rebuilt.
            sortedUserGuidanceList.get(i).choiceOrder = i + 1;
        }

        items.clear();
        items.addAll(sortedUserGuidanceList);

        // With lowerPoints 450, 420 and 390, a point of 460 puts the marker first, a point of 380
        // puts it last, and a point in between uses the loop.
        if (userCurrentPoint > 0 && numberProgram > 0) {
            if (userCurrentPoint >= sortedUserGuidanceList.get(0).lowerPoint) {
                items.add(0, "UserData");
            } else if (userCurrentPoint < sortedUserGuidanceList.get(numberProgram - 1).lowerPoint) {
                items.add("UserData");
            } else {
                // Goes between the two rows whose lowerPoint brackets the point. For lowerPoints
                // 450, 420 and 390 with a point of 430, the marker lands at index 1. A point
                // exactly equal to a lowerPoint goes just above that row.
                for (int i = 0; i < numberProgram; ++i) {
                    if (i + 1 < numberProgram && userCurrentPoint < sortedUserGuidanceList.get(i).lowerPoint && userCurrentPoint >= sortedUserGuidanceList.get(i + 1).lowerPoint) {
                        items.add(i + 1, "UserData");
                        break;
                    }
                }
            }
        } else {
            // With no point, or no programs, the marker goes at the end. For an empty list the
            // marker is then the only row.
            items.add("UserData");
        }

        adapter.notifyDataSetChanged();
    }

    private final SwipeControllerActions swipeControllerActions = new SwipeControllerActions() {
        @Override
        public void onRightClicked(int position) {
            // position counts the marker row as well, so only MGuidance rows are removed and a
            // swipe on the marker does nothing.
            if (items.get(position) instanceof MGuidance) {
                MGuidance guidance = (MGuidance) items.get(position);
                // The index is taken before removal, so a failed save can put the row back where
                // it was.
                int sortedIndex = sortedUserGuidanceList.indexOf(guidance);
                sortedUserGuidanceList.remove(guidance);
                items.remove(position);

                // The cache call comes before the save, so it runs whether or not the save
                // succeeds.
                CacheManager.getManager().removeData(MUserWithGuidanceListResult.class);

                adapter.notifyDataSetChanged();

                // Sends the remaining working list as the new saved list.
                GuidanceAPI.saveUserGuidanceList(sortedUserGuidanceList, new OnGetMBaseResultListener() {
                    @Override
                    public void onGetResponse(MBaseResult result) {
                        // The exam1001 operation code is handled the same as success.
                        if (result.success || result.operationCode == HTTPStatusCode.exam1001) {
                            checkGuidanceCount();
                        } else {
                            // On failure the row goes back into both lists at its old index, or
                            // at the end if that index no longer fits the list.
                            if (sortedIndex >= 0) {
                                sortedUserGuidanceList.add(Math.min(sortedIndex, sortedUserGuidanceList.size()), guidance);
                            }
                            try {
                                // Position is clamped to the current size, because items may have
                                // changed while the request was pending.
                                items.add(Math.min(position, items.size()), guidance);
                                adapter.notifyDataSetChanged();
                            } catch (Exception ignored) {

                            }

                            ToastManager.showRequestError(result);
                        }
                    }
                });
            }
        }

        @Override
        public void onLeftClicked(int position) {

        }
    };

    public class GuidanceListAdapter extends RecyclerView.Adapter {

        /**
         * Colours alternate by position in items, so the marker row shifts the dark and light
         * pattern of the rows after it.
         */
        private final int darkColor = ContextCompat.getColor(GuidanceListActivity.this, R.color.colorListItemDark);
        private final int lightColor = ContextCompat.getColor(GuidanceListActivity.this, R.color.colorListItemLight);

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 1 is the "UserData" marker row. Every other element is inflated as a program
            // row.
            if (viewType == 1) {
                return new GuidanceUserPointViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_user_guidance_current_point_item, parent, false));
            }
            return new GuidanceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_user_guidance_item, parent, false));
        }

        @Override
        public int getItemViewType(int position) {
            if (items.get(position) instanceof String) {
                return 1;
            }

            return 2;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Program rows get their colour by parity: even positions are dark and odd positions
            // are light. Marker rows read the activity's point fields instead of the list element.
            if (holder instanceof GuidanceViewHolder) {
                ((GuidanceViewHolder) holder).updateView((MGuidance) items.get(position), position % 2 == 0 ? darkColor : lightColor);
            } else {
                ((GuidanceUserPointViewHolder) holder).updateView(userCurrentPointName, userCurrentPoint);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class GuidanceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private MGuidance guidance;

            private final TextView orderTextView;
            private final TextView universityNameTextView;
            private final TextView programNameTextView;
            private final TextView pointTypeTextView;
            private final TextView pointTextView;

            public GuidanceViewHolder(View itemView) {
                super(itemView);

                itemView.setOnClickListener(this);

                orderTextView = itemView.findViewById(R.id.orderTextView);
                universityNameTextView = itemView.findViewById(R.id.universityNameTextView);
                programNameTextView = itemView.findViewById(R.id.programNameTextView);
                pointTypeTextView = itemView.findViewById(R.id.pointTypeTextView);
                pointTextView = itemView.findViewById(R.id.pointTextView);
            }

            /**
             * The holder remembers the bound guidance so onClick can open the detail sheet for the
             * row that was tapped.
             */
            public void updateView(MGuidance guidance, int backgroundColor) {
                itemView.setBackgroundColor(backgroundColor);

                this.guidance = guidance;

                orderTextView.setText("" + guidance.choiceOrder + ".");
                universityNameTextView.setText(guidance.universityName);
                programNameTextView.setText(guidance.getProgramFullName());
                // The point is formatted with two decimals in the default locale, then "." is
                // replaced with ",". For example, 432.5 becomes "432,50".
                pointTextView.setText(String.format("%.2f", guidance.lowerPoint).replace(".", ","));
                pointTypeTextView.setText(guidance.pointTypeName);
            }

            @Override
            public void onClick(View v) {
                // Opens the detail sheet for the program bound last by updateView.
                GuidanceDetailBottomSheetDialogFragment.show(GuidanceListActivity.this, guidance);
            }
        }

        public class GuidanceUserPointViewHolder extends RecyclerView.ViewHolder {

            private final TextView pointTypeTextView;
            private final TextView pointTextView;

            public GuidanceUserPointViewHolder(View itemView) {
                super(itemView);

                pointTypeTextView = itemView.findViewById(R.id.pointTypeTextView);
                pointTextView = itemView.findViewById(R.id.pointTextView);

                TextView captionTextView = itemView.findViewById(R.id.captionTextView);

                // For non-students, the caption text is replaced with "Puanı".
                if (!AppPrefManager.isUserStudent()) {
                    captionTextView.setText("Puanı");
                }
            }

            public void updateView(String userCurrentPointName, double userCurrentPoint) {
                pointTypeTextView.setText(userCurrentPointName);
                // A point below 1, including the 0 left when no list has loaded, displays as "0".
                // Otherwise it uses the same two-decimal comma format as program rows.
                pointTextView.setText(userCurrentPoint < 1 ? "0" : String.format("%.2f", userCurrentPoint).replace(".", ","));
            }
        }
    }
}
