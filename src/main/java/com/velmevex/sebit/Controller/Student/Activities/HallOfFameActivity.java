/*
 * Shows a ranking screen for a chosen time range and ordering. The static show methods store the
 * range, the ordering and the launching context, then start the activity; onCreate binds the views
 * and fetches the list of weeks and months. When that list arrives, onChangeFilter picks the
 * latest week or month, updates the arrows and labels, and requests rankings through loadData,
 * which the filter dialog and the prev/next arrows also reach. Results pass through prepareData,
 * which sorts entries, inserts spacer markers and a footer, and gives the mixed list to
 * RankAdapter.
 */
package com.velmevex.sebit.Controller.Student.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Student.Dialog.HallOfFameFilterDialog;
import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.HOFOrderByType;
import com.velmevex.sebit.Model.Enums.HOFRankingRangeType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.HallOfFame.MHallOfFamev2;
import com.velmevex.sebit.Model.MHallOfFameResult;
import com.velmevex.sebit.Model.MWeekListResult;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.Network.Apis.Listeners.OnHallOfFameResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnWeekListResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.UtilsKotlin;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import java.util.ArrayList;
import java.util.Collections;

public class HallOfFameActivity extends BaseActivity implements HallOfFameFilterDialog.OnHOFFilterListener {

    /**
     * Context that launched the screen, kept statically; the footer button only switches tabs when
     * this is a StudentTabbarActivity.
     */
    private static Context activity;

    /**
     * Range and ordering are static, so they are shared by every instance and set by the show
     * methods before the activity exists.
     */
    private static HOFRankingRangeType rangeType;
    private static HOFOrderByType orderByType;
    /**
     * Id of the selected week or month sent with each ranking request; the general range leaves it
     * at its previous value.
     */
    private int weekID = 0;
    /**
     * True while a ranking request is in flight; onChangeFilter skips starting a new load while it
     * is set.
     */
    private boolean isRequesting;
    private MWeekListResult weekListResult;
    private MWeekListResult.MWeekListItem currentWeekItem = null;
    /**
     * Size of the list last built by prepareData; row holders use it to find the last row and hide
     * its bottom line.
     */
    private int itemCount;

    /**
     * Position of the selected period inside weekList or monthList; the last position is the
     * latest period.
     */
    private int currentItemIndex;
    /**
     * Decides whether the footer shows the button that leads to the tests tab; it is true for the
     * latest period, single-entry lists and the general range.
     */
    private boolean validRange;

    private Balloon filterToolTip;
    /**
     * Forces the first onChangeFilter call to load data even though its arguments equal the stored
     * range and ordering.
     */
    private static boolean isDefault;

    private RankAdapter adapter;

    /**
     * Mixed row list read by the adapter: MHallOfFamev2 entries, null spacers, Integer markers and
     * a RankExceededFooterItem.
     */
    private final ArrayList<Object> ranks = new ArrayList<>();

    private TextView weekInfoTextView;
    private TextView weekExplanationInfoTextView;
    private TextView filterInfoTextView;
    private VelmevexFontImageView prevTimeArrow;
    private VelmevexFontImageView nextTimeArrow;
    private ProgressBar weekProgressBar;

    /**
     * Opens the screen with the weekly range and net ordering; isDefault makes the first filter
     * pass load even though nothing changed.
     */
    public static void show(Context context) {

        HallOfFameActivity.activity = context;
        HallOfFameActivity.rangeType = HOFRankingRangeType.weekly;
        HallOfFameActivity.orderByType = HOFOrderByType.net;
        HallOfFameActivity.isDefault = true;
        context.startActivity(new Intent(context, HallOfFameActivity.class));
    }

