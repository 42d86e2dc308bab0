/*
 * Holds recent search text; each construction without an id calls CryptoUtils.createIntId, and
 * entries start deletable.
 */
package com.lanvalio.data.models

import com.lanvalio.internal.CryptoUtils

data class RecentSearchDto(
    val id: Int = CryptoUtils.createIntId(),
    val text: String = "",
    var isDeletable: Boolean = true
)
