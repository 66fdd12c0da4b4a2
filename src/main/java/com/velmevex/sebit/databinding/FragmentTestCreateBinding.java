/*
 * Gives typed access to the views of fragment_test_create: a bottom bar with add and create
 * buttons, a description field, four spinners inside layoutSpinners, a RecyclerView and a question
 * count label. The inflate overloads inflate the layout and pass the root to bind. bind resolves
 * twelve child ids in alphabetical order and constructs the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first absent id. containerLayout is not
 * looked up but is the root ConstraintLayout itself, so it and getRoot return the same object.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentTestCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final TextView btnAddTest;

  @NonNull
  public final TextView btnAddTestTop;

  @NonNull
  public final TextView btnCreateTest;

  /**
   * Same object as rootView, exposed as a public field while rootView itself stays private behind
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final EditText descEditText;

  @NonNull
  public final LinearLayoutCompat layoutSpinners;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spiinnerOne;

  @NonNull
  public final Spinner spiinnerTwo;

  @NonNull
  public final Spinner spinnerFour;

  @NonNull
  public final Spinner spinnerThree;

  @NonNull
  public final TextView tvTotalAllQuestionCount;

  /**
   * Private, so instances only come from bind, after all twelve lookups succeeded.
   */
  private FragmentTestCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLay, @NonNull TextView btnAddTest,
      @NonNull TextView btnAddTestTop, @NonNull TextView btnCreateTest,
      @NonNull ConstraintLayout containerLayout, @NonNull EditText descEditText,
      @NonNull LinearLayoutCompat layoutSpinners, @NonNull RecyclerView recyclerView,
      @NonNull Spinner spiinnerOne, @NonNull Spinner spiinnerTwo, @NonNull Spinner spinnerFour,
      @NonNull Spinner spinnerThree, @NonNull TextView tvTotalAllQuestionCount) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.btnAddTest = btnAddTest;
    this.btnAddTestTop = btnAddTestTop;
    this.btnCreateTest = btnCreateTest;
    this.containerLayout = containerLayout;
    this.descEditText = descEditText;
    this.layoutSpinners = layoutSpinners;
    this.recyclerView = recyclerView;
    this.spiinnerOne = spiinnerOne;
    this.spiinnerTwo = spiinnerTwo;
    this.spinnerFour = spinnerFour;
    this.spinnerThree = spinnerThree;
    this.tvTotalAllQuestionCount = tvTotalAllQuestionCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, since attachToRoot true would make inflate return the
    // parent instead of the layout root that bind needs; the parent still supplies layout params
    // and addView attaches afterwards.
    View root = inflater.inflate(R.layout.fragment_test_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestCreateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so at a break it still holds the id that failed. For
    // example, if descEditText and recyclerView are both missing, the break happens at
    // descEditText and only that id is reported.
    missingId: {
      id = R.id.bottomLay;
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.btnAddTest;
      TextView btnAddTest = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTest == null) {
        break missingId;
      }

      id = R.id.btnAddTestTop;
      TextView btnAddTestTop = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTestTop == null) {
        break missingId;
      }

      id = R.id.btnCreateTest;
      TextView btnCreateTest = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTest == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only the root's descendants, never the root
      // itself, so the root view is taken directly; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.descEditText;
      EditText descEditText = ViewBindings.findChildViewById(rootView, id);
      if (descEditText == null) {
        break missingId;
      }

      id = R.id.layoutSpinners;
      LinearLayoutCompat layoutSpinners = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinners == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spiinnerOne;
      // findChildViewById's result is cast to the declared type on assignment, so a view of
      // another class under this id fails with ClassCastException instead of the missing-view
      // exception.
      Spinner spiinnerOne = ViewBindings.findChildViewById(rootView, id);
      if (spiinnerOne == null) {
        break missingId;
      }

      id = R.id.spiinnerTwo;
      Spinner spiinnerTwo = ViewBindings.findChildViewById(rootView, id);
      if (spiinnerTwo == null) {
        break missingId;
      }

      id = R.id.spinnerFour;
      Spinner spinnerFour = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFour == null) {
        break missingId;
      }

      id = R.id.spinnerThree;
      Spinner spinnerThree = ViewBindings.findChildViewById(rootView, id);
      if (spinnerThree == null) {
        break missingId;
      }

      id = R.id.tvTotalAllQuestionCount;
      TextView tvTotalAllQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAllQuestionCount == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as containerLayout.
      return new FragmentTestCreateBinding((ConstraintLayout) rootView, bottomLay, btnAddTest,
          btnAddTestTop, btnCreateTest, containerLayout, descEditText, layoutSpinners, recyclerView,
          spiinnerOne, spiinnerTwo, spinnerFour, spinnerThree, tvTotalAllQuestionCount);
    }
    // getResourceName yields "package:type/entry", e.g. "com.velmevex.sebit:id/btnAddTest", which is
    // what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
