/*
 * Binds the activity_new_study_group layout, whose root is a RelativeLayout, to final fields for
 * its header, name input, group spinner, recycler list and the createNewStudyGroup text view.
 * inflate creates the tree and hands it to bind. bind casts the root, then finds each child by id
 * in a fixed order and builds the binding only if all five exist. The first id not found is named
 * in the thrown exception. activityContainer and getRoot() refer to the same root object.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ActivityNewStudyGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned in bind from the cast of rootView, so it is the root itself, not a child.
   */
  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final TextView createNewStudyGroup;

  @NonNull
  public final EditText groupNameEditText;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinnerGroup;

  /**
   * Private, so that bind, which rejects any missing view, is the only way to construct one.
   */
  private ActivityNewStudyGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull TextView createNewStudyGroup,
      @NonNull EditText groupNameEditText, @NonNull LinearLayout layHeader,
      @NonNull RecyclerView recyclerView, @NonNull Spinner spinnerGroup) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.createNewStudyGroup = createNewStudyGroup;
    this.groupNameEditText = groupNameEditText;
    this.layHeader = layHeader;
    this.recyclerView = recyclerView;
    this.spinnerGroup = spinnerGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewStudyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewStudyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only gives the root its layout
    // params.
    View root = inflater.inflate(R.layout.activity_new_study_group, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewStudyGroupBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException before any lookup.
      RelativeLayout activityContainer = (RelativeLayout) rootView;

      id = R.id.createNewStudyGroup;
      TextView createNewStudyGroup = ViewBindings.findChildViewById(rootView, id);
      if (createNewStudyGroup == null) {
        break missingId;
      }

      id = R.id.groupNameEditText;
      EditText groupNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (groupNameEditText == null) {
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

      id = R.id.spinnerGroup;
      Spinner spinnerGroup = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGroup == null) {
        break missingId;
      }

      return new ActivityNewStudyGroupBinding((RelativeLayout) rootView, activityContainer,
          createNewStudyGroup, groupNameEditText, layHeader, recyclerView, spinnerGroup);
    }
    // Turns the recorded id into its package:type/name form, e.g.
    // "com.velmevex.sebit:id/spinnerGroup", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // If groupNameEditText is the first view absent, createNewStudyGroup was already found, id
    // holds R.id.groupNameEditText, and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
