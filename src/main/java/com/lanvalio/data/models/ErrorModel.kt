/*
 * Builds error payloads that carry a message and a single "cancel" action whose label comes from
 * string resources. The default and the custom variant differ only in the message and the optional
 * id.
 */
package com.lanvalio.data.models

import com.lanvalio.R
import com.lanvalio.internal.getString

data class ErrorModel(
    val message: String,
    val actions: List<ActionModel>,
    var id: Int? = null
) {
    companion object {
        /**
         * Renamed so the generated getter does not clash with getDefaultErrorModel below; each
         * access builds a new instance and reads the strings again.
         */
        @get:JvmName("defaultErrorModel")
        val defaultErrorModel: ErrorModel
            get() = ErrorModel(
                message = getString(R.string.default_error_message),
                actions = listOf(
                    ActionModel(
                        actionName = getString(R.string.default_error_title),
                        actionKey = "cancel",
                        uriSubPath = ""
                    )
                )
            )

        fun getDefaultErrorModel(): ErrorModel = defaultErrorModel

        /**
         * Same single "cancel" action as the default, with the caller's message and id.
         */
        fun getErrorModel(message: String, id: Int? = null): ErrorModel {
            return ErrorModel(
                message = message,
                actions = listOf(
                    ActionModel(
                        actionName = getString(R.string.default_error_title),
                        actionKey = "cancel",
                        uriSubPath = ""
                    )
                ),
                id = id
            )
        }
    }
}
