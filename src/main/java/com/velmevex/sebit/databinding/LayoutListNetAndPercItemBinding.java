/*
 * Binds the LinearLayout root of R.layout.layout_list_net_and_perc_item to six TextViews and one
 * VelmevexFontImageView. The TextViews are named for the correct, wrong, empty, total and net
 * counts and for a title. inflate creates the layout and passes it to bind, which looks up all
 * seven children by ID in a fixed order. Construction succeeds only if every child is found and
 * the root is a LinearLayout; otherwise bind throws, and no partly filled binding is returned.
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
import com.velmevex.sebit.R;

public final class LayoutListNetAndPercItemBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; this is the view a caller adds to a parent or
   * returns as an item view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView correctQuestionCountTextView;

  @NonNull
  public final TextView emptyQuestionCountTextView;

  /**
   * Declared as the custom VelmevexFontImageView type, so the layout must use that class, or a
   * subclass of it, under the iconArrow ID.
   */
  @NonNull
  public final VelmevexFontImageView iconArrow;

  @NonNull
  public final TextView netCountTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView totalQuestionCountTextView;

  @NonNull
  public final TextView wrongQuestionCountTextView;

  private LayoutListNetAndPercItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView correctQuestionCountTextView, @NonNull TextView emptyQuestionCountTextView,
      @NonNull VelmevexFontImageView iconArrow, @NonNull TextView netCountTextView,
      @NonNull TextView titleTextView, @NonNull TextView totalQuestionCountTextView,
      @NonNull TextView wrongQuestionCountTextView) {
    this.rootView = rootView;
    this.correctQuestionCountTextView = correctQuestionCountTextView;
    this.emptyQuestionCountTextView = emptyQuestionCountTextView;
    this.iconArrow = iconArrow;
    this.netCountTextView = netCountTextView;
    this.titleTextView = titleTextView;
    this.totalQuestionCountTextView = totalQuestionCountTextView;
    this.wrongQuestionCountTextView = wrongQuestionCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListNetAndPercItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListNetAndPercItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; parent is used only for layout params, and
    // the addView below attaches the root when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_list_net_and_perc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListNetAndPercItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The seven lookups set id before each search, so when one fails, id names exactly that
      // view; earlier views found before the failure are simply dropped.
      id = R.id.correctQuestionCountTextView;
      TextView correctQuestionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (correctQuestionCountTextView == null) {
        break missingId;
      }

      id = R.id.emptyQuestionCountTextView;
      TextView emptyQuestionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyQuestionCountTextView == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      // The result is cast to VelmevexFontImageView on assignment, so a plain ImageView under
      // iconArrow throws a ClassCastException rather than breaking out.
      VelmevexFontImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.netCountTextView;
      TextView netCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (netCountTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.totalQuestionCountTextView;
      TextView totalQuestionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalQuestionCountTextView == null) {
        break missingId;
      }

      id = R.id.wrongQuestionCountTextView;
      TextView wrongQuestionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (wrongQuestionCountTextView == null) {
        break missingId;
      }

      // Runs only when none of the seven lookups returned null; a root of another type throws
      // ClassCastException at this cast.
      return new LayoutListNetAndPercItemBinding((LinearLayout) rootView,
          correctQuestionCountTextView, emptyQuestionCountTextView, iconArrow, netCountTextView,
          titleTextView, totalQuestionCountTextView, wrongQuestionCountTextView);
    }
    // Builds the message from the ID of the first view not found, e.g. package:id/netCountTextView
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
