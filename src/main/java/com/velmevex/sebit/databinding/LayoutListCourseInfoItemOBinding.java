/*
 * Gives typed access to a course info list row with a LinearLayout root. The row has ten directly
 * bound views and three included sub-layouts, each wrapped in its own nested binding. inflate
 * creates the row from its layout and passes it to bind. bind checks ids in declaration order,
 * throws on the first missing one, and otherwise builds one instance holding every view and nested
 * binding.
 */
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

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.SquareLinearLayout;
import com.velmevex.sebit.R;

public final class LayoutListCourseInfoItemOBinding implements ViewBinding {
    /**
     * A nested binding for an included layout, so this row can reach that include's views;
     * includeSection3 and layStudyBooks are held the same way.
     */
    @NonNull
    public final LayoutListCourseInfoSection2Binding includeSection2;

    @NonNull
    public final LayoutListCourseInfoSection3Binding includeSection3;

    @NonNull
    public final LinearLayout layStrategy;

    @NonNull
    public final LayoutCourseStudyPdfBooksOBinding layStudyBooks;

    @NonNull
    public final TextView lblCourseStrategy;

    @NonNull
    public final TextView lessonName;

    @NonNull
    public final VelmevexFontImageView velmevexFontIcon;

    /**
     * The four separator lines are bound as plain View, so only View methods, such as visibility
     * changes, can be used on them without a cast.
     */
    @NonNull
    public final View seperatorLine1;

    @NonNull
    public final View seperatorLine2;

    @NonNull
    public final View seperatorLine3;

    @NonNull
    public final View seperatorLine4;

    /**
     * The declared SquareLinearLayout type must match the class used in the layout, or the lookup
     * in bind fails its cast.
     */
    @NonNull
    public final SquareLinearLayout squareLinearLayout;

    @NonNull
    public final TextView strategyTextView;

    @NonNull
    private final LinearLayout rootView;

    private LayoutListCourseInfoItemOBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutListCourseInfoSection2Binding includeSection2,
            @NonNull LayoutListCourseInfoSection3Binding includeSection3,
            @NonNull LinearLayout layStrategy,
            @NonNull LayoutCourseStudyPdfBooksOBinding layStudyBooks,
            @NonNull TextView lblCourseStrategy, @NonNull TextView lessonName,
            @NonNull VelmevexFontImageView velmevexFontIcon, @NonNull View seperatorLine1,
            @NonNull View seperatorLine2, @NonNull View seperatorLine3,
            @NonNull View seperatorLine4, @NonNull SquareLinearLayout squareLinearLayout,
            @NonNull TextView strategyTextView) {
        this.rootView = rootView;
        this.includeSection2 = includeSection2;
        this.includeSection3 = includeSection3;
        this.layStrategy = layStrategy;
        this.layStudyBooks = layStudyBooks;
        this.lblCourseStrategy = lblCourseStrategy;
        this.lessonName = lessonName;
        this.velmevexFontIcon = velmevexFontIcon;
        this.seperatorLine1 = seperatorLine1;
        this.seperatorLine2 = seperatorLine2;
        this.seperatorLine3 = seperatorLine3;
        this.seperatorLine4 = seperatorLine4;
        this.squareLinearLayout = squareLinearLayout;
        this.strategyTextView = strategyTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutListCourseInfoItemOBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutListCourseInfoItemOBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout root while still taking layout params from
        // parent; attaching happens separately below.
        View root = inflater.inflate(R.layout.layout_list_course_info_item_o, parent, false);
        // Callers passing true must also pass a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutListCourseInfoItemOBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The nested bind calls sit inside this labeled block between plain lookups, so setup
        // follows declaration order, and a missing view anywhere stops the rest.
        missingId: {
            id = R.id.includeSection2;
            // The include's root is found by the id given to the include, then handed to the
            // nested binding's bind on the next line.
            View includeSection2 = ViewBindings.findChildViewById(rootView, id);
            if (includeSection2 == null) {
                break missingId;
            }
            // The nested bind runs right after its include is found, so an include is bound before
            // any later lookup in this method.
            LayoutListCourseInfoSection2Binding binding_includeSection2 = LayoutListCourseInfoSection2Binding.bind(includeSection2);

            id = R.id.includeSection3;
            View includeSection3 = ViewBindings.findChildViewById(rootView, id);
            if (includeSection3 == null) {
                break missingId;
            }
            LayoutListCourseInfoSection3Binding binding_includeSection3 = LayoutListCourseInfoSection3Binding.bind(includeSection3);

            id = R.id.layStrategy;
            LinearLayout layStrategy = ViewBindings.findChildViewById(rootView, id);
            if (layStrategy == null) {
                break missingId;
            }

            id = R.id.layStudyBooks;
            View layStudyBooks = ViewBindings.findChildViewById(rootView, id);
            if (layStudyBooks == null) {
                break missingId;
            }
            // The third and last include; its binding type ends in O, like this class, and differs
            // from the one used by LayoutListCourseInfoItemBinding.
            LayoutCourseStudyPdfBooksOBinding binding_layStudyBooks = LayoutCourseStudyPdfBooksOBinding.bind(layStudyBooks);

            id = R.id.lblCourseStrategy;
            TextView lblCourseStrategy = ViewBindings.findChildViewById(rootView, id);
            if (lblCourseStrategy == null) {
                break missingId;
            }

            id = R.id.lessonName;
            TextView lessonName = ViewBindings.findChildViewById(rootView, id);
            if (lessonName == null) {
                break missingId;
            }

            id = R.id.velmevexFontIcon;
            VelmevexFontImageView velmevexFontIcon = ViewBindings.findChildViewById(rootView, id);
            if (velmevexFontIcon == null) {
                break missingId;
            }

            // The four separator lookups run in order 1 to 4, so if several are missing, the
            // lowest numbered one is reported.
            id = R.id.seperatorLine1;
            View seperatorLine1 = ViewBindings.findChildViewById(rootView, id);
            if (seperatorLine1 == null) {
                break missingId;
            }

            id = R.id.seperatorLine2;
            View seperatorLine2 = ViewBindings.findChildViewById(rootView, id);
            if (seperatorLine2 == null) {
                break missingId;
            }

            id = R.id.seperatorLine3;
            View seperatorLine3 = ViewBindings.findChildViewById(rootView, id);
            if (seperatorLine3 == null) {
                break missingId;
            }

            id = R.id.seperatorLine4;
            View seperatorLine4 = ViewBindings.findChildViewById(rootView, id);
            if (seperatorLine4 == null) {
                break missingId;
            }

            id = R.id.squareLinearLayout;
            SquareLinearLayout squareLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (squareLinearLayout == null) {
                break missingId;
            }

            id = R.id.strategyTextView;
            TextView strategyTextView = ViewBindings.findChildViewById(rootView, id);
            if (strategyTextView == null) {
                break missingId;
            }

            // Reached only when all ten direct lookups and all three includes were found; the cast
            // requires the layout's root to be a LinearLayout.
            return new LayoutListCourseInfoItemOBinding((LinearLayout) rootView,
                    binding_includeSection2, binding_includeSection3, layStrategy,
                    binding_layStudyBooks, lblCourseStrategy, lessonName, velmevexFontIcon,
                    seperatorLine1, seperatorLine2, seperatorLine3, seperatorLine4,
                    squareLinearLayout, strategyTextView);
        }
        // id holds the lookup that broke out of the block, and getResourceName turns it into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
