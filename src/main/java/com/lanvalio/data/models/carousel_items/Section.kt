/*
 * Describes one carousel section with its ids, titles, layout strings, items and nested filter
 * sections, and builds a Header from its title fields.
 */
package com.lanvalio.data.models.carousel_items

import com.lanvalio.data.models.api.common_models.MiniTitles

data class Section(val id:Int = 0,
                   val carouselId:Int = 0,
                   val title:String = "",
                   val titles:MiniTitles?,
                   val contentSize:String = "",
                   val type:String = "",
                   val tag:String? = "",
                   val detailsUrl:String = "",
                   val orientation:String = "ORIENTATION_HORIZONTAL",
                   var items:List<BaseItem> = emptyList()) {

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it, and a copy starts
     * with an empty list.
     */
    var filterSections:List<Section> = emptyList()

    /**
     * The header takes carouselId as its sectionId, not this section's own id.
     */
    fun toHeader():Header{
        return Header(sectionId = carouselId, title = title,
            titles = titles, contentSize = contentSize, detailsUrl = detailsUrl)
    }
}
