/*
 * Binds the item_section_course_target_net layout, exposing three TextViews for a section name, a
 * current net and a target net under a ConstraintLayout root. inflate hands the inflated root to
 * bind. bind resolves the ids in the order tvCurrentNet, tvSectionName, tvTargetNet and throws on
 * the first missing one.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ItemSectionCourseTargetNetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCurrentNet;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvTargetNet;

  private ItemSectionCourseTargetNetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCurrentNet, @NonNull TextView tvSectionName,
      @NonNull TextView tvTargetNet) {
    this.rootView = rootView;
    this.tvCurrentNet = tvCurrentNet;
    this.tvSectionName = tvSectionName;
    this.tvTargetNet = tvTargetNet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent for layout params and no attachment.
   */
  @NonNull
  public static ItemSectionCourseTargetNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionCourseTargetNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_section_course_target_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both tvSectionName and tvTargetNet are missing, the exception names tvSectionName, since it
   * is checked first and id stops changing once the block is left.
   */
  @NonNull
  public static ItemSectionCourseTargetNetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvCurrentNet;
      TextView tvCurrentNet = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNet == null) {
        break missingId;
      }

      id = R.id.tvSectionName;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.tvTargetNet;
      TextView tvTargetNet = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetNet == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast requires a ConstraintLayout.
      return new ItemSectionCourseTargetNetBinding((ConstraintLayout) rootView, tvCurrentNet,
          tvSectionName, tvTargetNet);
    }
    // The message is built from the id that was current when the break left the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
