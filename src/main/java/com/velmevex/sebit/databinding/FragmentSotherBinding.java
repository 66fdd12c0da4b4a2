/*
 * Binds the sother layout: a RelativeLayout root with a user-info section, a ListMenuLinearLayout
 * menu, a CircleImageView picture and a name TextView, all required. inflate produces the view
 * tree and passes it to bind. bind checks each ID in turn and builds the instance, or throws,
 * naming the first missing view. The menu type comes from the app's CustomControl package, and the
 * image type comes from the circleimageview library.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ListMenuLinearLayout;
import com.velmevex.sebit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSotherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layUserInfo;

  /**
   * bind casts whatever view carries this ID to ListMenuLinearLayout, so the layout must declare
   * that custom class or binding throws ClassCastException.
   */
  @NonNull
  public final ListMenuLinearLayout listMenu;

  @NonNull
  public final CircleImageView profileImageView;

  @NonNull
  public final TextView userNameTextView;

  private FragmentSotherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layUserInfo, @NonNull ListMenuLinearLayout listMenu,
      @NonNull CircleImageView profileImageView, @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.layUserInfo = layUserInfo;
    this.listMenu = listMenu;
    this.profileImageView = profileImageView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSotherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root itself; the optional addView below then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sother, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSotherBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The four lookups run in the order of the fields, and id always holds the latest attempted
    // ID, so a break leaves it pointing at the view that was not found.
    missingId: {
      id = R.id.layUserInfo;
      RelativeLayout layUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layUserInfo == null) {
        break missingId;
      }

      id = R.id.listMenu;
      ListMenuLinearLayout listMenu = ViewBindings.findChildViewById(rootView, id);
      if (listMenu == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      CircleImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Only reached once all four children exist; the cast requires the layout's top view to be a
      // RelativeLayout.
      return new FragmentSotherBinding((RelativeLayout) rootView, layUserInfo, listMenu,
          profileImageView, userNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, so the exception identifies
    // which of the four IDs the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
