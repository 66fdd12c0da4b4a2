/*
 * Builds and shows a modal dialog with a type-based icon, a title, a message and a stack of
 * buttons created at runtime. Each static show overload fills the fields of a new instance and
 * hands it to the activity's fragment manager under the tag "lovelyDialog". onCreateView then
 * inflates the layout, initView binds the text and icon, and generateButtons adds one view per
 * button. Each button view carries that button's generated viewId, so onClick can map a tap back
 * to the button, pass its tag to the listener and dismiss. All settings live only in plain fields,
 * not in fragment arguments.
 */
package com.velmevex.sebit.Controller.Dialogs.LovelyDialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

import java.util.ArrayList;

public class LovelyDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Default icon type; every show overload overwrites it.
     */
    private LovelyDialogType dialogType = LovelyDialogType.info;
    /**
     * Replaced by the caller's list reference in show. A null list would throw in generateButtons
     * and onClick.
     */
    private ArrayList<LovelyDialogButton> buttons = new ArrayList<>();
    private LinearLayout buttonContainer;
    public String title, message = null;
    /**
     * Only the Spannable overload sets this, and initView prefers it over message when it is
     * non-null.
     */
    private Spanned spannableMessage = null;
    private LovelyDialogOnClickListener listener;
    /**
     * Stays false unless an is_cancelable overload sets it. It is applied in onCreateView through
     * setCancelable.
     */
    private Boolean isCancelable = false;

    //--
    //MARK: - Initialize
    //--
    public static void show(BaseActivity activity, LovelyDialogType dialogType, int title, int message, ArrayList<LovelyDialogButton> buttons, LovelyDialogOnClickListener listener) {
        // Resolves both resource ids through the activity and delegates to the String overload. A
        // null activity makes the call do nothing.
        if (activity != null) {
            LovelyDialog.show(activity, dialogType, activity.getString(title), activity.getString(message), buttons, listener);
        }
    }

    /**
     * Same as above but forwards the cancelable flag. With a null activity nothing is resolved or
     * shown.
     */
    public static void show(BaseActivity activity, LovelyDialogType dialogType, boolean is_cancelable, int title, int message, ArrayList<LovelyDialogButton> buttons, LovelyDialogOnClickListener listener) {
        if (activity != null) {
            LovelyDialog.show(activity, dialogType, is_cancelable, activity.getString(title), activity.getString(message), buttons, listener);
        }
    }

    public static void show(BaseActivity activity, LovelyDialogType dialogType, String title, String message, ArrayList<LovelyDialogButton> buttons, LovelyDialogOnClickListener listener) {
        // Nothing is shown, and the listener is never called, when the activity is null or
        // isSavedInstanceSafe returns false.
        if (activity != null && activity.isSavedInstanceSafe()) {
            LovelyDialog dialog = new LovelyDialog();
            dialog.activity = activity;
            dialog.dialogType = dialogType;
            // The list is kept by reference, so buttons the caller adds before the view is created
            // still appear.
            dialog.buttons = buttons;
            dialog.title = title;
            dialog.message = message;
            dialog.listener = listener;
            dialog.show(activity.getSupportFragmentManager(), "lovelyDialog");
        }
    }


    public static void show(BaseActivity activity, LovelyDialogType dialogType, boolean is_cancelable, String title, String message, ArrayList<LovelyDialogButton> buttons, LovelyDialogOnClickListener listener) {
        if (activity != null && activity.isSavedInstanceSafe()) {
            LovelyDialog dialog = new LovelyDialog();
            dialog.activity = activity;
            dialog.dialogType = dialogType;
            dialog.isCancelable = is_cancelable;
            dialog.buttons = buttons;
            dialog.title = title;
            dialog.message = message;
            dialog.listener = listener;
            dialog.show(activity.getSupportFragmentManager(), "lovelyDialog");
        }
    }

    /**
     * The styled message goes to spannableMessage, leaving message null, so initView shows the
     * spans.
     */
    public static void show(BaseActivity activity, LovelyDialogType dialogType, boolean is_cancelable, String title, Spannable message, ArrayList<LovelyDialogButton> buttons, LovelyDialogOnClickListener listener) {
        if (activity != null && activity.isSavedInstanceSafe()) {
            LovelyDialog dialog = new LovelyDialog();
            dialog.activity = activity;
            dialog.dialogType = dialogType;
            dialog.isCancelable = is_cancelable;
            dialog.buttons = buttons;
            dialog.title = title;
            dialog.spannableMessage = message;
            dialog.listener = listener;
            dialog.show(activity.getSupportFragmentManager(), "lovelyDialog");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_lovely_layout, container, false);
        initView();
        // requestFeature has to run before the dialog's content is set. DialogFragment does that
        // only after onCreateView returns, so this position works.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(isCancelable);
        return rootView;
    }

    private void initView() {
        ImageView iconImage = rootView.findViewById(R.id.iconImage);
        TextView titleTextView = rootView.findViewById(R.id.titleTextView);
        TextView messageTextView = rootView.findViewById(R.id.messageTextView);
        buttonContainer = rootView.findViewById(R.id.buttonContainer);
        titleTextView.setText(title);
        // Plain text is used only when no Spannable was given. If both are null, the message view
        // is empty.
        messageTextView.setText(spannableMessage == null ? message : spannableMessage);
        iconImage.setImageResource(dialogType.getIcon());
        generateButtons();
    }

    /**
     * Buttons are added in list order. Each is 36dp tall with 5dp top and bottom margins. For
     * example, two buttons take 2 × 46dp = 92dp, with a 10dp gap between them.
     */
    private void generateButtons() {
        for (LovelyDialogButton button : buttons) {
            TextView buttonView = new TextView(getContext());
            // The String constructor sets titleString. Otherwise title is passed to setText(int)
            // as a string resource id.
            if(button.titleString != null){
                buttonView.setText(button.titleString);
            } else {
                buttonView.setText(button.title);
            }
            // This id is the only link onClick uses to find the tapped button.
            buttonView.setId(button.viewId);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DimentionManager.dpToPx( 36)
            );
            layoutParams.setMargins(0, DimentionManager.dpToPx( 5), 0, DimentionManager.dpToPx( 5));
            buttonView.setLayoutParams(layoutParams);
            buttonView.setBackgroundResource(button.background);
            buttonView.setGravity(Gravity.CENTER);
            buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            CalligraphyUtils.applyFontToTextView(getContext(), buttonView, getContext().getString(R.string.font_semibold ));
            if(button.isRedButton){
                buttonView.setTextColor(getContext().getColor(R.color.colorRed));
            }else {
                buttonView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), (R.attr.color_primary_text_emphasis_variant_1)));
            }
            // Runs after the red/default choice, so a bordered blue background overrides the text
            // color even for a red button.
            if(button.background == R.drawable.blue_button_background_bordered || button.background == R.drawable.blue_button_bordered){
                buttonView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), (R.attr.color_primary_variant_2)));
            }

            buttonContainer.addView(buttonView);
            buttonView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // A linear search by view id. The first match reports its tag, then the dialog dismisses
        // even when no listener is set. A tap whose id matches no button does nothing.
        int tapId = view.getId();
        for (LovelyDialogButton button : buttons) {
            if (tapId == button.viewId) {
                if (listener != null) {
                    listener.onClick(button.tag);
                }
                this.dismiss();
                break;
            }
        }
    }

}
