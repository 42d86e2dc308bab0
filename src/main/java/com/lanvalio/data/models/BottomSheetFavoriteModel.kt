/*
 * Extends BottomSheetModel with a favorite flag, passing the id, title and article flag to its
 * constructor.
 */
package com.lanvalio.data.models

data class BottomSheetFavoriteModel(
    private val idFavorite : String,
    private val titleFavorite : String,
    private val isArticleFavorite : Boolean,
    val isFavorite : Boolean) : BottomSheetModel(idFavorite,titleFavorite,isArticleFavorite)
