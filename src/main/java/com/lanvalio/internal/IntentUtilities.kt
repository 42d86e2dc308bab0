package com.lanvalio.internal

import android.content.Context
import android.content.Intent

object IntentUtilities {

    /**
     * Opens the system share sheet for an item: its title, text and image link, and a link in the
     * app's own deep-link form (VIDEO-DETAILS or ARTICLE-DETAILS, or the given section, with the
     * item's id and title), which DeeplinksManager reads back.
     */
    fun share(
        context: Context,
        id: String,
        title: String,
        text: String,
        imageUrl: String,
        isStory: Boolean = false,
        isArticle: Boolean = false,
        section: String = if (isStory || isArticle) "ARTICLE-DETAILS" else "VIDEO-DETAILS"
    ) {
        // The title is URI-encoded so spaces and slashes cannot break the link's path segments.
        val link = "digiceltv://$section/$id/${android.net.Uri.encode(title)}"
        // Empty parts are dropped and repeats removed, so text equal to the title appears only
        // once.
        val body = listOf(title, text, imageUrl, link).filter { it.isNotEmpty() }.distinct().joinToString("\n")
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, body)
        }
        // NEW_TASK lets this be started from a context that is not an activity.
        context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
