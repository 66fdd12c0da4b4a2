/*
 * Shows one approach card's HTML content in a web view inside a centred, non-cancellable dialog
 * with a title and close button. show hands the container and title to a new instance before
 * showing it. onCreateView builds the views once, and onStart sizes the window each time the
 * dialog starts. The web view becomes visible when its listener reports a load, and a failed load
 * closes the dialog.
 */
package com.velmevex.sebit.Controller.Dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.MPageSectionResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;

public class QuestionApproachDialog extends BaseDialog {
    /**
     * Set only by show and not kept in arguments, so an instance recreated by the fragment manager
     * has it null and initViews dismisses at once.
     */
    private MPageSectionResult.MApproachContainer container;
    private String title;
    private CookieWebView cardWebView;

    public QuestionApproachDialog() {
    }

    public static void show(BaseActivity activity, MPageSectionResult.MApproachContainer container, String title) {
        if (activity == null || !activity.isSavedInstanceSafe() || container == null) {
            return;
        }
        final QuestionApproachDialog questionApproachDialog = new QuestionApproachDialog();
        questionApproachDialog.container = container;
        questionApproachDialog.title = title;
        questionApproachDialog.show(activity.getSupportFragmentManager(), "QuestionApproachDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }

        final Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        // Width is 95% of the screen, truncated, so a 1080-pixel screen gives 1026; the height
        // follows the content.
        window.setLayout((int) ((double) DimentionManager.getScreenWidth() * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.DialogAnimation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired only on the first call; later calls return the same
        // rootView.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.dialog_question_approach_card_layout, container, false);
            setCancelable(false);
            initViews();
        }

        return rootView;
    }

    private void initViews() {
        if (this.container == null) {
            dismiss();
            return;
        }
        // Unlike the null container case, this doesn't return, so the views below are still set
        // up.
        if (this.container.content == null) {
            dismiss();
        }
        final VelmevexFontImageView closeBtn = rootView.findViewById(R.id.closeBtn);
        final TextView txtTitle = rootView.findViewById(R.id.txtTitle);
        this.cardWebView = rootView.findViewById(R.id.cardWebView);

        txtTitle.setText(title);

        cardWebView.setQuestionPreview(false);
        // With touch turned off and the dialog not cancellable, it closes only through the close
        // button or a load failure.
        cardWebView.disableTouch();
        cardWebView.loadHtml(null, this.container.content);
        cardWebView.setListener(new CookieWebView.OnCookieWebViewListener() {
            @Override
            public void didLoadUrl(String url) {
                cardWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public void didFailToLoadUrl(String url) {
                dismiss();
            }
        });


        closeBtn.setOnClickListener(view -> dismiss());
    }

}
