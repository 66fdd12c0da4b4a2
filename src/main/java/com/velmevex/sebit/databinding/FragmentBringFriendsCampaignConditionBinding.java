/*
 * Binds the single required child view tvTwo of the fragment_bring_friends_campaign_condition
 * layout. inflate builds the layout, optionally adds it to a parent, and then passes the root to
 * bind, which either returns the holder or throws with the resource name of tvTwo.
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

public final class FragmentBringFriendsCampaignConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTwo;

  /**
   * Reached only from bind, after tvTwo was found, so both fields are non-null for the life of the
   * object.
   */
  private FragmentBringFriendsCampaignConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBringFriendsCampaignConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBringFriendsCampaignConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attaching happens in the next step so that
    // bind always receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_bring_friends_campaign_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBringFriendsCampaignConditionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTwo;
      // Looks only below rootView, not at rootView itself, so a root that itself carries
      // R.id.tvTwo does not satisfy this lookup.
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentBringFriendsCampaignConditionBinding((ConstraintLayout) rootView, tvTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
