/*
 * Binds the activity_landing_page layout, a ConstraintLayout root holding two CardViews and four
 * TextViews. inflate creates the tree and passes it to bind, which looks up the six children by id
 * in a fixed order. Success yields a binding with every field set; failure throws a
 * NullPointerException naming the first missing id. The root has no separate public field and is
 * reached only through getRoot.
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

public final class ActivityLandingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvDenemeSinavlari;

  @NonNull
  public final CardView cvVelmevex;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUserClassroom;

  @NonNull
  public final TextView tvUserVelmevexPackage;

  @NonNull
  public final TextView tvWelcomeText;

  private ActivityLandingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvDenemeSinavlari, @NonNull CardView cvVelmevex, @NonNull TextView tvDesc,
      @NonNull TextView tvUserClassroom, @NonNull TextView tvUserVelmevexPackage,
      @NonNull TextView tvWelcomeText) {
    this.rootView = rootView;
    this.cvDenemeSinavlari = cvDenemeSinavlari;
    this.cvVelmevex = cvVelmevex;
    this.tvDesc = tvDesc;
    this.tvUserClassroom = tvUserClassroom;
    this.tvUserVelmevexPackage = tvUserVelmevexPackage;
    this.tvWelcomeText = tvWelcomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout parameters; the caller is responsible for adding the
    // root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingPageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checks run card views first, then text views; with cvVelmevex and tvDesc both missing, the
      // message names cvVelmevex.
      id = R.id.cvDenemeSinavlari;
      CardView cvDenemeSinavlari = ViewBindings.findChildViewById(rootView, id);
      if (cvDenemeSinavlari == null) {
        break missingId;
      }

      id = R.id.cvVelmevex;
      CardView cvVelmevex = ViewBindings.findChildViewById(rootView, id);
      if (cvVelmevex == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvUserClassroom;
      TextView tvUserClassroom = ViewBindings.findChildViewById(rootView, id);
      if (tvUserClassroom == null) {
        break missingId;
      }

      id = R.id.tvUserVelmevexPackage;
      TextView tvUserVelmevexPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserVelmevexPackage == null) {
        break missingId;
      }

      id = R.id.tvWelcomeText;
      TextView tvWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeText == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed, so a wrong root type with every
      // id present fails here with ClassCastException rather than with the missing-id message.
      return new ActivityLandingPageBinding((ConstraintLayout) rootView, cvDenemeSinavlari,
          cvVelmevex, tvDesc, tvUserClassroom, tvUserVelmevexPackage, tvWelcomeText);
    }
    // id holds the value set just before the failing check, and getResourceName expands it to the
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
