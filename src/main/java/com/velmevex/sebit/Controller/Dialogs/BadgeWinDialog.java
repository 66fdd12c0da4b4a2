/*
 * Shows a badge-won popup over whichever activity AppDelegate reports as current, filled from one
 * MBadgeItem. The static show call creates the dialog and hands it the badge. onCreateView
 * inflates and binds the layout once and starts the BaseDialog timer, and onStart then pins the
 * window to the top of the screen. The timer is cancelled when the dialog is dismissed or when the
 * see-badges button opens the badge list.
 */
package com.velmevex.sebit.Controller.Dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.Controller.Student.Badge.BadgeListActivity;
import com.velmevex.sebit.CustomControl.BadgeIconView;
import com.velmevex.sebit.Model.Badge.MBadgeItem;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;

public class BadgeWinDialog extends BaseDialog implements View.OnClickListener {
    private MBadgeItem badgeItem;

    private View rootView;

    /**
     * Does nothing when there is no current activity, the activity reports that state saving is
     * not safe, or the badge is null.
     */
    public static void show(MBadgeItem badgeItem) {
        BaseActivity activity = AppDelegate.getAppDelegate().currentActivity;

        if (activity == null || !activity.isSavedInstanceSafe() || badgeItem == null) return;

        BadgeWinDialog dialog = new BadgeWinDialog();
        // 2 = no-frame dialog style
        dialog.setStyle(2, R.style.BadgeDialogStyle);
        // The badge is set straight on the field rather than passed as fragment arguments, so it
        // lives only on this instance.
        dialog.badgeItem = badgeItem;
        dialog.show(activity.getSupportFragmentManager(), "BadgeWinDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        cancelTimer();
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() == null) return;

        Window window = getDialog().getWindow();

        // Full-width, content-height window anchored top-centre, with a transparent background and
        // no dimming, so the screen behind stays fully visible.
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setWindowAnimations(R.style.DialogAnimation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating, binding and starting the timer happen only while rootView is still null, so a
        // repeated call reuses the bound view and does not start a second timer.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_badge_win_layout, container, false);
            initViews();
            setCancelable(true);
        }

        return rootView;
    }

    public void initViews() {
        // With no badge the inflated layout is left unbound and the timer is never started.
        if (badgeItem == null) return;

        badgeItem.prepareIcon();

        BadgeIconView badgeIconView = rootView.findViewById(R.id.badgeIconView);
        TextView titleTextView = rootView.findViewById(R.id.badgeTitleTextView);
        TextView descriptionTextView = rootView.findViewById(R.id.descriptionTextView);

        badgeIconView.updateView(badgeItem);

        titleTextView.setText(badgeItem.title);
        descriptionTextView.setText(badgeItem.message);

        rootView.findViewById(R.id.seeBadgesButton).setOnClickListener(this);

        startTimer();
    }

    @Override
    public void onClick(View view) {
        // Cancels the timer before dismissing and then opens the badge list.
        cancelTimer();
        dismiss();
        startActivity(new Intent(getActivity(), BadgeListActivity.class));
    }
}
