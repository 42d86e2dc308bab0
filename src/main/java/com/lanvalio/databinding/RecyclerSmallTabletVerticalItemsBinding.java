/*
 * Wraps the tree inflated from recycler_small_tablet_vertical_items, a header with a "view all"
 * button and separators, plus one story card with image, names, teaser, quick like and share
 * buttons, and an articles list. The tree is created in inflate or supplied by the caller and
 * passed to bind. bind resolves fifteen child views by id in a fixed order and, only when all are
 * present, hands them to the private constructor. It stores them in final public fields that stay
 * valid for the life of the binding.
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
import com.lanvalio.ui.components.themes.ThemedView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class RecyclerSmallTabletVerticalItemsBinding implements ViewBinding {
  /**
   * Root of the tree and the value of getRoot; there is no public field aliasing it here, so
   * callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemedView bottomSeparatorView;

  @NonNull
  public final Button btViewAll;

  /**
   * Resolved from R.id.card_item, whose resource name differs in style from the field name, so a
   * search for the field name alone will not find the layout entry.
   */
  @NonNull
  public final CardView cardItem;

  @NonNull
  public final ConstraintLayout clStoryDetails;

  @NonNull
  public final ThemedImageButton ibQuickLikeStory;

  @NonNull
  public final AppCompatImageButton ibQuickShare;

  @NonNull
  public final AppCompatImageView ivEvent;

  /**
   * Shape view from the shapeofview library; bind finds it like any other child, so the layout
   * must contain a view of this type under roundRectView.
   */
  @NonNull
  public final RoundRectView roundRectView;

  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final ThemedView topSeparatorView;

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

  /**
   * Three AppCompatTextView and two TextView parameters, and two ThemedView ones, share types, so
   * swapping arguments of the same type in bind would compile and silently bind the wrong view.
   * The argument order in bind must follow this parameter list.
   */
  private RecyclerSmallTabletVerticalItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemedView bottomSeparatorView, @NonNull Button btViewAll,
      @NonNull CardView cardItem, @NonNull ConstraintLayout clStoryDetails,
      @NonNull ThemedImageButton ibQuickLikeStory, @NonNull AppCompatImageButton ibQuickShare,
      @NonNull AppCompatImageView ivEvent, @NonNull RoundRectView roundRectView,
      @NonNull RecyclerView rvArticles, @NonNull ThemedView topSeparatorView,
      @NonNull AppCompatTextView tvCompetitionName, @NonNull TextView tvHeaderTitle,
      @NonNull AppCompatTextView tvLeagueName, @NonNull AppCompatTextView tvSportsEventName,
      @NonNull TextView tvStoryTeaser) {
    this.rootView = rootView;
    this.bottomSeparatorView = bottomSeparatorView;
    this.btViewAll = btViewAll;
    this.cardItem = cardItem;
    this.clStoryDetails = clStoryDetails;
    this.ibQuickLikeStory = ibQuickLikeStory;
    this.ibQuickShare = ibQuickShare;
    this.ivEvent = ivEvent;
    this.roundRectView = roundRectView;
    this.rvArticles = rvArticles;
    this.topSeparatorView = topSeparatorView;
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
  public static RecyclerSmallTabletVerticalItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params while the inflater is told not to attach; the explicit
   * addView then runs only when attachToParent is true, which makes a non-null parent a
   * requirement in that case.
   */
  @NonNull
  public static RecyclerSmallTabletVerticalItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_small_tablet_vertical_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerSmallTabletVerticalItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated just before every lookup, so at any break it names the missing view. For
    // example, if the first nine views resolve but topSeparatorView does not, id equals
    // R.id.topSeparatorView when control leaves the block. Views after the first missing one are
    // never searched.
    missingId: {
      id = R.id.bottomSeparatorView;
      ThemedView bottomSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparatorView == null) {
        break missingId;
      }

      id = R.id.btViewAll;
      Button btViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btViewAll == null) {
        break missingId;
      }

      // The lookup uses card_item, not cardItem, so a missing card is reported under the
      // underscored resource name.
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.clStoryDetails;
      ConstraintLayout clStoryDetails = ViewBindings.findChildViewById(rootView, id);
      if (clStoryDetails == null) {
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

      id = R.id.roundRectView;
      RoundRectView roundRectView = ViewBindings.findChildViewById(rootView, id);
      if (roundRectView == null) {
        break missingId;
      }

      id = R.id.rvArticles;
      RecyclerView rvArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.topSeparatorView;
      ThemedView topSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (topSeparatorView == null) {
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

      // The root is cast only here, after all fifteen lookups succeed, so a root of the wrong type
      // gets through every lookup and then throws a ClassCastException.
      return new RecyclerSmallTabletVerticalItemsBinding((ConstraintLayout) rootView,
          bottomSeparatorView, btViewAll, cardItem, clStoryDetails, ibQuickLikeStory, ibQuickShare,
          ivEvent, roundRectView, rvArticles, topSeparatorView, tvCompetitionName, tvHeaderTitle,
          tvLeagueName, tvSportsEventName, tvStoryTeaser);
    }
    // Builds the exception message from the resource name of the id left by the failing step, not
    // from its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
