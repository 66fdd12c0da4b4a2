/*
 * Hosts the messages screen: a ViewPager with the inbox tab, plus a sent tab for teachers, and a
 * bottom-sheet MessageDetailView that InboxFragment opens through showMessage. Non-teachers get a
 * search field whose text is debounced for one second and broadcast as
 * "inboxSearchFilterTextChanged", which InboxFragment listens for. Teachers instead get a
 * new-message button, which clears the shared student selection on AppDelegate before starting
 * NewMessageActivity.
 */
package com.velmevex.sebit.Controller.Common.Messages;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.MessageDetailView;
import com.velmevex.sebit.Model.MMessageResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.DimentionManager;

public class MessagesActivity extends BaseActivity implements SearchView.OnQueryTextListener, View.OnClickListener {


    private CountDownTimer timer;
    private MessageDetailView messageDetail;
    private BottomSheetBehavior sheetBehavior;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        checkNotResourceID();

        showBackButton();

        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means teachers get no search menu at all.
        if (AppPrefManager.isUserTeacher())
            return false;

        getMenuInflater().inflate(R.menu.menu_action_bar_search_widget, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.searchBar).getActionView();
        searchView.setQueryHint("Ara");
        searchView.setOnQueryTextListener(this);
        // Starts the search field expanded instead of as an icon.
        searchView.setIconified(false);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initViews() {
        messageDetail = findViewById(R.id.messageDetail);
        sheetBehavior = BottomSheetBehavior.from(messageDetail);

        ViewPager viewPager = findViewById(R.id.viewPager);
        // With at most two pages, both fragments stay alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        // Only the visible tab's fragment is moved to resumed.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        findViewById(R.id.newMessageButton).setOnClickListener(this);
        // The listener is set for everyone, but non-teachers never see the button.
        if (!AppPrefManager.isUserTeacher())
            findViewById(R.id.newMessageButton).setVisibility(View.GONE);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filtering is driven by onQueryTextChange; returning false leaves submit handling to the
        // SearchView.
        return false;
    }

    public void showMessage(MMessageResult.MMessageEntity message) {
        // Sets a 300dp peek height before moving the sheet to half-expanded, then fills it with
        // the message.
        sheetBehavior.setPeekHeight(DimentionManager.dpToPx(300));
        sheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        messageDetail.updateView(message);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Cancelling the pending timer means only the last change within a second is broadcast.
        if (timer != null)
            timer.cancel();
        String finalNewText = newText.trim();

        // Debounce the search filter broadcast
        if (finalNewText.length() == 0 || finalNewText.length() > 2) {

            // Only empty text or text longer than two characters schedules a broadcast. Example:
            // typing "ab" sends nothing, and because the earlier timer was cancelled, the previous
            // query is not sent either. Typing "abc" broadcasts "abc" after 1000 ms. Clearing the
            // field broadcasts "", which removes the filter.
            timer = new CountDownTimer(1000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    Intent i = new Intent("inboxSearchFilterTextChanged");
                    i.putExtra("filterText", finalNewText);
                    BroadcastManager.broadcast(i);

                }
            }.start();
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        // Starts the new message with no selected recipients.
        AppDelegate.getAppDelegate().groupStudentSelection = null;
        startActivity(new Intent(this, NewMessageActivity.class));
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {
        public PagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // The id is handed to the first inbox fragment created and then cleared, so a
                    // later getItem call for position 0 passes null.
                    InboxFragment inboxFragment = InboxFragment.newInstance(notResourceID);
                    notResourceID = null;
                    return inboxFragment;
                case 1:
                    return SentFragment.newInstance();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // One page for non-teachers hides the sent tab.
            if (!AppPrefManager.isUserTeacher())
                return 1;

            return 2;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Gelen Kutusu";
                case 1:
                    return "Giden Kutusu";
                default:
                    return null;
            }
        }
    }
}
