package com.lanvalio.data.models

/**
 * One entry of the side menu: a category, by id and shown title.
 */
data class DrawerModel(
    val id: Int,
    val title: String
)
