/*
 * Binds the shared-groups layout: a RelativeLayout root with a TextView for creating a group and a
 * RecyclerView, both required. inflate builds the tree from the layout resource and calls bind.
 * bind finds the two children by ID and returns an instance holding them, or throws if either is
 * absent.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentSharedGroupsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView createNewStudyGroup;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSharedGroupsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView createNewStudyGroup, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.createNewStudyGroup = createNewStudyGroup;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharedGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharedGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; a true attachToParent
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_shared_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedGroupsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // With createNewStudyGroup present but recyclerView missing, the first check passes, id
    // becomes the recyclerView ID, the second check breaks, and the message names that ID.
    missingId: {
      id = R.id.createNewStudyGroup;
      TextView createNewStudyGroup = ViewBindings.findChildViewById(rootView, id);
      if (createNewStudyGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentSharedGroupsBinding((RelativeLayout) rootView, createNewStudyGroup,
          recyclerView);
    }
    // Converts the failing integer ID into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
