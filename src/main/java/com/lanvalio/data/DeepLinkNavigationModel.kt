/*
 * Bundles a deep link's section with an optional id and title, plus a user state read from
 * FlowUtilities whenever none is passed.
 */
package com.lanvalio.data

import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.UserState

data class DeepLinkNavigationModel(
    val section: String,
    val sectionId: String?,
    val sectionTitle: String?,
    val userState : UserState = FlowUtilities.userState
)