    /**
     * Same as show, but with a caller-chosen range and ordering that become the initial filter.
     */
    public static void showWithParameters(Context context, HOFRankingRangeType timeRange, HOFOrderByType orderByType) {

        HallOfFameActivity.activity = context;
        HallOfFameActivity.rangeType = timeRange;
        HallOfFameActivity.orderByType = orderByType;
        HallOfFameActivity.isDefault = true;
        context.startActivity(new Intent(context, HallOfFameActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hall_of_fame);
        initViews();
        showBackButton();
        loadWeeks();
    }

    @Override
    protected void initViews() {
        this.weekInfoTextView = findViewById(R.id.weekInfoTextView);
        this.weekExplanationInfoTextView = findViewById(R.id.weekExplanationInfoTextView);
        this.prevTimeArrow = findViewById(R.id.prevTimeArrow);
        this.nextTimeArrow = findViewById(R.id.nextTimeArrow);
        this.filterInfoTextView = findViewById(R.id.filterInfoTextView);
        this.weekProgressBar = findViewById(R.id.weekProgressBar);
        // Tapping the filter bar opens the dialog with the current filter; its result comes back
        // through onChangeFilter.
        this.findViewById(R.id.filterInfoBar).setOnClickListener(v -> {
            HallOfFameFilterDialog.show(this, HallOfFameActivity.rangeType, HallOfFameActivity.orderByType, this);
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter is kept in a field so loadData and prepareData can notify it after they
        // change ranks.
        recyclerView.setAdapter(this.adapter = new RankAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fetches the week and month lists that every period selection indexes into; ranking requests
     * only start after this succeeds.
     */
    private void loadWeeks() {

        showProgressDialog(false);

        FrontEndAPI.getWeeksOfYear(new OnWeekListResultListener() {
            @Override
            public void onFail(@NonNull HTTPStatusCode statusCode) {

                // An empty result shows a plain message with no retry; any other failure shows the
                // status code and a retry that calls loadWeeks again.
                if (statusCode == HTTPStatusCode.noItemFound) {

                    showErrorView("Kayıt bulunamadı.", 0, null);
                } else {

                    showErrorView("Bir hata meydana geldi.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                        @Override
                        public void tryAgain() {
                            loadWeeks();
                        }
                    });
                }
            }

            @Override
            public void onGetData(@Nullable MWeekListResult result) {
                dismissProgressDialog();
                weekListResult = result;
                prepareDefault();
            }
        });
    }

    /**
     * Builds the filter hint balloon at most once and reuses that instance afterwards;
     * setLifecycleOwner ties it to this activity's lifecycle.
     */
    private void showToolTip() {
        if (this.filterToolTip == null) {
            this.filterToolTip = new Balloon.Builder(this)
                    .setArrowSize(10)
                    .setArrowOrientation(ArrowOrientation.BOTTOM)
                    .setWidthRatio(0.8f)
                    .setHeight(65)
                    .setTextSize(15f)
                    .setArrowPosition(0.5f)
                    .setAutoDismissDuration(3000L)
                    .setCornerRadius(4f)
                    .setText("Sıralamayı buraya dokunarak filtreleyebilirsin.")
                    .setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.OcolorYeterlik3))
                    .setBalloonAnimation(BalloonAnimation.FADE)
                    .setLifecycleOwner(this)
                    .build();
        }
    }

    /**
     * Applies the stored filter, which with isDefault set always selects the latest period and
     * starts the first ranking request.
     */
    private void prepareDefault() {
        this.onChangeFilter(HallOfFameActivity.rangeType, HallOfFameActivity.orderByType);
        this.updateArrowButtonStatus();
    }

    /**
     * Refreshes the header for the current range: weekly shows the week id with the text "Hafta",
     * its name and progress; monthly shows the month name and progress; other ranges hide the bar
     * and show the session's term range.
     */
    public void updateTimeControlAndLabels() {

        this.weekProgressBar.setVisibility(View.VISIBLE);

        this.filterInfoTextView.setText(HallOfFameActivity.rangeType.toString() + ", " + HallOfFameActivity.orderByType.toString() + " filtrelerine göre listeleniyor.");

        // Weekly and monthly branches read currentWeekItem, so onChangeFilter or the arrow
        // handlers must have set it first.
        if (HallOfFameActivity.rangeType == HOFRankingRangeType.weekly) {
            this.weekInfoTextView.setText(this.currentWeekItem.id + ". Hafta");
            this.weekExplanationInfoTextView.setText(this.currentWeekItem.name);
            this.weekProgressBar.setProgress(this.currentWeekItem.getProgress());
        } else if (HallOfFameActivity.rangeType == HOFRankingRangeType.monthly) {
            this.weekInfoTextView.setText(this.currentWeekItem.name);
            this.weekProgressBar.setProgress(this.currentWeekItem.getProgress());
        } else {
            // INVISIBLE instead of GONE keeps the bar's space in the header layout.
            this.weekProgressBar.setVisibility(View.INVISIBLE);
            this.weekInfoTextView.setText(AppDelegate.getSession().getUserTermRange());
        }
    }

    /**
     * Compares a finished request's parameters with the current range, ordering and weekID. If any
     * differ, the filter changed while the request ran, so it starts a load with the current
     * values and returns false to tell the caller to drop its result.
     */
    private boolean isRequestingSameValues(int weekID, HOFRankingRangeType timeRange, HOFOrderByType orderByType) {

        if (!(timeRange == HallOfFameActivity.rangeType && orderByType == HallOfFameActivity.orderByType && weekID == this.weekID)) {

            this.loadData(this.weekID, "all", HallOfFameActivity.rangeType, HallOfFameActivity.orderByType);
            return false;
        }
        return true;
    }

    /**
     * Clears the shown rows, refreshes the header and requests rankings for the given period,
     * range and ordering, with "all" as target and "report" passed through to the API.
     */
    private void loadData(final int weekID, String target,
                          final HOFRankingRangeType timeRange,
                          final HOFOrderByType orderByType) {
        hideErrorView();

        // Emptying the list and notifying first means rows of the previous period are gone while
        // the request runs.
        this.ranks.clear();
        this.adapter.notifyDataSetChanged();
        this.updateTimeControlAndLabels();

        this.isRequesting = true;
        showProgressDialog(false);

        FrontEndAPI.getUserRankings(target,
                timeRange,
                orderByType,
                weekID, "report",
                new OnHallOfFameResultListener() {
                    @Override
                    public void onFail(@NonNull HTTPStatusCode statusCode) {
                        dismissProgressDialog();
                        isRequesting = false;

                        // The error message only appears when no newer filter replaced this
                        // request, and only noItemFound produces a message.
                        if (HallOfFameActivity.this.isRequestingSameValues(weekID, timeRange, orderByType)) {
                            if (statusCode == HTTPStatusCode.noItemFound) {
                                showThereIsNoRankInfo();
                                HallOfFameActivity.this.showToolTip();
                            }
                        }
                    }

                    @Override
                    public void onGetData(@Nullable MHallOfFameResult result) {

                        dismissProgressDialog();
                        isRequesting = false;

                        // A stale result is discarded; isRequestingSameValues has already started
                        // the replacement request.
                        if (!HallOfFameActivity.this.isRequestingSameValues(weekID, timeRange, orderByType)) {
                            return;
                        }

                        HallOfFameActivity.this.showToolTip();
                        // The server's list, the current user's entry, the limit flag and the
                        // limit value go to prepareData to build the rows.
                        HallOfFameActivity.this.prepareData(result.userRankkingListv2, result.currentUser, result.limitExceeded, result.limit);
                    }
                });
    }

    /**
     * True when the selected position is the last entry of the weekly or monthly list, i.e. the
     * latest period; always false for any other range.
     */
    private boolean isCurrentTime() {

        if (HallOfFameActivity.rangeType == HOFRankingRangeType.weekly && this.currentItemIndex + 1 == weekListResult.weekList.size()) {
            return true;
        } else if (HallOfFameActivity.rangeType == HOFRankingRangeType.monthly && this.currentItemIndex + 1 == weekListResult.monthList.size()) {
            return true;
        }

        return false;
    }

    /**
     * Picks the empty-state text: a past week or month gets a message about not solving tests in
     * that period, the current period and the general range keep the default text, and any other
     * range gets an empty string.
     */
    private void showThereIsNoRankInfo() {

        String description = "Sıralamalara girebilmek ve sıralamaları görebilmek için test bitirmiş olman gerekiyor.";

        switch (HallOfFameActivity.rangeType) {

            case weekly:
                if (!isCurrentTime()) {
                    description = "Sıralamada neden mi yoksun? Çünkü bu hafta hiç test çözmedin.";
                }
                break;
            case monthly:
                if (!isCurrentTime()) {
                    description = "Sıralamada neden mi yoksun? Çünkü bu ay hiç test çözmedin.";
                }
                break;

            case general:
                break;

            default:
                description = "";
                break;
        }

        // The error view is placed in the sub container, so the header and arrows stay usable.
        showErrorView(R.id.subContainer, description, 0, null);
    }

    /**
     * Builds the adapter rows. The current user's entry is flagged, added to the server list and
     * sorted by rank, so its position reflects its rank among the others. Both rankList and
     * currentUserRank are modified in place.
     */
    private void prepareData(ArrayList<MHallOfFamev2> rankList, MHallOfFamev2 currentUserRank, boolean limitExceeded, int limit) {

        currentUserRank.isCurrentUser = true;
        rankList.add(currentUserRank);
        Collections.sort(rankList, (left, right) -> left.rank.compareTo(right.rank));

        ArrayList<Object> finalList = new ArrayList<>();
        for (int index = 0; index < rankList.size(); index++) {
            finalList.add(rankList.get(index));
        }

        // null entries render as blank spacer rows, -2 as dotted gap rows, -1 as plain empty rows
        if (limitExceeded) {
            // With three entries, gap rows are placed depending on which ranks are consecutive.
            // For ranks 4, 5, 6 with the user at 5, the first branch gives [4, null, -2, 5, 6,
            // null, -2].
            if (finalList.size() == 3) {
                MHallOfFamev2 first = rankList.get(0);
                MHallOfFamev2 second = rankList.get(1);
                MHallOfFamev2 third = rankList.get(2);

                if (((third.rank - 1) == second.rank) && ((third.rank - 2) == first.rank) && second.isCurrentUser) {
                    finalList.add(1, -2);
                    finalList.add(1, (Object) null);
                    finalList.add((Object) null);
                    finalList.add(-2);
                } else if ((first.rank + 1) == second.rank && second.isCurrentUser) {
                    finalList.add(2, -2);
                    finalList.add(2, (Object) null);
                    finalList.add(4, (Object) null);
                } else if (((third.rank - 1) == second.rank) && second.isCurrentUser) {
                    finalList.add(1, (Object) null);
                    finalList.add(1, -2);
                    finalList.add(1, (Object) null);
                } else {
                    finalList.add(1, -2);
                    finalList.add(1, (Object) null);
                    finalList.add(4, -2);
                    finalList.add(4, (Object) null);
                }
            } else if (finalList.size() == 4) {
                finalList.add(1, (Object) null);
                finalList.add(1, -2);
                finalList.add(1, (Object) null);
            } else if (finalList.size() == 5) {
                finalList.add(1, -2);
                finalList.add(5, -2);
            } else if (finalList.size() == 2) {
                finalList.add(1, (Object) null);
                finalList.add(1, (Object) null);
                finalList.add(1, -2);
                finalList.add(1, (Object) null);
                finalList.add(1, (Object) null);
            }
        } else {
            // When the limit flag is false, only the top entry and the current user are kept, with
            // a footer stating the limit. The inserts build [first, null, -2, -1, -1, user,
            // footer], seven rows in all.
            MHallOfFamev2 first = rankList.get(0);
            finalList.clear();
            finalList.add(first);
            finalList.add(currentUserRank);

            finalList.add(1, -1);
            finalList.add(1, -1);
            finalList.add(1, -2);
            finalList.add(1, (Object) null);
            finalList.add(new RankExceededFooterItem(limit));
        }

        // Recorded before the adapter is notified, so holders bound during this refresh see the
        // new last index.
        this.itemCount = finalList.size();

        this.ranks.clear();
        this.ranks.addAll(finalList);
        // The flag decides in the row holder whether the current user's row shows the warning icon
        // or a rank.
        this.adapter.limitExceeded = limitExceeded;
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Moves to the next period. get throws when the index passes the end, and the catch then
     * restores the previous index. For the general range only the index changes before loadData.
     */
    public void onClickNextTime(View view) {

        try {
            this.currentItemIndex++;

            if (HallOfFameActivity.rangeType == HOFRankingRangeType.weekly) {

                this.currentWeekItem = weekListResult.weekList.get(this.currentItemIndex);
                this.weekID = currentWeekItem.id;
            } else if (HallOfFameActivity.rangeType == HOFRankingRangeType.monthly) {

                this.currentWeekItem = weekListResult.monthList.get(this.currentItemIndex);
                this.weekID = currentWeekItem.id;
            }

            this.loadData(this.weekID, "all", HallOfFameActivity.rangeType, HallOfFameActivity.orderByType);
        } catch (Exception ex) {
            this.currentItemIndex--;
        }

        this.updateArrowButtonStatus();
    }

    /**
     * Moves to the previous period; it has no bounds check and relies on updateArrowButtonStatus
     * disabling this arrow at position zero.
     */
    public void onClickPrevTime(View view) {

        this.currentItemIndex--;

        if (HallOfFameActivity.rangeType == HOFRankingRangeType.weekly) {

            this.currentWeekItem = weekListResult.weekList.get(this.currentItemIndex);
            this.weekID = currentWeekItem.id;
        } else if (HallOfFameActivity.rangeType == HOFRankingRangeType.monthly) {

            this.currentWeekItem = weekListResult.monthList.get(this.currentItemIndex);
            this.weekID = currentWeekItem.id;
        }

        this.loadData(this.weekID, "all", HallOfFameActivity.rangeType, HallOfFameActivity.orderByType);
        this.updateArrowButtonStatus();
    }

    /**
     * Sets validRange from the month list only: true when the position is the last month.
     */
    public void validRangeByIndex() {
        if ((this.currentItemIndex + 1) == this.weekListResult.monthList.size()) {
            this.validRange = true;
        } else {
            this.validRange = false;
        }
    }

    /**
     * Disabled arrows are also dimmed to 0.7 alpha as a visual cue; enabled ones get full opacity.
     */
    public void enableDisableNextArrow(boolean status) {
        this.nextTimeArrow.setEnabled(status);
        this.nextTimeArrow.setAlpha(status ? 1f : 0.7f);
    }

    public void enableDisablePrefArrow(boolean status) {
        this.prevTimeArrow.setEnabled(status);
        this.prevTimeArrow.setAlpha(status ? 1f : 0.7f);
    }

    /**
     * Applies one visibility to both arrows; the general range hides them with GONE.
     */
    public void visibilityPrefNextArrow(int status) {
        this.nextTimeArrow.setVisibility(status);
        this.prevTimeArrow.setVisibility(status);
    }

    /**
     * Resets both arrows to enabled, then narrows by position. With 10 weeks: position 9 disables
     * next and sets validRange; position 0 disables prev; a list shorter than two disables both.
     * Middle positions keep both enabled.
     */
    public void updateArrowButtonStatus() {

        this.enableDisableNextArrow(true);
        this.enableDisablePrefArrow(true);

        if (HallOfFameActivity.rangeType == HOFRankingRangeType.weekly) {
            visibilityPrefNextArrow(View.VISIBLE);

            if (this.weekListResult.weekList.size() < 2) {
                this.enableDisableNextArrow(false);
                this.enableDisablePrefArrow(false);
                this.validRange = true;
            } else if ((this.currentItemIndex + 1) == this.weekListResult.weekList.size()) {
                this.enableDisableNextArrow(false);
                this.enableDisablePrefArrow(true);
                this.validRange = true;
            } else if (this.currentItemIndex == 0) {
                this.enableDisableNextArrow(true);
                this.enableDisablePrefArrow(false);
                this.validRange = false;
            } else {
                this.validRange = false;
            }

        } else if (HallOfFameActivity.rangeType == HOFRankingRangeType.monthly) {
            visibilityPrefNextArrow(View.VISIBLE);

            if (this.weekListResult.monthList.size() < 2) {
                this.enableDisableNextArrow(false);
                this.enableDisablePrefArrow(false);
                this.validRange = true;
            } else if ((this.currentItemIndex + 1) == this.weekListResult.monthList.size()) {
                this.enableDisableNextArrow(false);
                this.enableDisablePrefArrow(true);
                this.validRange = true;
            } else if (this.currentItemIndex == 0) {
                this.enableDisableNextArrow(true);
                this.enableDisablePrefArrow(false);
                this.validRange = false;
            } else {
                this.validRange = false;
            }

        } else if (HallOfFameActivity.rangeType == HOFRankingRangeType.general) {
            this.visibilityPrefNextArrow(View.GONE);
            this.validRange = true;
        } else {
            this.visibilityPrefNextArrow(View.VISIBLE);
            this.enableDisableNextArrow(false);
            this.enableDisablePrefArrow(false);
            this.validRange = false;
        }
    }

    @Override
    public void onChangeFilter(HOFRankingRangeType timeRange, HOFOrderByType orderByType) {
        if (timeRange != HallOfFameActivity.rangeType || orderByType != HallOfFameActivity.orderByType || HallOfFameActivity.isDefault) {

            HallOfFameActivity.isDefault = false;
            HallOfFameActivity.rangeType = timeRange;
            HallOfFameActivity.orderByType = orderByType;

            if (timeRange == HOFRankingRangeType.weekly) {
                this.currentItemIndex = weekListResult.weekList.size() - 1;
                this.currentWeekItem = weekListResult.weekList.get(this.currentItemIndex);
                this.weekID = currentWeekItem.id;
                this.weekExplanationInfoTextView.setVisibility(View.VISIBLE);
            } else if (timeRange == HOFRankingRangeType.monthly) {
                this.currentItemIndex = weekListResult.monthList.size() - 1;
                this.currentWeekItem = weekListResult.monthList.get(this.currentItemIndex);
                this.weekID = currentWeekItem.id;
                this.weekExplanationInfoTextView.setVisibility(View.INVISIBLE);
            } else {
                // The general range has no period item, and updateTimeControlAndLabels does not
                // read currentWeekItem for it.
                this.currentWeekItem = null;
                this.weekExplanationInfoTextView.setVisibility(View.INVISIBLE);
            }

            // Arrows and validRange must be updated before loadData, so the footer built from the
            // result reads the new validRange.
            this.updateArrowButtonStatus();

            if (!this.isRequesting) {
                this.loadData(this.weekID, "all", HallOfFameActivity.rangeType, HallOfFameActivity.orderByType);
            }
        }
    }

    /**
     * Marks the footer row in ranks and carries the limit value shown in its text.
     */
    public class RankExceededFooterItem {
        public int limit;

        public RankExceededFooterItem(int limit) {
            this.limit = limit;
        }
    }

    /**
     * Binds the mixed ranks list: footer items use the footer layout, while entries, null spacers
     * and Integer markers share the rank row layout.
     */
    private class RankAdapter extends RecyclerView.Adapter {

        /**
         * Colors are resolved once, when initViews creates the adapter after setContentView.
         */
        private final int colorPrimary = UtilsKotlin.Companion.getColorFromAttr(HallOfFameActivity.this.getContext(), R.attr.color_container_bg_variant_3);
        private final int colorText = UtilsKotlin.Companion.getColorFromAttr(HallOfFameActivity.this.getContext(), R.attr.color_main_text_variant_1);
        private final int colorTransParent = ContextCompat.getColor(HallOfFameActivity.this, R.color.colorTransparent);
        /**
         * One LayoutParams instance per height is shared by every row: 40dp for spacer and marker
         * rows, 80dp for entry rows.
         */
        private final ViewGroup.LayoutParams emptyHeightLayout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimentionManager.dpToPx(40));
        private final ViewGroup.LayoutParams fullHeightLayout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimentionManager.dpToPx(80));

        /**
         * Set by prepareData before each refresh; true means the current user's row shows a rank
         * instead of the warning variant.
         */
        public boolean limitExceeded;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // View type 0 comes only from getItemViewType for the footer; every other row type is
            // 1.
            if (viewType == 0) {
                return new RankLimitExceededFooterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_rank_limit_exceeded_footer, parent, false));
            } else {
                return new RankViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_itam_rank, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // A null entry is not an Integer, so it falls through to the entry overload, which
            // renders it as a blank row.
            if (holder instanceof RankLimitExceededFooterHolder) {
                ((RankLimitExceededFooterHolder) holder).updateView((RankExceededFooterItem) ranks.get(position));
            } else if (ranks.get(position) instanceof Integer) {
                ((RankViewHolder) holder).updateView((int) ranks.get(position));
            } else {
                ((RankViewHolder) holder).updateView((MHallOfFamev2) ranks.get(position), position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (ranks.get(position) instanceof RankExceededFooterItem) {
                return 0;
            }
            return 1;
        }

        @Override
        public int getItemCount() {
            return ranks.size();
        }

        private class RankViewHolder extends RecyclerView.ViewHolder {

            private final ImageView userAvatar;
            private final TextView nameTextView;
            private final View lineTop;
            private final View lineBottom;
            private final View lineDrop1;
            private final View lineDrop2;
            private final View lineDrop3;
            private final TextView userOrderInfoTextView;
            private final TextView sameOrderCountInfoLabel;
            private final VelmevexFontImageView iconWarning;

            public RankViewHolder(View view) {
                super(view);

                this.userAvatar = view.findViewById(R.id.userAvatar);
                this.nameTextView = view.findViewById(R.id.nameTextView);
                this.lineTop = view.findViewById(R.id.lineTop);
                this.lineBottom = view.findViewById(R.id.lineBottom);
                this.lineDrop1 = view.findViewById(R.id.lineDrop1);
                this.lineDrop2 = view.findViewById(R.id.lineDrop2);
                this.lineDrop3 = view.findViewById(R.id.lineDrop3);
                this.userOrderInfoTextView = view.findViewById(R.id.userOrderInfoTextView);
                this.sameOrderCountInfoLabel = view.findViewById(R.id.sameOrderCountInfoLabel);
                this.iconWarning = view.findViewById(R.id.iconWarning);
            }

            /**
             * Renders an entry or, when item is null, a blank spacer. The top line is hidden on
             * the first row and the bottom line on the last, using itemCount.
             */
            public void updateView(MHallOfFamev2 item, int index) {
                this.lineBottom.setVisibility(View.VISIBLE);
                this.lineTop.setVisibility(View.VISIBLE);

                if (index == 0) {
                    this.lineTop.setVisibility(View.INVISIBLE);
                } else if ((index + 1) == HallOfFameActivity.this.itemCount) {
                    this.lineBottom.setVisibility(View.INVISIBLE);
                }

                if (item != null) {
                    this.nameTextView.setText(item.userName);
                    this.userAvatar.setVisibility(View.VISIBLE);
                    this.nameTextView.setVisibility(View.VISIBLE);
                    this.userOrderInfoTextView.setVisibility(View.VISIBLE);
                    this.sameOrderCountInfoLabel.setVisibility(item.sameRankCount > 1 ? View.VISIBLE : View.GONE);
                    this.sameOrderCountInfoLabel.setText("X" + item.sameRankCount);

                    // The current user's row when the limit flag is false shows the warning icon
                    // and the value without a rank, with both connecting lines hidden.
                    if (item.isCurrentUser && !RankAdapter.this.limitExceeded) {
                        this.lineTop.setVisibility(View.INVISIBLE);
                        this.lineBottom.setVisibility(View.INVISIBLE);
                        this.iconWarning.setVisibility(View.VISIBLE);
                        if (HallOfFameActivity.orderByType == HOFOrderByType.net) {
                            if (item.netCount == 0) {
                                this.userOrderInfoTextView.setText(String.format("%d", (int) item.netCount) + " " + HallOfFameActivity.orderByType.getText());
                            } else {
                                // String.format uses the default locale, so in a comma-decimal
                                // locale 12.0 becomes "12,00" and is shown as 12, while 12.5 keeps
                                // two decimals.
                                if (String.format("%.2f", item.netCount).contains(",00")) {
                                    this.userOrderInfoTextView.setText(String.format("%d", (int) item.netCount) + " " + HallOfFameActivity.orderByType.getText());
                                } else {
                                    this.userOrderInfoTextView.setText(String.format("%.2f", item.netCount) + " " + HallOfFameActivity.orderByType.getText());
                                }
                            }

                        } else {
                            // For the non-net ordering, a total of zero shows a fixed message
                            // instead of a count.
                            if (item.totalCount == 0) {
                                this.userOrderInfoTextView.setText("Soru çözmedin.");
                            } else {
                                this.userOrderInfoTextView.setText(String.format("%d", item.totalCount) + " " + HallOfFameActivity.orderByType.getText());
                            }
                        }
                    } else {
                        this.iconWarning.setVisibility(View.GONE);
                        if (HallOfFameActivity.orderByType == HOFOrderByType.net) {
                            if (String.format("%.2f", item.netCount).contains(",00")) {
                                this.userOrderInfoTextView.setText("#" + item.rank + "\n" + String.format("%d", (int) item.netCount) + " " + HallOfFameActivity.orderByType.getText());
                            } else {
                                // The dot-to-comma replace makes the decimal separator a comma
                                // even in locales that format with a dot.
                                this.userOrderInfoTextView.setText("#" + item.rank + "\n" + String.format("%.2f", item.netCount).replace(".", ",") + " " + HallOfFameActivity.orderByType.getText());
                            }
                        } else {
                            // Other rows show "#rank" on the first line and the value under it.
                            this.userOrderInfoTextView.setText("#" + item.rank + "\n" + String.format("%d", item.totalCount) + " " + HallOfFameActivity.orderByType.getText());
                        }
                    }

                    // Rows are recycled, so height and background are set on every bind to undo
                    // whatever a spacer row left behind.
                    this.itemView.setLayoutParams(RankAdapter.this.fullHeightLayout);
                    this.itemView.setBackgroundColor(item.isCurrentUser ? RankAdapter.this.colorPrimary : RankAdapter.this.colorTransParent);

                    if (item.isCurrentUser) {
                        this.userOrderInfoTextView.setTextColor(RankAdapter.this.colorText);
                        this.nameTextView.setTextColor(RankAdapter.this.colorText);
                        this.iconWarning.setTintStateList(ColorStateList.valueOf(RankAdapter.this.colorText));
                    }
                } else {
                    this.itemView.setBackgroundColor(RankAdapter.this.colorTransParent);
                    this.itemView.setLayoutParams(RankAdapter.this.emptyHeightLayout);
                    this.userAvatar.setVisibility(View.GONE);
                    this.nameTextView.setVisibility(View.GONE);
                    this.userOrderInfoTextView.setVisibility(View.GONE);
                    this.sameOrderCountInfoLabel.setVisibility(View.GONE);
                    this.iconWarning.setVisibility(View.GONE);
                    this.lineDrop1.setVisibility(View.GONE);
                    this.lineDrop2.setVisibility(View.GONE);
                    this.lineDrop3.setVisibility(View.GONE);
                }
            }

            /**
             * Renders an Integer marker as a 40dp empty row; only -2 shows the three drop lines,
             * and any other value stays plain.
             */
            public void updateView(int data) {
                this.itemView.setBackgroundColor(RankAdapter.this.colorTransParent);
                this.itemView.setLayoutParams(RankAdapter.this.emptyHeightLayout);
                this.userAvatar.setVisibility(View.GONE);
                this.nameTextView.setVisibility(View.GONE);
                this.userOrderInfoTextView.setVisibility(View.GONE);
                this.sameOrderCountInfoLabel.setVisibility(View.GONE);
                this.lineBottom.setVisibility(View.GONE);
                this.lineTop.setVisibility(View.GONE);
                this.iconWarning.setVisibility(View.GONE);
                this.lineDrop1.setVisibility(data == -2 ? View.VISIBLE : View.GONE);
                this.lineDrop2.setVisibility(data == -2 ? View.VISIBLE : View.GONE);
                this.lineDrop3.setVisibility(data == -2 ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * Footer shown when the limit flag is false; it explains the limit and may offer a way to
         * the tests tab.
         */
        private class RankLimitExceededFooterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final ButtonWithFontIcon hofToExamButton;
            private final TextView txtLimitExceedDescription;

            public RankLimitExceededFooterHolder(@NonNull View itemView) {
                super(itemView);

                this.hofToExamButton = itemView.findViewById(R.id.hofToExamButton);
                this.hofToExamButton.setOnClickListener(this);
                this.txtLimitExceedDescription = itemView.findViewById(R.id.txtLimitExceedDescription);
            }

            public void updateView(RankExceededFooterItem item) {

                // The button appears only when validRange is true, i.e. for the latest period,
                // single-entry lists or the general range.
                if (HallOfFameActivity.this.validRange) {
                    hofToExamButton.setVisibility(View.VISIBLE);
                } else {
                    hofToExamButton.setVisibility(View.GONE);
                }

                // The limit is printed with %d, so it is shown as an integer.
                this.txtLimitExceedDescription.setText(String.format("Sıralamalarda yer alabilmek için yıl içinde en az %d net yapmış olman gerekiyor.", item.limit));
            }

            @Override
            public void onClick(View view) {

                // Switches tabs only when the screen was opened from a StudentTabbarActivity, and
                // closes this screen afterwards; from any other context the tap does nothing.
                if (view.getId() == R.id.hofToExamButton) {
                    if (HallOfFameActivity.activity instanceof StudentTabbarActivity) {
                        ((StudentTabbarActivity) activity).changeTabToTests();
                        HallOfFameActivity.this.finish();
                    }
                }
            }
        }
    }
}
