/*
 * Shows a non-cancelable dialog with a title, a web view that loads an interactive URL built from
 * a learning object id, a close icon and a footer that opens the module container in lecture mode.
 * Either static show overload fills the four string fields and then copies them into the arguments
 * bundle through putArgs. onCreate reads that bundle back, so the values survive when the
 * framework recreates the fragment. onCreateView inflates the layout and wires it through
 * initView. onStart then makes the window full width with wrapped height.
 */
package com.velmevex.sebit.Controller.Common.SearchGroup.Dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.Controller.Common.ModuleGroup.ModuleContainerActivity;
import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.ModuleMode;
import com.velmevex.sebit.Model.NewSearch.SearchItem;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.Utils;

public class LearningInteractivePlayerDialog extends BaseDialog {
    private String title;
    private String learnObjectId;
    private String originID;
    private String subjectID;
    private final boolean isFullScreen;
    private SearchItem searchItem;

    public LearningInteractivePlayerDialog() {
        this.isFullScreen = false;
    }


    /**
     * Returns without showing anything when the activity is null or its isSavedInstanceSafe check
     * fails, so no fragment transaction is committed in that state.
     */
    public static void show(BaseActivity activity, SearchItem searchItem) {
        if (activity == null || !activity.isSavedInstanceSafe()) return;

        LearningInteractivePlayerDialog fragment = new LearningInteractivePlayerDialog();

        // The fields are set directly for the current instance. putArgs copies them into arguments
        // so a recreated instance gets them back in onCreate.
        fragment.title = searchItem.title;
        fragment.learnObjectId = searchItem.learningObjectId;
        fragment.subjectID = searchItem.subjectID;
        fragment.originID = searchItem.originID;
        putArgs(fragment);

        fragment.show(activity.getSupportFragmentManager(), "newSearchInteractivePlayerDialog");
    }

    /**
     * Same path as the SearchItem overload, but takes the four values as separate strings.
     */
    public static void show(BaseActivity activity, String title, String learnObjectId, String subjectID, String originID) {
        if (activity == null || !activity.isSavedInstanceSafe()) return;
        LearningInteractivePlayerDialog fragment = new LearningInteractivePlayerDialog();
        fragment.title = title;
        fragment.learnObjectId = learnObjectId;
        fragment.subjectID = subjectID;
        fragment.originID = originID;
        putArgs(fragment);

        fragment.show(activity.getSupportFragmentManager(), "newSearchInteractivePlayerDialog");
    }
    /**
     * Reads the four fields, so it must run after they are assigned. The keys must match the ones
     * read in onCreate.
     */
    private static void putArgs(LearningInteractivePlayerDialog fragment) {
        Bundle args = new Bundle();
        args.putString("title", fragment.title);
        args.putString("learnObjectId", fragment.learnObjectId);
        args.putString("subjectID", fragment.subjectID);
        args.putString("originID", fragment.originID);
        fragment.setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the fields keep whatever they already hold.
        if (args != null) {
            title = args.getString("title");
            learnObjectId = args.getString("learnObjectId");
            subjectID = args.getString("subjectID");
            originID = args.getString("originID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_new_search_interactive_player, container, false);
        initView();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no dialog, for example when the fragment is embedded rather than shown as a dialog,
        // there is no window to size.
        if (getDialog() == null)
            return;

        WindowManager.LayoutParams windowParams = getDialog().getWindow().getAttributes();

        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(windowParams);
        // Back presses and outside taps do not close the dialog. Only the close icon or the footer
        // dismiss it.
        getDialog().setCancelable(false);
    }

    public void initView() {
        LinearLayout layFooterButton = rootView.findViewById(R.id.layFooterButton);
        CookieWebView webView = rootView.findViewById(R.id.webView);

        TextView titleTextView = rootView.findViewById(R.id.titleTextView);
        VelmevexFontImageView iconClose = rootView.findViewById(R.id.iconClose);

        titleTextView.setText(title);

        //set Ratio
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (DimentionManager.getScreenHeight() * 0.33));
        // The web view height is 33% of the screen height, truncated to int. For example, 1920 px
        // gives 633 px.
        webView.setLayoutParams(lp);


        webView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        // Only learnObjectId decides the page loaded. The title, subjectID and originID are used
        // elsewhere.
        webView.loadUrl(Utils.getInteractiveUrl(learnObjectId));

        iconClose.setOnClickListener(v -> {
            if (getDialog() != null)
                dismiss();
        });

        // The footer dismisses the dialog first and then starts ModuleContainerActivity with
        // subjectID and originID in Lecture mode.
        layFooterButton.setOnClickListener(v -> {
            if (getDialog() != null)
                dismiss();

            ModuleContainerActivity.startActivity(getContext(), subjectID, originID, ModuleMode.Lecture);
        });


    }
}
