package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

/**
 * Represents the binding for dialog_change_point_type.xml.
 */
public final class DialogChangePointTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Cancel button.
     */
    @NonNull
    public final TextView btnCancel;

    /**
     * Save button.
     */
    @NonNull
    public final TextView btnSave;

    /**
     * Container for the point types.
     */
    @NonNull
    public final LinearLayout pointTypesContainer;

    /**
     * Info text view.
     */
    @NonNull
    public final TextView tvInfo;

    /**
     * Called only from bind, after all four views were found, so none of the fields can be null.
     */
    private DialogChangePointTypeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCancel, @NonNull TextView btnSave,
            @NonNull LinearLayout pointTypesContainer, @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.pointTypesContainer = pointTypesContainer;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout for the binding.
     *
     * @param inflater LayoutInflater used for inflating the layout.
     * @return The inflated binding object.
     */
    @NonNull
    public static DialogChangePointTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes get no LayoutParams at inflation.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout for the binding.
     *
     * @param inflater     LayoutInflater used for inflating the layout.
     * @param parent       The parent view to which the inflated layout is attached.
     * @param attachToParent A boolean indicating whether the inflated layout should be attached to the parent.
     * @return The inflated binding object.
     */
    @NonNull
    public static DialogChangePointTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return this layout's root instead of parent. parent, when present,
        // still gives the root LayoutParams.
        View root = inflater.inflate(R.layout.dialog_change_point_type, parent, false);
        if (attachToParent) {
            // parent must not be null if attachToParent is true. Otherwise this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the UI elements to the binding object.
     *
     * @param rootView The root view of the layout.
     * @return The bound binding object.
     */
    @NonNull
    public static DialogChangePointTypeBinding bind(@NonNull View rootView) {
        // Looks up each required view; on the first miss, id holds the missing view's id.
        int id;
        // On the first missing view, id still holds that view's id when control leaves the block.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSave;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.pointTypesContainer;
            LinearLayout pointTypesContainer = ViewBindings.findChildViewById(rootView, id);
            if (pointTypesContainer == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            // rootView has to be a LinearLayout. Otherwise this cast throws ClassCastException.
            return new DialogChangePointTypeBinding((LinearLayout) rootView, btnCancel, btnSave,
                    pointTypesContainer, tvInfo);
        }
        // Produces a name like com.velmevex.sebit:id/btnSave for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
