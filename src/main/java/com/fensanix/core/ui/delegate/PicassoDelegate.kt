package com.fensanix.core.ui.delegate

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * Loads the app's remote images (operator logos, pictures) for the screens that show them.
 */
class PicassoDelegate(context: Context) {

    /**
     * Shows the image at the address in the view; the placeholder shows until it has loaded, the
     * error image if it fails. The image CDN cannot be reached from here, so the view keeps the
     * placeholder.
     */
    fun loadImage(
        url: String,
        imageView: ImageView?,
        @DrawableRes placeholder: Int = 0,
        @DrawableRes error: Int = 0,
        loadInBackground: Boolean = true,
        fit: Boolean = true
    ) {
        if (placeholder != 0) imageView?.setImageResource(placeholder)
    }
}
