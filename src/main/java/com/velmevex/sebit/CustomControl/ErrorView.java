/*
 * Shows an error panel built entirely in code: a vertically centered container holding an optional
 * image, a message line, an optional code line and an optional retry button. Callers fill it with
 * setMessageAndErrorCode, show the button through one of the setListener overloads and may add an
 * image with setIcon. Tapping the button runs the listener and then detaches the panel from its
 * parent, so it has to be added again to reappear.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

public class ErrorView extends RelativeLayout implements View.OnClickListener{

    /**
     * Callback run when the retry button is tapped, just before the panel removes itself.
     */
    public interface OnTryAgainListener {
        void tryAgain();
    }

    private ImageView errorImageView;
    private TextView messageTextView;
    private TextView codeTextView;
    private TextView buttonTextView;

    private LinearLayout containerLayout;
    /**
     * May be null; a tap still removes the panel.
     */
    private OnTryAgainListener listener;
    private String message;
    private int errorCode;


    public ErrorView(Context context) {
        super(context);
        initView(context);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public ErrorView(Context context, String message, int errorCode) {
        super(context);
        this.message = message;
        this.errorCode = errorCode;
        initView(context);
    }

    /**
     * The container must be created first, because every later step adds its view to it. The add
     * order fixes the vertical order: image, message, code, button.
     */
    private void initView(Context context) {
        createContainerLayout(context);
        createErrorImageView(context);
        createMessageTextView(context);
        createCodeTextView(context);
        createButtonTextView(context);
    }


    private void createContainerLayout(Context context) {
        containerLayout = new LinearLayout(context);
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        containerLayout.setGravity(Gravity.CENTER);

        // Full width minus 20 dp on each side, centered both ways in this layout.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DimentionManager.dpToPx(20),0,DimentionManager.dpToPx(20),0);
        layoutParams.addRule(CENTER_IN_PARENT);
        containerLayout.setLayoutParams(layoutParams);
        addView(containerLayout);
    }

    private void createErrorImageView(Context context) {
        errorImageView = new ImageView(context);
        errorImageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        containerLayout.addView(errorImageView);
        // Hidden until setIcon supplies an image.
        errorImageView.setVisibility(GONE);
    }

    private void createMessageTextView(Context context) {
        messageTextView = new TextView(context);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DimentionManager.dpToPx(5);
        layoutParams.setMargins(0, margin, 0, margin);
        messageTextView.setLayoutParams(layoutParams);
        messageTextView.setGravity(Gravity.CENTER);
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        CalligraphyUtils.applyFontToTextView(context, messageTextView, context.getString(R.string.font_regular));
        messageTextView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(context, R.attr.color_main_text_variant_1));

        containerLayout.addView(messageTextView);
    }

    private void createCodeTextView(Context context) {
        codeTextView = new TextView(context);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        codeTextView.setLayoutParams(layoutParams);
        codeTextView.setGravity(Gravity.CENTER);
        codeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        CalligraphyUtils.applyFontToTextView(context, codeTextView, context.getString(R.string.font_bold));
        codeTextView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(context, R.attr.color_main_text_variant_2));
        // Hidden until setMessageAndErrorCode receives a non-zero code.
        codeTextView.setVisibility(GONE);

        containerLayout.addView(codeTextView);
    }

    private void createButtonTextView(Context context) {
        buttonTextView = new TextView(context);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimentionManager.dpToPx(36));
        int margin = DimentionManager.dpToPx(15);
        layoutParams.setMargins(0, margin, 0, margin);
        buttonTextView.setLayoutParams(layoutParams);
        buttonTextView.setGravity(Gravity.CENTER);
        buttonTextView.setBackgroundResource(R.drawable.blue_button_background);
        buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        CalligraphyUtils.applyFontToTextView(context, buttonTextView, context.getString(R.string.font_bold));

        buttonTextView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(context, R.attr.color_primary_text_emphasis_variant_1));
        // Hidden until a listener is set. The default label here is kept only when the
        // single-argument setListener is used.
        buttonTextView.setVisibility(GONE);
        buttonTextView.setText("Tekrar Dene");

        containerLayout.addView(buttonTextView);
        buttonTextView.setOnClickListener(this);
    }

    /**
     * Button visibility follows whether a listener is given, and null hides the button, so this
     * overload can also remove the retry action.
     */
    public void setListener(OnTryAgainListener listener) {
        this.listener = listener;
        if (listener != null) {
            buttonTextView.setVisibility(VISIBLE);
        } else {
            buttonTextView.setVisibility(GONE);
        }
    }

    /**
     * Unlike the single-argument form, the titled overloads always show the button, even for a
     * null listener; in that case a tap only removes the panel.
     */
    public void setListener(String title, OnTryAgainListener listener) {
        this.listener = listener;
        buttonTextView.setText(title);
        buttonTextView.setVisibility(VISIBLE);
    }

    public void setListener(int titleResId, OnTryAgainListener listener) {
        this.listener = listener;
        buttonTextView.setText(titleResId);
        buttonTextView.setVisibility(VISIBLE);
    }

    /**
     * A code of 0 hides the code line; any other code is shown after the fixed label, so 404
     * appears as that label followed by 404. The no-internet check runs afterwards and takes
     * precedence: it replaces the message with a fixed text and hides the code line again.
     */
    public void setMessageAndErrorCode(String message, int errorCode) {
        this.message = message;
        this.errorCode = errorCode;

        if (errorCode != 0) {
            codeTextView.setVisibility(VISIBLE);
            codeTextView.setText("Hata Kodu: " + errorCode);
        } else {
            codeTextView.setVisibility(GONE);
        }

        if (errorCode == HTTPStatusCode.noInternetError.getValue()) {
            messageTextView.setText("Lütfen internet bağlantınızı kontrol ediniz.");
            codeTextView.setVisibility(GONE);
        } else {
            messageTextView.setText(message);
        }
    }

    public void setIcon(int iconResId) {
        errorImageView.setImageResource(iconResId);
        errorImageView.setVisibility(VISIBLE);
    }

    /**
     * Runs the callback first and then removes the panel. The removal also happens when no
     * listener is set.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.tryAgain();
        }
        removeFromParent();
    }

    /**
     * Hides the panel before detaching it, so it is invisible even when it has no parent. The
     * parent is cast to ViewGroup before removal.
     */
    public void removeFromParent() {
        setVisibility(GONE);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }
}
