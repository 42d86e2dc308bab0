/*
 * Describes one bottom bar entry: its ids, position, tag, titles, and image and details URLs, all
 * mutable after creation.
 */
package com.lanvalio.data.models

import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.internal.CryptoUtils

/**
 * The id defaults call CryptoUtils for each new instance, while copy() keeps the existing ids.
 */
data class BottomBarModel(
    var id : Int = CryptoUtils.createIntId(),
    var fragmentId : String =CryptoUtils.createId(),
    var position:Int = 0,
    var tag : String? = "",
    var title : String = "",
    var titles: MiniTitles? = MiniTitles(),
    var imageUrl : String  = "",
    var detailsUrl : String = "")
