/*
 * Binds an extra study screen with a RelativeLayout root. The screen holds a filter info bar, a
 * RecyclerView and a sub container. inflate builds the tree and calls bind. bind looks up each
 * child in field order and wraps the filter bar view in its own nested binding. The holder is
 * built only after every lookup succeeds, so each public field is set once and is never null
 * afterwards.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentParentExtraStudyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutInfoBarForFilterBinding filterInfoBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout subContainer;

  private FragmentParentExtraStudyBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutInfoBarForFilterBinding filterInfoBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout subContainer) {
    this.rootView = rootView;
    this.filterInfoBar = filterInfoBar;
    this.recyclerView = recyclerView;
    this.subContainer = subContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentExtraStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Results from this overload are not attached, and no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentExtraStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A true attachToParent adds the root to parent
    // afterwards, so parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_parent_extra_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentExtraStudyBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order: filter bar, list, then sub container. The first one that comes
    // back null stops the rest and leaves id naming that view.
    missingId: {
      id = R.id.filterInfoBar;
      View filterInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (filterInfoBar == null) {
        break missingId;
      }
      // The nested bind receives the filter bar view only after the null check above, so it is
      // never handed a missing view.
      LayoutInfoBarForFilterBinding binding_filterInfoBar = LayoutInfoBarForFilterBinding.bind(filterInfoBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subContainer;
      RelativeLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a RelativeLayout throws a ClassCastException
      // even when every child was found.
      return new FragmentParentExtraStudyBinding((RelativeLayout) rootView, binding_filterInfoBar,
          recyclerView, subContainer);
    }
    // For example, if the filter bar and the list resolve but the sub container does not, id
    // equals R.id.subContainer and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
