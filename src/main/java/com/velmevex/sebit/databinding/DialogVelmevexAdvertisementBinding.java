/*
 * Binds dialog_velmevex_advertisement. inflate builds the view tree, and bind gathers btnClose,
 * resim, tvAciklama and tvRauntuIncele under a ConstraintLayout root. bind leaves its labelled
 * block at the first view that is absent and throws a NullPointerException naming it. Otherwise it
 * returns a binding, whose fields callers use to fill and wire the dialog.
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
 * Holds the views of dialog_velmevex_advertisement; all four child fields are non-null after bind
 * succeeds.
 */
public final class DialogVelmevexAdvertisementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VelmevexFontImageView btnClose;

  /**
   * Kept as a plain View, so any view type under this ID satisfies bind. Code that needs a
   * specific type must cast it.
   */
  @NonNull
  public final View resim;

  @NonNull
  public final TextView tvAciklama;

  @NonNull
  public final TextView tvRauntuIncele;

  private DialogVelmevexAdvertisementBinding(@NonNull ConstraintLayout rootView,
      @NonNull VelmevexFontImageView btnClose, @NonNull View resim, @NonNull TextView tvAciklama,
      @NonNull TextView tvRauntuIncele) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.resim = resim;
    this.tvAciklama = tvAciklama;
    this.tvRauntuIncele = tvRauntuIncele;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVelmevexAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVelmevexAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. Attaching happens through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_velmevex_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVelmevexAdvertisementBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnClose;
      // Assigning the result to a VelmevexFontImageView casts the found view. A different view
      // type under this ID throws ClassCastException instead of the missing-view message.
      VelmevexFontImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.resim;
      View resim = ViewBindings.findChildViewById(rootView, id);
      if (resim == null) {
        break missingId;
      }

      id = R.id.tvAciklama;
      TextView tvAciklama = ViewBindings.findChildViewById(rootView, id);
      if (tvAciklama == null) {
        break missingId;
      }

      // This is the last check: a layout missing only tvRauntuIncele passes the first three
      // lookups and reports that ID.
      id = R.id.tvRauntuIncele;
      TextView tvRauntuIncele = ViewBindings.findChildViewById(rootView, id);
      if (tvRauntuIncele == null) {
        break missingId;
      }

      return new DialogVelmevexAdvertisementBinding((ConstraintLayout) rootView, btnClose, resim,
          tvAciklama, tvRauntuIncele);
    }
    // When the block is left by break, id still holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
