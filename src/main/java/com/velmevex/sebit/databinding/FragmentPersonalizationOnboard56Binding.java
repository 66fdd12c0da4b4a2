/*
 * Holds typed references to the seven child views of the fragment_personalization_onboard_56
 * layout, including a circular avatar image from the CircleImageView library, under a
 * ConstraintLayout root. inflate turns the layout resource into a view tree and passes it to bind.
 * bind checks each ID in turn and builds the object only when all of them are found.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPersonalizationOnboard56Binding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the exact view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This view type comes from an external library. The typed lookup in bind fails with a
   * ClassCastException if the view at this ID is a different class.
   */
  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoiceFromGallery;

  @NonNull
  public final TextView tvMainTargetGuidanceDescription;

  @NonNull
  public final TextView tvOkay;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * Private so that only bind can create the object, which guarantees that no field is null.
   */
  private FragmentPersonalizationOnboard56Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImageView, @NonNull CardView cardView2,
      @NonNull TextView tvCancel, @NonNull TextView tvChoiceFromGallery,
      @NonNull TextView tvMainTargetGuidanceDescription, @NonNull TextView tvOkay,
      @NonNull TextView tvTakePhoto) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.cardView2 = cardView2;
    this.tvCancel = tvCancel;
    this.tvChoiceFromGallery = tvChoiceFromGallery;
    this.tvMainTargetGuidanceDescription = tvMainTargetGuidanceDescription;
    this.tvOkay = tvOkay;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizationOnboard56Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizationOnboard56Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own top view. With a parent given,
    // the parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_personalization_onboard_56, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizationOnboard56Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the view being searched for. For example, if
    // avatarImageView is missing, id stays R.id.avatarImageView and no other lookup runs.
    missingId: {
      id = R.id.avatarImageView;
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChoiceFromGallery;
      TextView tvChoiceFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceFromGallery == null) {
        break missingId;
      }

      id = R.id.tvMainTargetGuidanceDescription;
      TextView tvMainTargetGuidanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTargetGuidanceDescription == null) {
        break missingId;
      }

      id = R.id.tvOkay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      id = R.id.tvTakePhoto;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The cast requires the top view to be a
      // ConstraintLayout.
      return new FragmentPersonalizationOnboard56Binding((ConstraintLayout) rootView, avatarImageView,
          cardView2, tvCancel, tvChoiceFromGallery, tvMainTargetGuidanceDescription, tvOkay,
          tvTakePhoto);
    }
    // The resource name of the first missing ID becomes part of the NullPointerException message,
    // which helps find which view is not in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
