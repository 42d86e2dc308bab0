/*
 * Binds the active devices layout, which nests a complete favourite stories binding alongside its
 * own buttons, list and the not-logged-in panel. inflate creates the views and calls bind. bind
 * finds the include first and binds it with LytFavoriteStoriesBinding.bind, then checks the
 * remaining eight views in order. Any absent view, whether in this layout or inside the included
 * one, ends the bind with a NullPointerException. A caller gets either a fully populated binding
 * or none.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedButton;

/**
 * Holds the views of lyt_active_devices: the active devices screen: the device list with its
 * remove button, the included stories block, and the layout shown to a user who is not logged in.
 */
public final class LytActiveDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view: its getRoot is the included layout's root, and its own
   * fields reach the stories list and remove bar.
   */
  @NonNull
  public final LytFavoriteStoriesBinding activeDevicesStoriesLayout;

  @NonNull
  public final ThemedButton btLogin;

  @NonNull
  public final Button btRemoveActiveDevice;

  @NonNull
  public final ImageView ivMiniLogo;

  @NonNull
  public final ConstraintLayout layoutNotLoggedIn;

  @NonNull
  public final ConstraintLayout lytActiveDevices;

  @NonNull
  public final RecyclerView rvActiveDevices;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeader;

  private LytActiveDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LytFavoriteStoriesBinding activeDevicesStoriesLayout, @NonNull ThemedButton btLogin,
      @NonNull Button btRemoveActiveDevice, @NonNull ImageView ivMiniLogo,
      @NonNull ConstraintLayout layoutNotLoggedIn, @NonNull ConstraintLayout lytActiveDevices,
      @NonNull RecyclerView rvActiveDevices, @NonNull TextView tvDescription,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.activeDevicesStoriesLayout = activeDevicesStoriesLayout;
    this.btLogin = btLogin;
    this.btRemoveActiveDevice = btRemoveActiveDevice;
    this.ivMiniLogo = ivMiniLogo;
    this.layoutNotLoggedIn = layoutNotLoggedIn;
    this.lytActiveDevices = lytActiveDevices;
    this.rvActiveDevices = rvActiveDevices;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytActiveDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytActiveDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater so that the value handed to bind is
    // the layout root, not parent; a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.lyt_active_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytActiveDevicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so that a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.activeDevicesStoriesLayout;
      // Typed as plain View because the included layout is bound as a whole by the nested bind
      // below, not used as a single widget.
      View activeDevicesStoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeDevicesStoriesLayout == null) {
        break missingId;
      }
      // The nested bind does its own lookups and throws on its own first missing child, naming
      // that child rather than activeDevicesStoriesLayout. It also casts the included root to
      // ConstraintLayout.
      LytFavoriteStoriesBinding binding_activeDevicesStoriesLayout =
          LytFavoriteStoriesBinding.bind(activeDevicesStoriesLayout);

      id = R.id.btLogin;
      ThemedButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.btRemoveActiveDevice;
      Button btRemoveActiveDevice = ViewBindings.findChildViewById(rootView, id);
      if (btRemoveActiveDevice == null) {
        break missingId;
      }

      id = R.id.ivMiniLogo;
      ImageView ivMiniLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniLogo == null) {
        break missingId;
      }

      id = R.id.layoutNotLoggedIn;
      ConstraintLayout layoutNotLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotLoggedIn == null) {
        break missingId;
      }

      id = R.id.lytActiveDevices;
      ConstraintLayout lytActiveDevices = ViewBindings.findChildViewById(rootView, id);
      if (lytActiveDevices == null) {
        break missingId;
      }

      id = R.id.rvActiveDevices;
      RecyclerView rvActiveDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveDevices == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // All nine children have been found by this point; the cast needs a ConstraintLayout at the
      // top of the layout.
      return new LytActiveDevicesBinding((ConstraintLayout) rootView,
          binding_activeDevicesStoriesLayout, btLogin, btRemoveActiveDevice, ivMiniLogo,
          layoutNotLoggedIn, lytActiveDevices, rvActiveDevices, tvDescription, tvHeader);
    }
    // id still holds the last id tried, so the message names the first view, in lookup order, that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
