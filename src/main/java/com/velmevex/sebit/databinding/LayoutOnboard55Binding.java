/*
 * Binds the layout_onboard_55 view tree to four child views: an info text view, a linear
 * container, a recycler view and a relative layout. inflate creates the tree detached, adds it to
 * parent only when asked, and always finishes through bind. bind finds each child under the root
 * in a fixed order and throws, naming the first missing id, if any is absent. It has the same
 * fields as LayoutOnboard5Binding except that there is no bottomActions sub-binding.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutOnboard55Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final LinearLayout layContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout touchDisableLayout;

  private LayoutOnboard55Binding(@NonNull RelativeLayout rootView, @NonNull TextView infoTextView,
      @NonNull LinearLayout layContainer, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout touchDisableLayout) {
    this.rootView = rootView;
    this.infoTextView = infoTextView;
    this.layContainer = layContainer;
    this.recyclerView = recyclerView;
    this.touchDisableLayout = touchDisableLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboard55Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. Without a parent, the root's layout params come from the layout
    // itself rather than from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboard55Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the inflater returns the layout's root. bind relies on
    // receiving that RelativeLayout and not the parent.
    View root = inflater.inflate(R.layout.layout_onboard_55, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboard55Binding bind(@NonNull View rootView) {
    int id;
    // Children are resolved in order: infoTextView, layContainer, recyclerView,
    // touchDisableLayout. The id left in place when the block breaks is that of the first one not
    // found.
    missingId: {
      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.layContainer;
      LinearLayout layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.touchDisableLayout;
      RelativeLayout touchDisableLayout = ViewBindings.findChildViewById(rootView, id);
      if (touchDisableLayout == null) {
        break missingId;
      }

      // A root of another type passes every lookup and then fails here with ClassCastException.
      return new LayoutOnboard55Binding((RelativeLayout) rootView, infoTextView, layContainer,
          recyclerView, touchDisableLayout);
    }
    // The message carries the resource name of the missing view, so a mismatch between this class
    // and the layout can be traced to one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
