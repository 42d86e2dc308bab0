/*
 * Binds the article-details layout to typed view references. inflate builds the view tree from
 * R.layout.fragment_article_details, optionally adds it to a parent, and passes the root to bind.
 * bind looks up thirteen child views by ID in a fixed order and throws on the first one it cannot
 * find. Callers reach the views through public final fields that are set once in the private
 * constructor, and getRoot returns the CoordinatorLayout at the top of the tree.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanvalio.R;
import com.lanvalio.ui.components.related.RelatedListView;
import com.lanvalio.ui.components.themes.ThemedView;

public final class FragmentArticleDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree. The same object is also exposed as fragmenArticleDetails, so both
   * names refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every view field is non-null once construction succeeds, because bind calls the constructor
   * only after each lookup has returned a view.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * This is the root itself. bind takes it with a cast rather than an ID lookup, so it is the same
   * instance that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout fragmenArticleDetails;

  @NonNull
  public final AppCompatImageView ivArticlePoster;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ThemedView posterSeparator;

  @NonNull
  public final RelatedListView relatedListView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvArticleAuthor;

  @NonNull
  public final TextView tvArticleCategory;

  @NonNull
  public final AppCompatTextView tvArticlePublishedOn;

  @NonNull
  public final AppCompatTextView tvArticleTitle;

  @NonNull
  public final WebView wvArticleBody;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument. The constructor stores the references without checking them again.
   */
  private FragmentArticleDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout fragmenArticleDetails,
      @NonNull AppCompatImageView ivArticlePoster, @NonNull AppCompatImageView ivShare,
      @NonNull NestedScrollView nestedScrollView, @NonNull ThemedView posterSeparator,
      @NonNull RelatedListView relatedListView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvArticleAuthor, @NonNull TextView tvArticleCategory,
      @NonNull AppCompatTextView tvArticlePublishedOn, @NonNull AppCompatTextView tvArticleTitle,
      @NonNull WebView wvArticleBody) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.fragmenArticleDetails = fragmenArticleDetails;
    this.ivArticlePoster = ivArticlePoster;
    this.ivShare = ivShare;
    this.nestedScrollView = nestedScrollView;
    this.posterSeparator = posterSeparator;
    this.relatedListView = relatedListView;
    this.toolbar = toolbar;
    this.tvArticleAuthor = tvArticleAuthor;
    this.tvArticleCategory = tvArticleCategory;
    this.tvArticlePublishedOn = tvArticlePublishedOn;
    this.tvArticleTitle = tvArticleTitle;
    this.wvArticleBody = wvArticleBody;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static FragmentArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build the root's layout params from the parent
    // without attaching it. Passing true would make inflate return the parent, but bind needs the
    // layout's own root, so attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_article_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If an earlier lookup has not already failed, a rootView that is not a CoordinatorLayout throws
   * ClassCastException at the cast. A missing view throws NullPointerException naming its ID.
   */
  @NonNull
  public static FragmentArticleDetailsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // exception below. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches below rootView rather than rootView itself, which is why the
      // root is obtained by a cast further down.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // No lookup here: this field is the root, so it is cast directly, and id keeps its previous
      // value.
      CoordinatorLayout fragmenArticleDetails = (CoordinatorLayout) rootView;

      id = R.id.ivArticlePoster;
      AppCompatImageView ivArticlePoster = ViewBindings.findChildViewById(rootView, id);
      if (ivArticlePoster == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.posterSeparator;
      ThemedView posterSeparator = ViewBindings.findChildViewById(rootView, id);
      if (posterSeparator == null) {
        break missingId;
      }

      id = R.id.relatedListView;
      RelatedListView relatedListView = ViewBindings.findChildViewById(rootView, id);
      if (relatedListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvArticleAuthor;
      AppCompatTextView tvArticleAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleAuthor == null) {
        break missingId;
      }

      id = R.id.tvArticleCategory;
      // Unlike the other text fields, this one is declared as a plain TextView. The generic lookup
      // is cast to the declared type, so the view with this ID must be a TextView or a subclass.
      TextView tvArticleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCategory == null) {
        break missingId;
      }

      id = R.id.tvArticlePublishedOn;
      AppCompatTextView tvArticlePublishedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvArticlePublishedOn == null) {
        break missingId;
      }

      id = R.id.tvArticleTitle;
      AppCompatTextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.wvArticleBody;
      WebView wvArticleBody = ViewBindings.findChildViewById(rootView, id);
      if (wvArticleBody == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and fragmenArticleDetails
      // end up as the same instance.
      return new FragmentArticleDetailsBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbarLayout, fragmenArticleDetails, ivArticlePoster, ivShare,
          nestedScrollView, posterSeparator, relatedListView, toolbar, tvArticleAuthor,
          tvArticleCategory, tvArticlePublishedOn, tvArticleTitle, wvArticleBody);
    }
    // getResourceName gives a name of the form package:id/entry. For example, if ivShare is
    // absent, id still holds R.id.ivShare and the message ends in id/ivShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
