/*
 * Binds a badge panel: an info icon, a see-all TextView, two BadgeIconView instances for the last
 * and next badge, labels for the next badge and its criteria, two LinearLayouts, a title and a
 * nested refresh section. As with the badge icon, inflate places the layout's views into the given
 * parent and binds the parent itself, so getRoot is that parent. bind checks ten ids in a fixed
 * order and wraps the refresh view in its own LayoutWidgetRefreshBinding.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.BadgeIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutBadgeWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VelmevexFontImageView aiInfo;

  @NonNull
  public final TextView btnSeeAll;

  @NonNull
  public final BadgeIconView lastBadgeIconView;

  @NonNull
  public final LinearLayout layLastBadge;

  @NonNull
  public final TextView nextBadgeCriteriaTextView;

  @NonNull
  public final BadgeIconView nextBadgeIconView;

  @NonNull
  public final TextView nextBadgeTextView;

  @NonNull
  public final LinearLayout openDetailButton;

  /**
   * Holds the nested binding built from the view found under R.id.refreshLayout, not that view
   * itself.
   */
  @NonNull
  public final LayoutWidgetRefreshBinding refreshLayout;

  @NonNull
  public final TextView title;

  private LayoutBadgeWidgetBinding(@NonNull View rootView, @NonNull VelmevexFontImageView aiInfo,
      @NonNull TextView btnSeeAll, @NonNull BadgeIconView lastBadgeIconView,
      @NonNull LinearLayout layLastBadge, @NonNull TextView nextBadgeCriteriaTextView,
      @NonNull BadgeIconView nextBadgeIconView, @NonNull TextView nextBadgeTextView,
      @NonNull LinearLayout openDetailButton, @NonNull LayoutWidgetRefreshBinding refreshLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.aiInfo = aiInfo;
    this.btnSeeAll = btnSeeAll;
    this.lastBadgeIconView = lastBadgeIconView;
    this.layLastBadge = layLastBadge;
    this.nextBadgeCriteriaTextView = nextBadgeCriteriaTextView;
    this.nextBadgeIconView = nextBadgeIconView;
    this.nextBadgeTextView = nextBadgeTextView;
    this.openDetailButton = openDetailButton;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message "parent" when parent is null, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; the returned view is dropped and the parent is bound
    // instead.
    inflater.inflate(R.layout.layout_badge_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBadgeWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.aiInfo;
      VelmevexFontImageView aiInfo = ViewBindings.findChildViewById(rootView, id);
      if (aiInfo == null) {
        break missingId;
      }

      id = R.id.btnSeeAll;
      TextView btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.lastBadgeIconView;
      BadgeIconView lastBadgeIconView = ViewBindings.findChildViewById(rootView, id);
      if (lastBadgeIconView == null) {
        break missingId;
      }

      id = R.id.layLastBadge;
      LinearLayout layLastBadge = ViewBindings.findChildViewById(rootView, id);
      if (layLastBadge == null) {
        break missingId;
      }

      id = R.id.nextBadgeCriteriaTextView;
      TextView nextBadgeCriteriaTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextBadgeCriteriaTextView == null) {
        break missingId;
      }

      id = R.id.nextBadgeIconView;
      BadgeIconView nextBadgeIconView = ViewBindings.findChildViewById(rootView, id);
      if (nextBadgeIconView == null) {
        break missingId;
      }

      id = R.id.nextBadgeTextView;
      TextView nextBadgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextBadgeTextView == null) {
        break missingId;
      }

      id = R.id.openDetailButton;
      LinearLayout openDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (openDetailButton == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The included view is fetched as a plain View and handed to
      // LayoutWidgetRefreshBinding.bind, whose result is what the refreshLayout field stores.
      View refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // The title lookup below runs only after this nested bind returns, so a missing title is
      // reported only once the refresh section has been bound.
      LayoutWidgetRefreshBinding binding_refreshLayout = LayoutWidgetRefreshBinding.bind(refreshLayout);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is kept as the View passed in with no cast; after inflate it is the parent that
      // received the layout.
      return new LayoutBadgeWidgetBinding(rootView, aiInfo, btnSeeAll, lastBadgeIconView,
          layLastBadge, nextBadgeCriteriaTextView, nextBadgeIconView, nextBadgeTextView,
          openDetailButton, binding_refreshLayout, title);
    }
    // Names the first missing id in lookup order; for example, with aiInfo present but btnSeeAll
    // absent, the break happens at btnSeeAll and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
