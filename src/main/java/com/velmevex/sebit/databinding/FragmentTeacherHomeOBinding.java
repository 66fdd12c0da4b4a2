/*
 * Holds typed references to the views of the fragment_teacher_home_o layout: three text views, a
 * school info row, a scroll view, a custom menu layout and the ConstraintLayout root. The inflate
 * overloads inflate that layout and pass the root to bind, which also takes a tree inflated
 * elsewhere. bind looks up the six children by id in a fixed order and builds the binding only if
 * all are found, throwing with the first absent id's resource name otherwise. Fields are final, so
 * each binding refers to one tree for its lifetime.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ListMenuLinearLayout;
import com.velmevex.sebit.R;

public final class FragmentTeacherHomeOBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classroom;

  @NonNull
  public final TextView classroomChangeButton;

  @NonNull
  public final LinearLayout laySchoolInfo;

  @NonNull
  public final TextView schoolName;

  /**
   * Typed as ScrollView, so the scroolList id must name a ScrollView in this layout or bind fails
   * on the cast.
   */
  @NonNull
  public final ScrollView scroolList;

  /**
   * A ListMenuLinearLayout found by the teacherMenu id; a view of another class with that id fails
   * the cast on assignment in bind.
   */
  @NonNull
  public final ListMenuLinearLayout teacherMenu;

  private FragmentTeacherHomeOBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classroom, @NonNull TextView classroomChangeButton,
      @NonNull LinearLayout laySchoolInfo, @NonNull TextView schoolName,
      @NonNull ScrollView scroolList, @NonNull ListMenuLinearLayout teacherMenu) {
    this.rootView = rootView;
    this.classroom = classroom;
    this.classroomChangeButton = classroomChangeButton;
    this.laySchoolInfo = laySchoolInfo;
    this.schoolName = schoolName;
    this.scroolList = scroolList;
    this.teacherMenu = teacherMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherHomeOBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherHomeOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; the addView below attaches it only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_teacher_home_o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherHomeOBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go classroom, classroomChangeButton, laySchoolInfo, schoolName, scroolList,
    // teacherMenu; e.g. with the first four found and scroolList absent, id ends at scroolList and
    // teacherMenu is never searched.
    missingId: {
      id = R.id.classroom;
      TextView classroom = ViewBindings.findChildViewById(rootView, id);
      if (classroom == null) {
        break missingId;
      }

      id = R.id.classroomChangeButton;
      TextView classroomChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (classroomChangeButton == null) {
        break missingId;
      }

      id = R.id.laySchoolInfo;
      LinearLayout laySchoolInfo = ViewBindings.findChildViewById(rootView, id);
      if (laySchoolInfo == null) {
        break missingId;
      }

      id = R.id.schoolName;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.scroolList;
      ScrollView scroolList = ViewBindings.findChildViewById(rootView, id);
      if (scroolList == null) {
        break missingId;
      }

      id = R.id.teacherMenu;
      // The generic result is cast to ListMenuLinearLayout here, so a wrong class throws
      // ClassCastException, not the missing-view error below.
      ListMenuLinearLayout teacherMenu = ViewBindings.findChildViewById(rootView, id);
      if (teacherMenu == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentTeacherHomeOBinding((ConstraintLayout) rootView, classroom,
          classroomChangeButton, laySchoolInfo, schoolName, scroolList, teacherMenu);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
