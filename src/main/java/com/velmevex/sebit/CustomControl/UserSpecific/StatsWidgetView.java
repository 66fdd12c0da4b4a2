/*
 * A horizontally paged dashboard card showing statistic sentences from the dashboard stats
 * request. It has a page indicator and a detail button that opens the hall of fame screen with the
 * ranking that matches the visible page. loadData uses the inherited isRequesting guard; a valid
 * result stores the overall stats and the weekly part and refreshes the adapter. The adapter's
 * page count depends on which parts are non-null. Scroll state changes update the indicator from
 * the first visible position, and the refresh target clears the cached stats before reloading.
 */
package com.velmevex.sebit.CustomControl.UserSpecific;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Student.Activities.HallOfFameActivity;
import com.velmevex.sebit.CustomControl.PageIndicator;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.HOFOrderByType;
import com.velmevex.sebit.Model.Enums.HOFRankingRangeType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MDashboardStatResult;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnDashboardStatResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.CacheManager;

import java.util.Objects;

public class StatsWidgetView extends BaseWidget implements View.OnClickListener {

    private PageIndicator statPageIndicator;
    private StatAdapter adapter;

    private MDashboardStatResult.MUserDashboardStats stats;
    private MDashboardStatResult.MUserWeeklySolved weeklySolved;
    /**
     * Passed to HallOfFameActivity when opening ranked views. It is set only by the BaseActivity
     * constructor, which is also the only one that calls initViews.
     */
    private BaseActivity activity;

