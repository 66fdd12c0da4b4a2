/*
 * Binds the alternate today's-plan lesson list item, whose root is a CardView, to fourteen typed
 * child views. inflate loads R.layout.layout_list_item_todays_plan_lesson_o, attaches it to a
 * parent if asked, and passes the root to bind. bind looks each child up by ID in declaration
 * order, stopping and throwing at the first one it cannot find. Only after all succeed does it
 * call the private constructor. The resulting fields stay fixed for the binding's lifetime and are
 * read directly by callers alongside getRoot.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.SquareLinearLayout;
import com.velmevex.sebit.R;

public final class LayoutListItemTodaysPlanLessonOBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, cast to CardView; getRoot returns this same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final VelmevexFontImageView bookMarkIcon;

  @NonNull
  public final TextView calendarDescription;

  @NonNull
  public final VelmevexFontImageView calendarFontIcon;

  @NonNull
  public final LinearLayout donutBackground;

  @NonNull
  public final TextView donutLessonCompetencePercentage;

  @NonNull
  public final ProgressBar donutProgressbar;

  @NonNull
  public final ProgressBar donutProgressbarBackground;

  @NonNull
  public final RelativeLayout layCalendarInfo;

  @NonNull
  public final ConstraintLayout layDonut;

  @NonNull
  public final RelativeLayout layQuestionInfo;

  @NonNull
  public final TextView lessonTitle;

  @NonNull
  public final VelmevexFontImageView questionFontIcon;

  @NonNull
  public final TextView questionSize;

  @NonNull
  public final SquareLinearLayout squareLinearLayout;

  private LayoutListItemTodaysPlanLessonOBinding(@NonNull CardView rootView,
      @NonNull VelmevexFontImageView bookMarkIcon, @NonNull TextView calendarDescription,
      @NonNull VelmevexFontImageView calendarFontIcon, @NonNull LinearLayout donutBackground,
      @NonNull TextView donutLessonCompetencePercentage, @NonNull ProgressBar donutProgressbar,
      @NonNull ProgressBar donutProgressbarBackground, @NonNull RelativeLayout layCalendarInfo,
      @NonNull ConstraintLayout layDonut, @NonNull RelativeLayout layQuestionInfo,
      @NonNull TextView lessonTitle, @NonNull VelmevexFontImageView questionFontIcon,
      @NonNull TextView questionSize, @NonNull SquareLinearLayout squareLinearLayout) {
    this.rootView = rootView;
    this.bookMarkIcon = bookMarkIcon;
    this.calendarDescription = calendarDescription;
    this.calendarFontIcon = calendarFontIcon;
    this.donutBackground = donutBackground;
    this.donutLessonCompetencePercentage = donutLessonCompetencePercentage;
    this.donutProgressbar = donutProgressbar;
    this.donutProgressbarBackground = donutProgressbarBackground;
    this.layCalendarInfo = layCalendarInfo;
    this.layDonut = layDonut;
    this.layQuestionInfo = layQuestionInfo;
    this.lessonTitle = lessonTitle;
    this.questionFontIcon = questionFontIcon;
    this.questionSize = questionSize;
    this.squareLinearLayout = squareLinearLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemTodaysPlanLessonOBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with a null parent and no attaching, so the returned root has no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItemTodaysPlanLessonOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters here; the addView below
    // adds the view, and it dereferences the parent, which must therefore be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_list_item_todays_plan_lesson_o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemTodaysPlanLessonOBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID into id before searching, so breaking out leaves id on the first
    // view that was not found. E.g. with bookMarkIcon through donutLessonCompetencePercentage
    // present but donutProgressbar absent, the message names donutProgressbar and the remaining
    // eight IDs are never looked up.
    missingId: {
      id = R.id.bookMarkIcon;
      // findChildViewById looks only below the root, so an ID placed on the CardView itself would
      // not match here.
      VelmevexFontImageView bookMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookMarkIcon == null) {
        break missingId;
      }

      id = R.id.calendarDescription;
      TextView calendarDescription = ViewBindings.findChildViewById(rootView, id);
      if (calendarDescription == null) {
        break missingId;
      }

      id = R.id.calendarFontIcon;
      VelmevexFontImageView calendarFontIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarFontIcon == null) {
        break missingId;
      }

      id = R.id.donutBackground;
      LinearLayout donutBackground = ViewBindings.findChildViewById(rootView, id);
      if (donutBackground == null) {
        break missingId;
      }

      id = R.id.donutLessonCompetencePercentage;
      TextView donutLessonCompetencePercentage = ViewBindings.findChildViewById(rootView, id);
      if (donutLessonCompetencePercentage == null) {
        break missingId;
      }

      id = R.id.donutProgressbar;
      // Assignment casts the found view, so a view under this ID that is not a ProgressBar throws
      // ClassCastException rather than reaching the missing-ID report.
      ProgressBar donutProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (donutProgressbar == null) {
        break missingId;
      }

      id = R.id.donutProgressbarBackground;
      ProgressBar donutProgressbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (donutProgressbarBackground == null) {
        break missingId;
      }

      id = R.id.layCalendarInfo;
      RelativeLayout layCalendarInfo = ViewBindings.findChildViewById(rootView, id);
      if (layCalendarInfo == null) {
        break missingId;
      }

      id = R.id.layDonut;
      // The layout must use ConstraintLayout, or a subclass of it, for this ID; another ViewGroup
      // type fails the cast on assignment.
      ConstraintLayout layDonut = ViewBindings.findChildViewById(rootView, id);
      if (layDonut == null) {
        break missingId;
      }

      id = R.id.layQuestionInfo;
      RelativeLayout layQuestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (layQuestionInfo == null) {
        break missingId;
      }

      id = R.id.lessonTitle;
      TextView lessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitle == null) {
        break missingId;
      }

      id = R.id.questionFontIcon;
      VelmevexFontImageView questionFontIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionFontIcon == null) {
        break missingId;
      }

      id = R.id.questionSize;
      TextView questionSize = ViewBindings.findChildViewById(rootView, id);
      if (questionSize == null) {
        break missingId;
      }

      id = R.id.squareLinearLayout;
      SquareLinearLayout squareLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (squareLinearLayout == null) {
        break missingId;
      }

      // The root itself must be a CardView; any other root class passes all child lookups and then
      // throws at this cast.
      return new LayoutListItemTodaysPlanLessonOBinding((CardView) rootView, bookMarkIcon,
          calendarDescription, calendarFontIcon, donutBackground, donutLessonCompetencePercentage,
          donutProgressbar, donutProgressbarBackground, layCalendarInfo, layDonut, layQuestionInfo,
          lessonTitle, questionFontIcon, questionSize, squareLinearLayout);
    }
    // The numeric ID is turned into its full resource name and appended to the message of the
    // NullPointerException thrown for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
