/*
 * Wraps one inflated device-row layout and gives typed access to its views. inflate builds the
 * view tree and then calls bind, which looks up each required child by id and either returns a
 * binding or throws naming the first missing id. The views are fixed once the private constructor
 * runs.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.lanvalio.R;

/**
 * Holds the views of active_device_item_layout: one active device: its type, IP address and UUID,
 * and the button that removes it.
 */
public final class ActiveDeviceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView object as rootView, since the layout's root is this card.
   */
  @NonNull
  public final CardView activeDeviceItemLayout;

  @NonNull
  public final MaterialButton btRemoveActiveDevice;

  @NonNull
  public final AppCompatTextView deviceIpAddress;

  @NonNull
  public final AppCompatTextView deviceType;

  @NonNull
  public final AppCompatTextView deviceUUID;

  private ActiveDeviceItemLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView activeDeviceItemLayout, @NonNull MaterialButton btRemoveActiveDevice,
      @NonNull AppCompatTextView deviceIpAddress, @NonNull AppCompatTextView deviceType,
      @NonNull AppCompatTextView deviceUUID) {
    this.rootView = rootView;
    this.activeDeviceItemLayout = activeDeviceItemLayout;
    this.btRemoveActiveDevice = btRemoveActiveDevice;
    this.deviceIpAddress = deviceIpAddress;
    this.deviceType = deviceType;
    this.deviceUUID = deviceUUID;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no layout params and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent without
    // adding the view; attaching happens just below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.active_device_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveDeviceItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so that a missing view is reported by name.
    int id;
    missingId: {
      // A root that is not a CardView fails this cast with ClassCastException before any lookup.
      CardView activeDeviceItemLayout = (CardView) rootView;

      id = R.id.btRemoveActiveDevice;
      // The result is cast to the declared type, so a view with this id but another class fails
      // with ClassCastException.
      MaterialButton btRemoveActiveDevice = ViewBindings.findChildViewById(rootView, id);
      if (btRemoveActiveDevice == null) {
        break missingId;
      }

      id = R.id.deviceIpAddress;
      AppCompatTextView deviceIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (deviceIpAddress == null) {
        break missingId;
      }

      id = R.id.deviceType;
      AppCompatTextView deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.deviceUUID;
      AppCompatTextView deviceUUID = ViewBindings.findChildViewById(rootView, id);
      if (deviceUUID == null) {
        break missingId;
      }

      return new ActiveDeviceItemLayoutBinding((CardView) rootView, activeDeviceItemLayout,
          btRemoveActiveDevice, deviceIpAddress, deviceType, deviceUUID);
    }
    // getResourceName gives the full name of the id, so the message reads like
    // com.lanvalio:id/deviceType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
