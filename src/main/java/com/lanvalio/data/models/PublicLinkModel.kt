/*
 * Holds a link's name, description and link string, each nullable and defaulting to empty.
 */
package com.lanvalio.data.models

data class PublicLinkModel(
    var name: String? = "",
    var description: String? = "",
    var link: String? = ""
)
