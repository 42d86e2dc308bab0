/*
 * Gives typed, non-null access to the main screen's views after inflating activity_main or
 * wrapping an already inflated tree. inflate calls bind, and bind checks the thirteen looked-up
 * views in the order written, returning the binding only when all are found; otherwise it throws a
 * NullPointerException carrying the resource name of the first id not found. The fields are final
 * and set once in the private constructor, so a binding never points at a different view later.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedProgressBar;
import com.lanvalio.ui.components.themes.ThemedTextView;
import com.lanvalio.ui.components.themes.ThemedView;

/**
 * Binding for activity_main; bind requires every view of the app bar, the nav host, the loader,
 * the bottom bar and the side menu to exist under a DrawerLayout root.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ThemedView appBarSeparator;

  /**
   * ThemedProgressBar, ThemedTextView and ThemedView are app classes, so the layout must declare
   * these exact classes for the casts in bind to pass.
   */
  @NonNull
  public final ThemedProgressBar appLoader;

  @NonNull
  public final BottomNavigationView bottomHomeBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageButton ibSearch;

  @NonNull
  public final ImageView ivLogo;

  /**
   * bind only checks that this container exists, not which fragment it holds.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final RecyclerView rvDrawer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ThemedTextView toolbarTitle;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvToolbarAction;

  /**
   * Every argument is already checked non-null by bind, which is the only caller since the
   * constructor is private.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ThemedView appBarSeparator,
      @NonNull ThemedProgressBar appLoader,
      @NonNull BottomNavigationView bottomHomeBar,
      @NonNull DrawerLayout drawerLayout,
      @NonNull ImageButton ibClose,
      @NonNull ImageButton ibSearch,
      @NonNull ImageView ivLogo,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull RecyclerView rvDrawer,
      @NonNull Toolbar toolbar,
      @NonNull ThemedTextView toolbarTitle,
      @NonNull TextView tvProfile,
      @NonNull TextView tvToolbarAction) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarSeparator = appBarSeparator;
    this.appLoader = appLoader;
    this.bottomHomeBar = bottomHomeBar;
    this.drawerLayout = drawerLayout;
    this.ibClose = ibClose;
    this.ibSearch = ibSearch;
    this.ivLogo = ivLogo;
    this.navHostFragment = navHostFragment;
    this.rvDrawer = rvDrawer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvProfile = tvProfile;
    this.tvToolbarAction = tvToolbarAction;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is unattached and its layout_ attributes produce no
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, and a null parent with attachToParent
    // true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with these ids, including one inflated elsewhere, as long as rootView is
   * itself a DrawerLayout.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root and drawerLayout are the same view object.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.appBarLayout;
      // Lookups search below rootView, not rootView itself, and run in this fixed order: if both
      // ibSearch and rvDrawer are missing, ibSearch is the one reported.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appBarSeparator;
      ThemedView appBarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (appBarSeparator == null) {
        break missingId;
      }

      id = R.id.appLoader;
      ThemedProgressBar appLoader = ViewBindings.findChildViewById(rootView, id);
      if (appLoader == null) {
        break missingId;
      }

      id = R.id.bottomHomeBar;
      BottomNavigationView bottomHomeBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomHomeBar == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ibSearch;
      ImageButton ibSearch = ViewBindings.findChildViewById(rootView, id);
      if (ibSearch == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.rvDrawer;
      RecyclerView rvDrawer = ViewBindings.findChildViewById(rootView, id);
      if (rvDrawer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar here is the AndroidX class, so a platform android.widget.Toolbar with this id
      // would fail the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      ThemedTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tvToolbarAction;
      TextView tvToolbarAction = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarAction == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups found a view, so no constructor argument is null.
      return new ActivityMainBinding((DrawerLayout) rootView, appBarLayout, appBarSeparator,
          appLoader, bottomHomeBar, drawerLayout, ibClose, ibSearch, ivLogo, navHostFragment, rvDrawer,
          toolbar, toolbarTitle, tvProfile, tvToolbarAction);
    }
    // id still holds the failed lookup's id here, since every break comes right after id is set;
    // the message then reads like com.lanvalio:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
