/*
 * Holds one row of the rank list layout and gives callers typed references to its avatar, text
 * views, warning icon and divider lines. Both inflate overloads load the layout and pass the root
 * to bind. bind resolves every child by id in a fixed order and only then calls the private
 * constructor, so an instance never exists with a missing view. Each field is final and set once,
 * so the references stay tied to that one view tree.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutListItamRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VelmevexFontImageView iconWarning;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineDrop1;

  @NonNull
  public final View lineDrop2;

  @NonNull
  public final View lineDrop3;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout midLine;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView sameOrderCountInfoLabel;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userOrderInfoTextView;

  /**
   * Private, so bind is the only caller, and every argument has already been checked for null
   * there.
   */
  private LayoutListItamRankBinding(@NonNull RelativeLayout rootView,
      @NonNull VelmevexFontImageView iconWarning, @NonNull View lineBottom,
      @NonNull View lineDrop1, @NonNull View lineDrop2, @NonNull View lineDrop3,
      @NonNull View lineTop, @NonNull LinearLayout midLine, @NonNull TextView nameTextView,
      @NonNull TextView sameOrderCountInfoLabel, @NonNull CircleImageView userAvatar,
      @NonNull TextView userOrderInfoTextView) {
    this.rootView = rootView;
    this.iconWarning = iconWarning;
    this.lineBottom = lineBottom;
    this.lineDrop1 = lineDrop1;
    this.lineDrop2 = lineDrop2;
    this.lineDrop3 = lineDrop3;
    this.lineTop = lineTop;
    this.midLine = midLine;
    this.nameTextView = nameTextView;
    this.sameOrderCountInfoLabel = sameOrderCountInfoLabel;
    this.userAvatar = userAvatar;
    this.userOrderInfoTextView = userOrderInfoTextView;
  }

  /**
   * Returns the root with its concrete RelativeLayout type rather than the plain View the
   * interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no layout parameters for the root, and nothing is
   * attached anywhere.
   */
  @NonNull
  public static LayoutListItamRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItamRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout parameters suited to that parent
    // while keeping it detached, so the flag below alone decides attachment.
    View root = inflater.inflate(R.layout.layout_list_itam_rank, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItamRankBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    // id always holds the id being tried, so a break leaves it naming the failed view; if
    // iconWarning is found but lineBottom is not, the block exits with id equal to
    // R.id.lineBottom.
    missingId: {
      id = R.id.iconWarning;
      // Returns null when no view below rootView has this id; a view of another class with this id
      // fails the implicit cast with ClassCastException instead.
      VelmevexFontImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineDrop1;
      View lineDrop1 = ViewBindings.findChildViewById(rootView, id);
      if (lineDrop1 == null) {
        break missingId;
      }

      id = R.id.lineDrop2;
      View lineDrop2 = ViewBindings.findChildViewById(rootView, id);
      if (lineDrop2 == null) {
        break missingId;
      }

      id = R.id.lineDrop3;
      View lineDrop3 = ViewBindings.findChildViewById(rootView, id);
      if (lineDrop3 == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.midLine;
      LinearLayout midLine = ViewBindings.findChildViewById(rootView, id);
      if (midLine == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.sameOrderCountInfoLabel;
      TextView sameOrderCountInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (sameOrderCountInfoLabel == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userOrderInfoTextView;
      TextView userOrderInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (userOrderInfoTextView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LayoutListItamRankBinding((RelativeLayout) rootView, iconWarning, lineBottom,
          lineDrop1, lineDrop2, lineDrop3, lineTop, midLine, nameTextView, sameOrderCountInfoLabel,
          userAvatar, userOrderInfoTextView);
    }
    // Converts the numeric id to its resource name, so the message shows a readable id instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
