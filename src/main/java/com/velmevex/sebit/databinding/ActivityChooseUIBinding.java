/*
 * Binds activity_choose_u_i, which has a LinearLayout root holding the btnMobile and btnTablet
 * TextViews and the imgPhone and imgTablet ImageViews. bind looks them up in that order and throws
 * a NullPointerException naming the first id it cannot find. inflate loads the layout, optionally
 * attaches it, then binds.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ActivityChooseUIBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView btnMobile;

  public final TextView btnTablet;

  public final ImageView imgPhone;

  public final ImageView imgTablet;

  private ActivityChooseUIBinding(LinearLayout rootView, TextView btnMobile,
      TextView btnTablet, ImageView imgPhone, ImageView imgTablet) {
    this.rootView = rootView;
    this.btnMobile = btnMobile;
    this.btnTablet = btnTablet;
    this.imgPhone = imgPhone;
    this.imgTablet = imgTablet;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChooseUIBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChooseUIBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag is false even when attachToParent is true. Passing true would make inflate
    // return the parent instead of the layout root, and bind would then look in the wrong view.
    View root = inflater.inflate(R.layout.activity_choose_u_i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChooseUIBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If btnMobile and btnTablet exist but imgPhone does not, the
      // break leaves id at R.id.imgPhone and imgTablet is never checked.
      id = R.id.btnMobile;
      TextView btnMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnMobile == null) {
        break missingId;
      }

      id = R.id.btnTablet;
      TextView btnTablet = ViewBindings.findChildViewById(rootView, id);
      if (btnTablet == null) {
        break missingId;
      }

      id = R.id.imgPhone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.imgTablet;
      ImageView imgTablet = ViewBindings.findChildViewById(rootView, id);
      if (imgTablet == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a LinearLayout fails even after all
      // four views were found.
      return new ActivityChooseUIBinding((LinearLayout) rootView, btnMobile, btnTablet, imgPhone,
          imgTablet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
