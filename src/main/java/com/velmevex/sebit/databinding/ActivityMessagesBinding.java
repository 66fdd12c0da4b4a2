/*
 * Binds the messages screen layout to a CoordinatorLayout root, a message detail view and a
 * new-message button. inflate builds the activity_messages tree and passes the root to bind. bind
 * resolves both children by id before the private constructor runs. A missing child stops binding
 * with a NullPointerException that names its id.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.MessageDetailView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class ActivityMessagesBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MessageDetailView messageDetail;

    @NonNull
    public final VelmevexFontImageView newMessageButton;

    private ActivityMessagesBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MessageDetailView messageDetail, @NonNull VelmevexFontImageView newMessageButton) {
        this.rootView = rootView;
        this.messageDetail = messageDetail;
        this.newMessageButton = newMessageButton;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root is neither attached nor given a container's layout params.
     */
    @NonNull
    public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the root to parent only when attachToParent is true. A null
     * parent in that case fails at addView.
     */
    @NonNull
    public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_messages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessagesBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the error path below can name the first missing view.
        int id;
        missingId: {
            id = R.id.messageDetail;
            // findChildViewById returns a generic type, so the assignment casts the found view. A
            // view with this id that is not a MessageDetailView throws ClassCastException here,
            // not a NullPointerException.
            MessageDetailView messageDetail = ViewBindings.findChildViewById(rootView, id);
            if (messageDetail == null) {
                break missingId;
            }

            id = R.id.newMessageButton;
            // Same cast rule as above, applied to the font icon view type used for the button.
            VelmevexFontImageView newMessageButton = ViewBindings.findChildViewById(rootView, id);
            if (newMessageButton == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // CoordinatorLayout.
            return new ActivityMessagesBinding((CoordinatorLayout) rootView, messageDetail, newMessageButton);
        }
        // Reached only by a break. The resource name of the failed id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
