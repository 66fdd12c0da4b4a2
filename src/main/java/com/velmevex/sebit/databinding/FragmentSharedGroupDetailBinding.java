/*
 * Binds the shared-group detail layout: a RelativeLayout root holding a delete control, a header,
 * a RecyclerView and three action layouts, all six required. The inflate overloads create the view
 * tree and defer to bind. bind looks up the children in a fixed order and either returns a fully
 * populated instance or throws, naming the first missing ID. The public final fields give direct
 * access to those views for as long as the instance lives.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentSharedGroupDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed RelativeLayout, while the three other action entries are LinearLayouts; if the layout
   * declares a different type under this ID, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout deleteStudyGroupButton;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout scheduleExtraStudyButton;

  @NonNull
  public final LinearLayout sendHwButton;

  @NonNull
  public final LinearLayout sendMessageButton;

  private FragmentSharedGroupDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deleteStudyGroupButton, @NonNull LinearLayout layHeader,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout scheduleExtraStudyButton,
      @NonNull LinearLayout sendHwButton, @NonNull LinearLayout sendMessageButton) {
    this.rootView = rootView;
    this.deleteStudyGroupButton = deleteStudyGroupButton;
    this.layHeader = layHeader;
    this.recyclerView = recyclerView;
    this.scheduleExtraStudyButton = scheduleExtraStudyButton;
    this.sendHwButton = sendHwButton;
    this.sendMessageButton = sendMessageButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharedGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; a caller that needs it in a container adds getRoot() there
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharedGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; parent only contributes layout
    // params unless attachToParent asks for the explicit addView.
    View root = inflater.inflate(R.layout.fragment_shared_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedGroupDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run from deleteStudyGroupButton to sendMessageButton; if, for example, both
    // layHeader and sendHwButton are absent, only layHeader is reported, because the block exits
    // at the first null.
    missingId: {
      id = R.id.deleteStudyGroupButton;
      RelativeLayout deleteStudyGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteStudyGroupButton == null) {
        break missingId;
      }

      id = R.id.layHeader;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scheduleExtraStudyButton;
      LinearLayout scheduleExtraStudyButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleExtraStudyButton == null) {
        break missingId;
      }

      id = R.id.sendHwButton;
      LinearLayout sendHwButton = ViewBindings.findChildViewById(rootView, id);
      if (sendHwButton == null) {
        break missingId;
      }

      id = R.id.sendMessageButton;
      LinearLayout sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the root cast requires the layout's top view
      // to be a RelativeLayout.
      return new FragmentSharedGroupDetailBinding((RelativeLayout) rootView,
          deleteStudyGroupButton, layHeader, recyclerView, scheduleExtraStudyButton, sendHwButton,
          sendMessageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks a required child fails when it is bound, not later
    // when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
