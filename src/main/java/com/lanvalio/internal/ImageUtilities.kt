package com.lanvalio.internal

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads remote images into views with Glide.
 */
object ImageUtilities {

    /**
     * What shows while an image loads or when it fails: a plain grey shape.
     */
    enum class ImagePlaceholder(val color: Int) {
        IMAGE_HOLDER(Color.rgb(0x55, 0x55, 0x55));

        fun toDrawable(): Drawable = ColorDrawable(color)
    }

    /**
     * Loads url into view, sized to width x height pixels when both are given. roundSize rounds
     * the corners with that radius, and roundMargin insets the image within the view.
     */
    fun loadImageFromUrl(
        context: Context,
        view: ImageView,
        url: String?,
        placeHolder: ImagePlaceholder = ImagePlaceholder.IMAGE_HOLDER,
        errorImage: ImagePlaceholder? = null,
        width: Int = 0,
        height: Int = 0,
        roundSize: Int = 0,
        roundMargin: Int = 0
    ) {
        // The padding stays on the view after this call; a later load without a margin does not
        // clear it.
        if (roundMargin > 0) view.setPadding(roundMargin, roundMargin, roundMargin, roundMargin)
        // Without an errorImage, the placeholder also shows when the load fails.
        var request = Glide.with(context)
            .load(url)
            .placeholder(placeHolder.toDrawable())
            .error((errorImage ?: placeHolder).toDrawable())
        // Applied only when both sizes are positive; otherwise Glide sizes the image to the view.
        if (width > 0 && height > 0) request = request.override(width, height)
        // The radius is in pixels of the decoded image, which override may have resized.
        if (roundSize > 0) request = request.transform(RoundedCorners(roundSize))
        request.into(view)
    }
}
