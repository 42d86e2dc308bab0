/*
 * Binds the fragment_in_app_browser layout, a FrameLayout root holding a ProgressBar and a
 * WebView. bind exposes the root twice, through getRoot and as fragmentInAppBrowser. It looks up
 * the two children by ID and throws a NullPointerException naming the first one it cannot find.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

public final class FragmentInAppBrowserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root view itself, the same instance that getRoot returns, and not a separate
   * child.
   */
  @NonNull
  public final FrameLayout fragmentInAppBrowser;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView wvBrowser;

  private FragmentInAppBrowserBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentInAppBrowser, @NonNull ProgressBar progressBar,
      @NonNull WebView wvBrowser) {
    this.rootView = rootView;
    this.fragmentInAppBrowser = fragmentInAppBrowser;
    this.progressBar = progressBar;
    this.wvBrowser = wvBrowser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInAppBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInAppBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the result as the layout's own root rather than the parent.
    // Attachment, if asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_in_app_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInAppBrowserBinding bind(@NonNull View rootView) {
    // Every break follows an assignment to id, so the message always names the lookup that failed.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails here with
      // ClassCastException before either child is checked.
      FrameLayout fragmentInAppBrowser = (FrameLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.wvBrowser;
      WebView wvBrowser = ViewBindings.findChildViewById(rootView, id);
      if (wvBrowser == null) {
        break missingId;
      }

      return new FragmentInAppBrowserBinding((FrameLayout) rootView, fragmentInAppBrowser,
          progressBar, wvBrowser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
