/*
 * Holds typed references to the views of the fragment_subject_detail layout: two buttons, a
 * homework button, its frame, a list, a text view, a send panel and the ConstraintLayout root.
 * Both inflate overloads inflate that layout and hand the root to bind, which can also be called
 * directly on a view tree inflated elsewhere. bind looks up seven children by id in a fixed order
 * and builds the binding only if all are present; otherwise it throws naming the first absent one.
 * Fields are final, so a binding always refers to the tree it was built from.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.R;

public final class FragmentSubjectDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton okayButton;

  @NonNull
  public final ButtonWithFontIcon prepareHomeworkButton;

  @NonNull
  public final FrameLayout prepareHomeworkLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectedItemsTextView;

  @NonNull
  public final LinearLayout sendHomeworkLayout;

  private FragmentSubjectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton okayButton,
      @NonNull ButtonWithFontIcon prepareHomeworkButton, @NonNull FrameLayout prepareHomeworkLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectedItemsTextView,
      @NonNull LinearLayout sendHomeworkLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okayButton = okayButton;
    this.prepareHomeworkButton = prepareHomeworkButton;
    this.prepareHomeworkLayout = prepareHomeworkLayout;
    this.recyclerView = recyclerView;
    this.selectedItemsTextView = selectedItemsTextView;
    this.sendHomeworkLayout = sendHomeworkLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the layout root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root; attaching, if
    // asked, is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subject_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order the fields are listed; e.g. with cancel_button and okay_button
    // present but prepareHomeworkButton absent, id is left at prepareHomeworkButton and no later
    // lookup runs.
    missingId: {
      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.okay_button;
      AppCompatButton okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.prepareHomeworkButton;
      // The found view is cast to ButtonWithFontIcon on assignment, so a view with this id of
      // another class fails with ClassCastException rather than the missing-view error.
      ButtonWithFontIcon prepareHomeworkButton = ViewBindings.findChildViewById(rootView, id);
      if (prepareHomeworkButton == null) {
        break missingId;
      }

      id = R.id.prepareHomeworkLayout;
      FrameLayout prepareHomeworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (prepareHomeworkLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selected_items_text_view;
      TextView selectedItemsTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemsTextView == null) {
        break missingId;
      }

      id = R.id.send_homework_layout;
      LinearLayout sendHomeworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendHomeworkLayout == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a root of another type with
      // every child present fails here with ClassCastException.
      return new FragmentSubjectDetailBinding((ConstraintLayout) rootView, cancelButton, okayButton,
          prepareHomeworkButton, prepareHomeworkLayout, recyclerView, selectedItemsTextView,
          sendHomeworkLayout);
    }
    // Reached only through a break; the id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
