/*
 * Binds the fragment_exam_before_dialog layout, whose root is a ConstraintLayout, to three child
 * views: an ImageView, a TextView and a ButtonWithFontIcon. inflate hands the root to bind, which
 * looks up the three ids in turn and throws, naming the first one missing.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.R;

public final class FragmentExamBeforeDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bottomImage;

    /**
     * Its layout id is fullscreen_content, with an underscore, and bind looks up
     * R.id.fullscreen_content; renaming either one requires changing the other to match.
     */
    @NonNull
    public final TextView fullscreenContent;

    @NonNull
    public final ButtonWithFontIcon okayButton;

    private FragmentExamBeforeDialogBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView bottomImage, @NonNull TextView fullscreenContent,
        @NonNull ButtonWithFontIcon okayButton) {
        this.rootView = rootView;
        this.bottomImage = bottomImage;
        this.fullscreenContent = fullscreenContent;
        this.okayButton = okayButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExamBeforeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExamBeforeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params. Attachment, if asked for, is done by addView,
        // so the binding's root stays the ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_exam_before_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExamBeforeDialogBinding bind(@NonNull View rootView) {
        // Holds the last id tried, which after a break is the missing one.
        int id;
        missingId: {
            id = R.id.bottomImage;
            ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
            if (bottomImage == null) {
                break missingId;
            }

            id = R.id.fullscreen_content;
            TextView fullscreenContent = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenContent == null) {
                break missingId;
            }

            id = R.id.okayButton;
            ButtonWithFontIcon okayButton = ViewBindings.findChildViewById(rootView, id);
            if (okayButton == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root stops being a
            // ConstraintLayout.
            return new FragmentExamBeforeDialogBinding((ConstraintLayout) rootView, bottomImage,
                    fullscreenContent, okayButton);
        }
        // Converts the numeric id to a readable resource name for the message; for example, it
        // ends in id/okayButton when only the button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