    public StatsWidgetView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        initViews(activity);
    }

    public StatsWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatsWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StatsWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_stat_widget, this, true);

        statPageIndicator = findViewById(R.id.statPageIndicator);

        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Snapping settles each fling on one full page, so the first visible position matches the
        // page the user sees.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        // The indicator always shows four dots, which matches the adapter only when both stat
        // parts are present.
        statPageIndicator.setCount(4);
        recyclerView.setAdapter(adapter = new StatAdapter());
        recyclerView.addOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(onScrollListener1);
        findViewById(R.id.refreshLayout).setOnClickListener(this);
        progressBar = findViewById(R.id.progressBar);

        findViewById(R.id.openDetailButton).setOnClickListener(this);
    }

    /**
     * Unlike a GONE hide, INVISIBLE keeps the widget's space in the layout while the first load
     * runs.
     */
    public void loadData(final boolean animate) {
        if (isRequesting) return;
        isRequesting = true;
        if (animate)
            setVisibility(INVISIBLE);
        else
            progressBar.setVisibility(VISIBLE);

        hideReload();
        requestTryCount++;

        CacheManager.getManager().getDashboardStats(new OnDashboardStatResultListener() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                isRequesting = false;

                showReload(() -> {
                    loadData(animate);
                });
            }

            @Override
            public void onGetData(MDashboardStatResult result) {
                isRequesting = false;
                // An invalid result only clears the request flag. The widget keeps its current
                // state, no reload action is shown and requestTryCount is not reset.
                if(result.isValid()) {
                    requestTryCount = 0;
                    setVisibility(VISIBLE);
                    stats = result.userDashboardStats;
                    weeklySolved = result.weeklySolved;
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Runs on every scroll state change, including the idle state after a snap, so the indicator
     * ends on the settled page.
     */
    RecyclerView.OnScrollListener onScrollListener1 = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            statPageIndicator.setCurrentIndex(getCurrentItem(recyclerView));
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Uses the first visible adapter position, which LinearLayoutManager reports as -1 when no
     * item is laid out. A missing or different layout manager falls back to 0.
     */
    private int getCurrentItem(RecyclerView recyclerView) {
        try {
            return ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
        } catch (Exception ignore) {
        }
        return 0;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.openDetailButton) {
            // Pages 0 and 1 open general rankings by total and by net; pages 2 and 3 open weekly
            // totals. Any other value, such as -1 with no items, opens the default hall of fame
            // screen.
            switch (getCurrentItem(findViewById(R.id.recyclerView))) {
                case 0:
                    HallOfFameActivity.showWithParameters(activity, HOFRankingRangeType.general, HOFOrderByType.total);
                    break;
                case 1:
                    HallOfFameActivity.showWithParameters(activity, HOFRankingRangeType.general, HOFOrderByType.net);
                    break;
                case 2:
                case 3:
                    HallOfFameActivity.showWithParameters(activity, HOFRankingRangeType.weekly, HOFOrderByType.total);
                    break;
                default:
                    HallOfFameActivity.show(getContext());
                    break;
            }

            return;
        }

        //Refresh Button
        CacheManager.getManager().removeData(MDashboardStatResult.class);
        loadData(false);
    }

    private class StatAdapter extends RecyclerView.Adapter {

        public int itemPosition = 0;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new StatViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_list_stat_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            ((StatViewHolder) viewHolder).update(i);
        }

        @Override
        public int getItemCount() {
            // Stats add three pages (total, net, three-day) and weeklySolved adds one. With both
            // present the count is 4, filling positions 0 to 3.
            int count = 0;
            if (stats != null)
                count += 3;
            if (weeklySolved != null)
                count += 1;

            return count;
        }

        private class StatViewHolder extends RecyclerView.ViewHolder {
            private final VelmevexFontImageView statIcon;
            private final TextView statDescTextView;

            public StatViewHolder(@NonNull View itemView) {
                super(itemView);
                statIcon = itemView.findViewById(R.id.statIcon);
                statDescTextView = itemView.findViewById(R.id.statDescTextView);
            }

            /**
             * Chooses the icon and sentence by position. Any exception while binding is swallowed,
             * leaving the item's previous content.
             */
            public void update(int position) {
                try {
                    switch (position) {
                        case 0:
                            //Total Question Count
                            itemPosition = position;
                            statIcon.setFontIcon("\uf128");
                            // "%.0f" rounds the total to a whole number, e.g. 1234.6 shows as
                            // 1235.
                            statDescTextView.setText(String.format("Bugüne kadar toplam %.0f soru çözdün.", stats.userTotalCountOfTerm));

                            break;
                        case 1:
                            //Total Net Count
                            itemPosition = position;
                            statIcon.setFontIcon("\uf058");
                            // The two-decimal text is checked for a ",00" ending, which only
                            // matches where the default locale uses a comma decimal separator. For
                            // example, 12.0 formats as "12,00" and shows as "12", while 12.5 shows
                            // "12,50".
                            if (String.format("%.2f", stats.userNetCountOfTerm).contains(",00"))
                                statDescTextView.setText(String.format("Bugüne kadar toplam %.0f net yaptın.", stats.userNetCountOfTerm));
                            else
                                statDescTextView.setText(String.format("Bugüne kadar toplam %.2f net yaptın.", stats.userNetCountOfTerm));

                            break;
                        case 2:
                            //Total Three Days
                            itemPosition = position;
                            statIcon.setFontIcon("\uf059");
                            // A user count of zero switches to a sentence that gives only the
                            // friends' average.
                            if (stats.userTotalCountofThreeDays == 0)
                                statDescTextView.setText(String.format("Arkadaşların son 3 günde ortalama %.0f soru çözdü, sen hiç çözmedin.", stats.avgTotalCountofThreeDays));
                            else
                                statDescTextView.setText(String.format("Son 3 günde sen %.0f, arkadaşların ise ortalama %.0f soru çözdü.", stats.userTotalCountofThreeDays, stats.avgTotalCountofThreeDays));

                            break;
                        case 3:
                            itemPosition = position;
                            statIcon.setFontIcon("\uf091");
                            // The "%d" formats require integer counts here; a zero weekly count
                            // switches to a sentence that gives only the top friend's count.
                            if (weeklySolved.weeklyTotalCount == 0)
                                statDescTextView.setText(String.format("Bu hafta henüz soru çözmedin, %d soru çözen bir arkadaşın var.", weeklySolved.maxWeeklyTotalCount));
                            else
                                statDescTextView.setText(String.format("Bu hafta %d soru çözdün, %d soru çözen bir arkadaşın var.", weeklySolved.weeklyTotalCount, weeklySolved.maxWeeklyTotalCount));

                            break;
                    }
                } catch (Exception ignore) {
                }
            }
        }
    }
}
