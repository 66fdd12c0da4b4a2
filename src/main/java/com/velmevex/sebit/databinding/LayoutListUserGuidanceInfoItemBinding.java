/*
 * Binds a two-text-view item with a LinearLayout root. bind, reached directly or through either
 * inflate method, finds both children or throws a NullPointerException naming the first one that
 * is absent.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutListUserGuidanceInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allProgramsInfo;

  @NonNull
  public final TextView titleProgramPreference;

  private LayoutListUserGuidanceInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allProgramsInfo, @NonNull TextView titleProgramPreference) {
    this.rootView = rootView;
    this.allProgramsInfo = allProgramsInfo;
    this.titleProgramPreference = titleProgramPreference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListUserGuidanceInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated with attachToRoot false and then added by addView, so the
   * binding's root is the item itself; parent must not be null when attachToParent is true.
   */
  @NonNull
  public static LayoutListUserGuidanceInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_user_guidance_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListUserGuidanceInfoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The ids are the snake_case resource names while the fields are camelCase, so an error
    // message shows a form such as title_program_preference, not the field name.
    missingId: {
      id = R.id.all_programs_info;
      TextView allProgramsInfo = ViewBindings.findChildViewById(rootView, id);
      if (allProgramsInfo == null) {
        break missingId;
      }

      id = R.id.title_program_preference;
      TextView titleProgramPreference = ViewBindings.findChildViewById(rootView, id);
      if (titleProgramPreference == null) {
        break missingId;
      }

      return new LayoutListUserGuidanceInfoItemBinding((LinearLayout) rootView, allProgramsInfo,
          titleProgramPreference);
    }
    // id still holds the value set just before the break; if both children are absent, the message
    // names all_programs_info, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
