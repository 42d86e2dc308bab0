/*
 * Holds one theme's settings: drawable resource ids for logo and preview, a display name, and
 * color Int values for a three-stop gradient and several UI elements. Defaults come from getString
 * and getColor at construction, and is_default and selected start false.
 */
package com.lanvalio.data.models

import com.lanvalio.R
import com.lanvalio.internal.CryptoUtils
import com.lanvalio.internal.getColor
import com.lanvalio.internal.getString

/**
 * Each instance without an explicit theme_id gets one from CryptoUtils.createIntId(); data-class
 * equality compares theme_id and selected too, so otherwise identical themes can differ.
 */
data class ThemeDto(
  var theme_id: Int = CryptoUtils.createIntId(),
  var theme_logo: Int = R.drawable.ic_logo,
  var theme_preview: Int = R.drawable.ic_default_preview,
  var theme_name: String = getString(R.string.lanvalio_theme),
  var gradient_start: Int = getColor(R.color.gradient_orange_start),
  var gradient_center: Int = getColor(R.color.gradient_orange_center),
  var gradient_end: Int = getColor(R.color.gradient_orange_end),
  var selected_item_color: Int = getColor(R.color.selected_item_color),
  var button_text_color: Int = getColor(R.color.button_text_color),
  var selected_indicator_page: Int = getColor(R.color.selected_page),
  var section_separator_color: Int = getColor(R.color.section_separator_color),
  var is_default: Boolean = false,
  var selected: Boolean = false
)
