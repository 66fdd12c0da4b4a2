/*
 * Binds the fragment_information layout, which has a ConstraintLayout root, to a close icon
 * (rfivClose) and one TextView. The static inflate methods create the views and bind fills the
 * final fields, which are non-null once a binding exists.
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

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

/**
 * Binds fragment_information.
 */
public final class FragmentInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VelmevexFontImageView rfivClose;

  @NonNull
  public final TextView tvDersLabInformation;

  private FragmentInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull VelmevexFontImageView rfivClose, @NonNull TextView tvDersLabInformation) {
    this.rootView = rootView;
    this.rfivClose = rfivClose;
    this.tvDersLabInformation = tvDersLabInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still set to the
    // missing view. For example, id is R.id.tvDersLabInformation when only the close icon exists.
    missingId: {
      id = R.id.rfivClose;
      VelmevexFontImageView rfivClose = ViewBindings.findChildViewById(rootView, id);
      if (rfivClose == null) {
        break missingId;
      }

      id = R.id.tvDersLabInformation;
      TextView tvDersLabInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvDersLabInformation == null) {
        break missingId;
      }

      return new FragmentInformationBinding((ConstraintLayout) rootView, rfivClose,
          tvDersLabInformation);
    }
    // The missing id is reported by its resource name rather than its number, and as a thrown
    // NullPointerException rather than a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
