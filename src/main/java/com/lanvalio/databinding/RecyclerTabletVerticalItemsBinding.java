/*
 * Gives the tablet vertical carousel typed access to eleven child views: header, view-all button,
 * the lead story's card, image, labels, teaser, like and share buttons, and the RecyclerView of
 * further articles. inflate builds the tree from recycler_tablet_vertical_items and passes its
 * root to bind. bind finds the eleven children one by one in a fixed order and, once all are
 * present, wraps them with the root in a holder with final fields. The first absent child ends the
 * search with a NullPointerException naming that child's resource.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedImageButton;

/**
 * Holds the views of recycler_tablet_vertical_items: the tablet vertical carousel: header, view-
 * all button, the top story card and the list of further articles.
 */
public final class RecyclerTabletVerticalItemsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot for the caller to attach or hand to a
   * view holder.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btViewAll;

  @NonNull
  public final CardView cardItem;

  /**
   * Typed as the app's ThemedImageButton, so the view under ibQuickLikeStory must be that class or
   * a subclass. Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ThemedImageButton ibQuickLikeStory;

  @NonNull
  public final AppCompatImageButton ibQuickShare;

  @NonNull
  public final AppCompatImageView ivEvent;

  /**
   * Only the list view is held. No adapter or layout manager is set on it here, so the caller must
   * attach both before any article appears.
   */
  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final AppCompatTextView tvCompetitionName;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final AppCompatTextView tvLeagueName;

  @NonNull
  public final AppCompatTextView tvSportsEventName;

  @NonNull
  public final TextView tvStoryTeaser;

  private RecyclerTabletVerticalItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btViewAll, @NonNull CardView cardItem,
      @NonNull ThemedImageButton ibQuickLikeStory, @NonNull AppCompatImageButton ibQuickShare,
      @NonNull AppCompatImageView ivEvent, @NonNull RecyclerView rvArticles,
      @NonNull AppCompatTextView tvCompetitionName, @NonNull TextView tvHeaderTitle,
      @NonNull AppCompatTextView tvLeagueName, @NonNull AppCompatTextView tvSportsEventName,
      @NonNull TextView tvStoryTeaser) {
    this.rootView = rootView;
    this.btViewAll = btViewAll;
    this.cardItem = cardItem;
    this.ibQuickLikeStory = ibQuickLikeStory;
    this.ibQuickShare = ibQuickShare;
    this.ivEvent = ivEvent;
    this.rvArticles = rvArticles;
    this.tvCompetitionName = tvCompetitionName;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvLeagueName = tvLeagueName;
    this.tvSportsEventName = tvSportsEventName;
    this.tvStoryTeaser = tvStoryTeaser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTabletVerticalItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from the XML until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerTabletVerticalItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at inflation. Attaching happens separately below,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_tablet_vertical_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerTabletVerticalItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so that a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btViewAll;
      Button btViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btViewAll == null) {
        break missingId;
      }

      // The id here is card_item, spelled differently from the field cardItem, so a search of the
      // layouts for the field name will not find it.
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.ibQuickLikeStory;
      ThemedImageButton ibQuickLikeStory = ViewBindings.findChildViewById(rootView, id);
      if (ibQuickLikeStory == null) {
        break missingId;
      }

      id = R.id.ibQuickShare;
      AppCompatImageButton ibQuickShare = ViewBindings.findChildViewById(rootView, id);
      if (ibQuickShare == null) {
        break missingId;
      }

      id = R.id.ivEvent;
      AppCompatImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.rvArticles;
      RecyclerView rvArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.tvCompetitionName;
      AppCompatTextView tvCompetitionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionName == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      AppCompatTextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tvSportsEventName;
      AppCompatTextView tvSportsEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportsEventName == null) {
        break missingId;
      }

      id = R.id.tvStoryTeaser;
      TextView tvStoryTeaser = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryTeaser == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The cast assumes the layout's root
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new RecyclerTabletVerticalItemsBinding((ConstraintLayout) rootView, btViewAll,
          cardItem, ibQuickLikeStory, ibQuickShare, ivEvent, rvArticles, tvCompetitionName,
          tvHeaderTitle, tvLeagueName, tvSportsEventName, tvStoryTeaser);
    }
    // After a break, id is the first id in lookup order that was not found. For example, with both
    // rvArticles and tvStoryTeaser gone, the message names rvArticles because its check comes
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
