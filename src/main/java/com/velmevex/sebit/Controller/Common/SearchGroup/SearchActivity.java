/*
 * Hosts a two-tab search screen: a ViewPager holding exam and content result fragments, and a
 * SearchView in the action bar. Typing is debounced: each change cancels the pending timer, and
 * text that passes the length and prefix check starts a one-second timer whose finish broadcasts
 * "searchSearchFilterTextChanged" with the trimmed text in the "filterText" extra, the action
 * SearchContentListFragment listens for. Submitting text that begins with "qr-" shows a progress
 * dialog and hands the remaining code to MainExamHolder.
 */
package com.velmevex.sebit.Controller.Common.SearchGroup;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.BroadcastManager;

public class SearchActivity extends BaseActivity implements SearchView.OnQueryTextListener {
    /**
     * The single pending debounce timer; each keystroke cancels it and may replace it.
     */
    private CountDownTimer timer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        showBackButton();
        initViews();
    }

    @Override
    protected void initViews() {
        ViewPager viewPager = findViewById(R.id.viewPager);
        // With only two pages, a limit of 2 keeps both fragments alive when the user switches
        // tabs, so neither is destroyed and each keeps its broadcast receiver.
        viewPager.setOffscreenPageLimit(2);
        // Only the visible fragment is moved to RESUMED; the other stays created but paused.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_action_bar_search_widget, menu);

        MenuItem item = menu.findItem(R.id.searchBar);
        SearchView searchView = (SearchView) item.getActionView();
        // Together these calls open the search field already expanded, with focus, as soon as the
        // menu is built.
        searchView.setIconifiedByDefault(true);
        searchView.setQueryHint("Ara");
        searchView.setOnQueryTextListener(this);
        searchView.setBackgroundResource(R.drawable.actionbar_searchview_background);
        searchView.onActionViewExpanded();
        searchView.requestFocus();
        searchView.setIconified(false);
        item.expandActionView();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // String.replace removes every "qr-", not just the prefix: "qr-A1" becomes "A1", and
        // "qr-x-qr-y" becomes "x-y".
        if (query.startsWith("qr-")) {
            showProgressDialog(false);
            new MainExamHolder(query.replace("qr-", ""), true, true, this, new MainExamHolder.OnExamStartListener() {
                @Override
                public void onSuccess(boolean result) {

                }
            });
        }
        // Returning false lets SearchView carry out its default submit handling as well.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (timer != null) {
            timer.cancel();
        }
        final String finalNewText = newText.trim();
        // Trimmed lengths 0 or 3 and up are broadcast ("" clears the filter, "abc" searches);
        // lengths 1 and 2 such as "ab" are not, and neither are "qr-" codes.
        if ((finalNewText.length() == 0 || finalNewText.length() > 2) && !finalNewText.startsWith("qr-")) {
            findViewById(R.id.tvSearch).setVisibility(View.GONE);

            // Runs for 1000 ms; onTick does nothing, so only onFinish matters.
            timer = new CountDownTimer(1000, 500) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    Intent intent = new Intent("searchSearchFilterTextChanged");
                    intent.putExtra("filterText", finalNewText);
                    BroadcastManager.broadcast(intent);
                }

            };
            timer.start();
        }
        return false;
    }

    /**
     * Position 0 is the exam list and position 1 is the content list; getCount is 2, so the pager
     * only asks for those two positions.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        public PagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return SearchExamListFragment.newInstance();
                case 1:
                    return SearchContentListFragment.newInstance();
            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Testler";
                case 1:
                    return "Konu Anlatımları";
            }
            return null;
        }
    }
}
