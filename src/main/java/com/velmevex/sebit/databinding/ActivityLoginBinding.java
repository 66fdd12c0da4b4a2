/*
 * Binds the login screen layout to typed fields. An inflate call builds the view tree from the
 * activity_login layout and hands its root to bind. bind looks up the six required children by id
 * and passes them, with the root cast to RelativeLayout, to the private constructor. A missing
 * child stops binding with an exception that names its id. Callers then reach the views through
 * the public final fields and reach the root through getRoot.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

/**
 * Every reference is final and set once in the constructor, so one instance stays tied to the
 * single view tree it was bound from.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText captchaEditText;

    @NonNull
    public final ImageView captchaImageView;

    @NonNull
    public final RelativeLayout layoutCaptcha;

    @NonNull
    public final EditText passwordEditText;

    @NonNull
    public final AutoCompleteTextView usernameEditText;

    @NonNull
    public final TextView versionTextView;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText captchaEditText,
            @NonNull ImageView captchaImageView, @NonNull RelativeLayout layoutCaptcha,
            @NonNull EditText passwordEditText, @NonNull AutoCompleteTextView usernameEditText,
            @NonNull TextView versionTextView) {
        this.rootView = rootView;
        this.captchaEditText = captchaEditText;
        this.captchaImageView = captchaImageView;
        this.layoutCaptcha = layoutCaptcha;
        this.passwordEditText = passwordEditText;
        this.usernameEditText = usernameEditText;
        this.versionTextView = versionTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The tree is always inflated with attachToRoot false, and the root is added only when asked,
     * so parent only supplies layout params during inflation. attachToParent true with a null
     * parent throws NullPointerException at addView.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id of the first view
        // that was not found.
        int id;
        // Each null lookup breaks out of this block to the error path below. The block ends in a
        // return, so control reaches the throw only through a break.
        missingId: {
            id = R.id.captchaEditText;
            EditText captchaEditText = ViewBindings.findChildViewById(rootView, id);
            if (captchaEditText == null) {
                break missingId;
            }

            id = R.id.captchaImageView;
            ImageView captchaImageView = ViewBindings.findChildViewById(rootView, id);
            if (captchaImageView == null) {
                break missingId;
            }

            id = R.id.layoutCaptcha;
            RelativeLayout layoutCaptcha = ViewBindings.findChildViewById(rootView, id);
            if (layoutCaptcha == null) {
                break missingId;
            }

            id = R.id.passwordEditText;
            EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.usernameEditText;
            AutoCompleteTextView usernameEditText = ViewBindings.findChildViewById(rootView, id);
            if (usernameEditText == null) {
                break missingId;
            }

            id = R.id.versionTextView;
            TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
            if (versionTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, for example
            // when a view from another layout is passed in.
            return new ActivityLoginBinding((RelativeLayout) rootView, captchaEditText, captchaImageView,
                    layoutCaptcha, passwordEditText, usernameEditText, versionTextView);
        }
        // getResourceName turns the numeric id into its full name, such as
        // package:id/captchaEditText, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
