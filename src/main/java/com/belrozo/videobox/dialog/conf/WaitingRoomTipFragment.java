/*
 * Small tip that tells the host who has entered the waiting room. showOrUpdate reads the on-hold
 * user list and builds a title that names the user when there is one, or gives the count when
 * there are several. It then shows the tip, updates the tip already shown, or dismisses all tips
 * when the list is empty. The left button opens the participant list. The right button appears
 * only for a single user and admits that user.
 */
package com.belrozo.videobox.dialog.conf;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.bo.BOUtil;

import java.util.List;

import us.zoom.androidlib.app.ZMTipFragment;
import us.zoom.androidlib.utils.ZmAccessibilityUtils;
import us.zoom.androidlib.widget.ZMTip;
import us.zoom.videomeetings.R;

public class WaitingRoomTipFragment extends ZMTipFragment {

    private TextView titleView;
    private Button leftButton;
    private Button rightButton;
    private View joinLayout;
    /**
     * Set only when the tip is recreated from saved state, and then onResume dismisses the tip
     * rather than showing out-of-date text.
     */
    private SparseArray<Parcelable> savedTipState = null;

    /**
     * User count at which the Admit button is shown.
     */
    private int singleCount = 1;

    /**
     * Dismisses every instance in the manager, not just the one with the tag. Returns true when at
     * least one was found.
     */
    public static boolean dismissAll(FragmentManager fm) {
        boolean dismissed = false;
        if (fm == null) {
            return dismissed;
        }
        List<Fragment> fragmentList = fm.getFragments();
        for (Fragment f : fragmentList) {
            if (f instanceof WaitingRoomTipFragment) {
                ((WaitingRoomTipFragment) f).dismiss();
                dismissed = true;
            }
        }
        return dismissed;
    }

    @Override
    public ZMTip onCreateTip(Context context, LayoutInflater inflater, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.zm_join_waiting_layout, null);
        if (savedInstanceState != null) {
            savedTipState = savedInstanceState.getSparseParcelableArray("tipState");
        }

        titleView = root.findViewById(R.id.joinTitle);

        leftButton = root.findViewById(R.id.joinLeftBtn);
        rightButton = root.findViewById(R.id.joinRightBtn);
        joinLayout = root.findViewById(R.id.zmJoinLayout);
        if (leftButton != null) {
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openParticipantList();
                }
            });
        }
        if (rightButton != null) {
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    admitUser();
                }
            });
        }

        ZMTip tip = new ZMTip(context);
        tip.setBackgroundColor(getResources().getColor(R.color.zm_white));
        tip.setBorderColor(android.R.color.transparent);
        tip.addView(root);
        // The styling below gives a white tip with no border and a transparent shadow.
        tip.setOverlyingType(0);
        tip.setShadow(4.0f, 0, 0, context.getResources().getColor(R.color.zm_transparent));
        return tip;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (savedTipState != null) {
            dismiss();
        } else if (ZmAccessibilityUtils.isSpokenFeedbackEnabled(getActivity())) {
            if (titleView != null && titleView.getParent() instanceof LinearLayout) {
                LinearLayout containView = (LinearLayout)titleView.getParent();
                containView.requestFocus();
                containView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }
    }

    private void admitUser() {
        List<CmmUser> userList = ConfMgr.getInstance().getClientOnHoldUserList();
        // If the waiting room emptied meanwhile, the tip just closes.
        if (userList.isEmpty()) {
            dismiss();
            return;
        }
        // Only the first on-hold user is admitted. The button is shown only when exactly one user
        // is waiting.
        CmmUser userItem = userList.get(0);
        if (userItem != null) {
            // Sends command 49 in a breakout meeting and 48 otherwise.
            if (BOUtil.isInBOMeeting()) {
                ConfMgr.getInstance().handleUserCmd(49, userItem.getNodeId());
            } else {
                ConfMgr.getInstance().handleUserCmd(48, userItem.getNodeId());
            }
        }
        dismiss();
    }

    /**
     * show this fragment if there are waiting room users,else, dismiss it
     *
     * @param fm
     */
    public void showOrUpdate(FragmentManager fm) {
        List<CmmUser> userList = ConfMgr.getInstance().getClientOnHoldUserList();
        int userCount = userList.size();
        String title;
        if (userCount == 1) {
            CmmUser userItem = userList.get(0);
            // A single null entry leaves the tip as it is.
            if (userItem == null) {
                return;
            }
            VideoBoxApplication app = VideoBoxApplication.getNonNullInstance();
            title = app.getString(R.string.zm_waiting_room_one_entered_msg_153844, userItem.getScreenName());
        } else if (userCount > 1) {
            VideoBoxApplication app = VideoBoxApplication.getNonNullInstance();
            title = app.getString(R.string.zm_waiting_room_multiple_entered_msg_153844, userCount);
        } else {
            // No waiting users: every open tip is removed.
            if (this.isShowing(fm)) {
                this.dismissAll(fm);
            }
            return;
        }
        // Showing is checked by tag, so an already visible tip is updated in place rather than
        // added a second time.
        if (this.isShowing(fm)) {
            updateText(title, userCount);
        } else {
            this.showNew(fm, title, userCount);
        }
    }

    private void showNew(FragmentManager fm, String title, int userCount) {
        if (fm == null) {
            return;
        }
        this.show(fm, WaitingRoomTipFragment.class.getName());
        // Runs the show transaction now, so the tip's views can exist when updateText runs.
        // Without them, updateText's guard turns the call into a no-op.
        fm.executePendingTransactions();
        updateText(title, userCount);
    }

    public boolean isShowing(FragmentManager fm) {
        if (fm == null) {
            return false;
        }
        // Looks up any instance by the class-name tag, not necessarily this one.
        WaitingRoomTipFragment f = (WaitingRoomTipFragment) fm.findFragmentByTag(WaitingRoomTipFragment.class.getName());
        return f != null;
    }

    private void updateText(String title, int userCount) {
        // Silently skips the update until the views are inflated and the fragment is attached with
        // a context.
        if (titleView == null || leftButton == null || rightButton == null || joinLayout == null
                || getContext() == null || !isAdded()) {
            return;
        }
        titleView.setText(title);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setText(R.string.zm_waiting_room_entered_btn_153844);
        // For example, with three waiting users the Admit button is hidden and only the
        // participant-list button remains.
        if (userCount == singleCount) {
            rightButton.setVisibility(View.VISIBLE);
            if (BOUtil.isInBOMeeting()) {
                rightButton.setText(R.string.zm_btn_admit_224697);
            } else {
                rightButton.setText(R.string.zm_btn_admit);
            }
        } else {
            rightButton.setVisibility(View.GONE);
        }
    }

    private void openParticipantList() {
        // With any other host activity the click does nothing and the tip stays open.
        if (getActivity() instanceof ConfActivityNormal) {
            ((ConfActivityNormal) getActivity()).showPList();
            dismiss();
        }
    }
}
