/*
 * Binds the module container layout, a CoordinatorLayout whose tree holds sixteen required child
 * views. These include two fragment containers, a bottom sheet with its open button and arrow,
 * next and previous buttons, a progress bar and completion counters. inflate builds the
 * activity_module_container tree and hands the root to bind. bind looks the children up in a fixed
 * order and stops at the first one missing, naming its id in a NullPointerException. Only when all
 * sixteen are found does the private constructor store them, so callers can read every public
 * field without null checks.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.CourseDetailProgressBar;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.SquareLinearLayout;
import com.velmevex.sebit.R;

public final class ActivityModuleContainerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * All sixteen child fields are final and assigned once from bind's lookups, so they stay tied
     * to the tree they were bound from.
     */
    @NonNull
    public final RelativeLayout activityContainer;

    @NonNull
    public final RelativeLayout bottomControl;

    @NonNull
    public final LinearLayout bottomModalSheet;

    @NonNull
    public final FrameLayout bottomSheetFragmentContainer;

    @NonNull
    public final SquareLinearLayout btnNext;

    @NonNull
    public final SquareLinearLayout btnPrev;

    @NonNull
    public final TextView contentCompletionTextSize;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final RelativeLayout layContentController;

    @NonNull
    public final VelmevexFontImageView openSheetArrow;

    @NonNull
    public final RelativeLayout openSheetButton;

    @NonNull
    public final CourseDetailProgressBar progressBar;

    @NonNull
    public final VelmevexFontImageView velmevexFontIcon;

    @NonNull
    public final LinearLayout ribbonController;

    @NonNull
    public final TextView tvNumberOfCompletedItem;

    @NonNull
    public final TextView tvNumberTotalItem;

    /**
     * Private, so instances come only from bind. Several parameters share a type: btnNext and
     * btnPrev, openSheetArrow and velmevexFontIcon, tvNumberOfCompletedItem and tvNumberTotalItem,
     * and more than one RelativeLayout and FrameLayout. Swapping such arguments here or in the
     * call from bind would still compile but would store the wrong view in the field.
     */
    private ActivityModuleContainerBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RelativeLayout activityContainer, @NonNull RelativeLayout bottomControl,
            @NonNull LinearLayout bottomModalSheet, @NonNull FrameLayout bottomSheetFragmentContainer,
            @NonNull SquareLinearLayout btnNext, @NonNull SquareLinearLayout btnPrev,
            @NonNull TextView contentCompletionTextSize, @NonNull FrameLayout fragmentContainer,
            @NonNull RelativeLayout layContentController, @NonNull VelmevexFontImageView openSheetArrow,
            @NonNull RelativeLayout openSheetButton, @NonNull CourseDetailProgressBar progressBar,
            @NonNull VelmevexFontImageView velmevexFontIcon, @NonNull LinearLayout ribbonController,
            @NonNull TextView tvNumberOfCompletedItem, @NonNull TextView tvNumberTotalItem) {
        this.rootView = rootView;
        this.activityContainer = activityContainer;
        this.bottomControl = bottomControl;
        this.bottomModalSheet = bottomModalSheet;
        this.bottomSheetFragmentContainer = bottomSheetFragmentContainer;
        this.btnNext = btnNext;
        this.btnPrev = btnPrev;
        this.contentCompletionTextSize = contentCompletionTextSize;
        this.fragmentContainer = fragmentContainer;
        this.layContentController = layContentController;
        this.openSheetArrow = openSheetArrow;
        this.openSheetButton = openSheetButton;
        this.progressBar = progressBar;
        this.velmevexFontIcon = velmevexFontIcon;
        this.ribbonController = ribbonController;
        this.tvNumberOfCompletedItem = tvNumberOfCompletedItem;
        this.tvNumberTotalItem = tvNumberTotalItem;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is detached and has no layout params from a container.
     */
    @NonNull
    public static ActivityModuleContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The tree is inflated with attachToRoot false, so parent only supplies layout params. The
     * root is then added by hand when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static ActivityModuleContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_module_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModuleContainerBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a break it holds the id of the view that was
        // not found. Views looked up earlier are known to exist at that point.
        int id;
        // Each failed lookup breaks to the throw after this block. The sixteen checks run in the
        // order written, so with several views missing only the first is reported.
        missingId: {
            id = R.id.activityContainer;
            RelativeLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
            if (activityContainer == null) {
                break missingId;
            }

            id = R.id.bottomControl;
            RelativeLayout bottomControl = ViewBindings.findChildViewById(rootView, id);
            if (bottomControl == null) {
                break missingId;
            }

            id = R.id.bottomModalSheet;
            LinearLayout bottomModalSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomModalSheet == null) {
                break missingId;
            }

            id = R.id.bottomSheetFragmentContainer;
            FrameLayout bottomSheetFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetFragmentContainer == null) {
                break missingId;
            }

            id = R.id.btnNext;
            // If btnNext is found but btnPrev is not, the break that follows leaves id at
            // R.id.btnPrev, and the message names btnPrev.
            SquareLinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnPrev;
            SquareLinearLayout btnPrev = ViewBindings.findChildViewById(rootView, id);
            if (btnPrev == null) {
                break missingId;
            }

            id = R.id.contentCompletionTextSize;
            TextView contentCompletionTextSize = ViewBindings.findChildViewById(rootView, id);
            if (contentCompletionTextSize == null) {
                break missingId;
            }

            // The resource id is fragment_container while the field is fragmentContainer, so a
            // failure here reports fragment_container in the message.
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.layContentController;
            RelativeLayout layContentController = ViewBindings.findChildViewById(rootView, id);
            if (layContentController == null) {
                break missingId;
            }

            id = R.id.openSheetArrow;
            VelmevexFontImageView openSheetArrow = ViewBindings.findChildViewById(rootView, id);
            if (openSheetArrow == null) {
                break missingId;
            }

            id = R.id.openSheetButton;
            RelativeLayout openSheetButton = ViewBindings.findChildViewById(rootView, id);
            if (openSheetButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // The assignment casts the found view to the custom progress bar type. A view with
            // this id but another class throws ClassCastException instead of taking the missing-id
            // path.
            CourseDetailProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.velmevexFontIcon;
            VelmevexFontImageView velmevexFontIcon = ViewBindings.findChildViewById(rootView, id);
            if (velmevexFontIcon == null) {
                break missingId;
            }

            id = R.id.ribbonController;
            LinearLayout ribbonController = ViewBindings.findChildViewById(rootView, id);
            if (ribbonController == null) {
                break missingId;
            }

            id = R.id.tvNumberOfCompletedItem;
            TextView tvNumberOfCompletedItem = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberOfCompletedItem == null) {
                break missingId;
            }

            id = R.id.tvNumberTotalItem;
            TextView tvNumberTotalItem = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberTotalItem == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order exactly. The root
            // cast throws ClassCastException if the layout root is not a CoordinatorLayout.
            return new ActivityModuleContainerBinding((CoordinatorLayout) rootView, activityContainer, bottomControl,
                    bottomModalSheet, bottomSheetFragmentContainer, btnNext, btnPrev, contentCompletionTextSize,
                    fragmentContainer, layContentController, openSheetArrow, openSheetButton, progressBar,
                    velmevexFontIcon, ribbonController, tvNumberOfCompletedItem, tvNumberTotalItem);
        }
        // getResourceName turns the failed numeric id into a name such as package:id/btnPrev for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
