/*
 * Binds a featured video list layout that is inflated directly into a caller-supplied parent, so
 * the parent serves as the root. inflate attaches the views to the parent and then binds it. bind
 * finds an ImageView button and a RecyclerView, or throws naming the first absent id.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutVideoPlayerFeaturedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnOpenHide;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutVideoPlayerFeaturedBinding(@NonNull View rootView, @NonNull ImageView btnOpenHide,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnOpenHide = btnOpenHide;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPlayerFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected explicitly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and each call adds another set under
    // it.
    inflater.inflate(R.layout.layout_video_player_featured, parent);
    return bind(parent);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static LayoutVideoPlayerFeaturedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break reports the first missing view.
    missingId: {
      id = R.id.btnOpenHide;
      ImageView btnOpenHide = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenHide == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is passed uncast, so the root is the parent itself.
      return new LayoutVideoPlayerFeaturedBinding(rootView, btnOpenHide, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
