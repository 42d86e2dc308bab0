/*
 * Mutable state for one selectable filter chip, with its selection flag.
 */
package com.lanvalio.data.models.ui_models

data class ChipItem(
    var title: String,
    var name: String = "",
    var selected: Boolean = false,
    var hasAllFilter: Boolean = false
)
