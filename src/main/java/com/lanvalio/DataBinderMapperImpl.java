/*
 * Resolves data-binding requests for settings_fragment alone: getDataBinder checks the layout id,
 * then the root view's tag, before building the binding, getLayoutId maps that tag back to the
 * layout id, and convertBrIdToString turns BR ids into their names.
 */
package com.lanvalio;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lanvalio.databinding.SettingsFragmentBindingImpl;

/**
 * Maps the app's data-binding layout (settings_fragment, whose root carries the tag
 * "layout/settings_fragment_0") to its binding, and the BR ids to their names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String SETTINGS_FRAGMENT_TAG = "layout/settings_fragment_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any other layout id gets null, meaning this mapper has no binding for it.
    if (layoutId != R.layout.settings_fragment) {
      return null;
    }
    Object tag = view.getTag();
    // Calling equals on the constant means a null tag fails this check instead of throwing
    // NullPointerException.
    if (!SETTINGS_FRAGMENT_TAG.equals(tag)) {
      throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
    }
    return new SettingsFragmentBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No multi-root layout is mapped here, so this form always answers null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Unknown tags give 0, which Android never uses as a resource id.
    return SETTINGS_FRAGMENT_TAG.equals(tag) ? R.layout.settings_fragment : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    switch (localId) {
      case BR._all:
        return "_all";
      case BR.settingsViewModel:
        return "settingsViewModel";
      default:
        // An id outside BR gives null.
        return null;
    }
  }
}
