/*
 * Binds the item_report_assistant_message layout, exposing a CardView, a RecyclerView and a
 * TypeWriter message view under a ConstraintLayout root. inflate builds the layout and defers to
 * bind, which resolves the three ids in turn and throws naming the first one absent.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.Controller.Student.ReportAssistant.TypeWriter;
import com.velmevex.sebit.R;

public final class ItemReportAssistantMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The lookup in bind assigns to TypeWriter, so the element under R.id.tvMessage must be of that
   * class or the assignment throws ClassCastException.
   */
  @NonNull
  public final TypeWriter tvMessage;

  private ItemReportAssistantMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull RecyclerView recyclerView, @NonNull TypeWriter tvMessage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportAssistantMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportAssistantMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens below, so bind always gets this
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_report_assistant_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either all three views are found and a binding is returned, or a NullPointerException names
   * the first missing id, for example recyclerView when cardView exists but recyclerView does not.
   */
  @NonNull
  public static ItemReportAssistantMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TypeWriter tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ItemReportAssistantMessageBinding((ConstraintLayout) rootView, cardView,
          recyclerView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
