package com.lanvalio;

/**
 * Data-binding variable ids, as the data-binding compiler numbers them: 0 for all, then the
 * variables of the app's one data-binding layout (settings_fragment) by name.
 */
public class BR {
  public static final int _all = 0;

  /**
   * Keep this id in step with DataBinderMapperImpl.convertBrIdToString.
   */
  public static final int settingsViewModel = 1;
}
