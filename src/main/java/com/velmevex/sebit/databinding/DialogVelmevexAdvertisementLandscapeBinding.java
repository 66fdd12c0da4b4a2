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

/**
 * The fields differ from DialogVelmevexAdvertisementBinding: there is no btnClose and rlVelmevex is
 * added. Code shared between the two variants can only rely on resim, tvAciklama and
 * tvRauntuIncele.
 */
public final class DialogVelmevexAdvertisementLandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View resim;

  @NonNull
  public final View rlVelmevex;

  @NonNull
  public final TextView tvAciklama;

  @NonNull
  public final TextView tvRauntuIncele;

  private DialogVelmevexAdvertisementLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View resim, @NonNull View rlVelmevex, @NonNull TextView tvAciklama,
      @NonNull TextView tvRauntuIncele) {
    this.rootView = rootView;
    this.resim = resim;
    this.rlVelmevex = rlVelmevex;
    this.tvAciklama = tvAciklama;
    this.tvRauntuIncele = tvRauntuIncele;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVelmevexAdvertisementLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVelmevexAdvertisementLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root for bind. A parent given here only supplies
    // layout params until the explicit addView.
    View root = inflater.inflate(R.layout.dialog_velmevex_advertisement_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVelmevexAdvertisementLandscapeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // With several views absent, only the first in this order is reported, e.g. resim before
    // rlVelmevex.
    missingId: {
      id = R.id.resim;
      View resim = ViewBindings.findChildViewById(rootView, id);
      if (resim == null) {
        break missingId;
      }

      id = R.id.rlVelmevex;
      View rlVelmevex = ViewBindings.findChildViewById(rootView, id);
      if (rlVelmevex == null) {
        break missingId;
      }

      id = R.id.tvAciklama;
      TextView tvAciklama = ViewBindings.findChildViewById(rootView, id);
      if (tvAciklama == null) {
        break missingId;
      }

      id = R.id.tvRauntuIncele;
      TextView tvRauntuIncele = ViewBindings.findChildViewById(rootView, id);
      if (tvRauntuIncele == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a ConstraintLayout.
      return new DialogVelmevexAdvertisementLandscapeBinding((ConstraintLayout) rootView, resim,
          rlVelmevex, tvAciklama, tvRauntuIncele);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
