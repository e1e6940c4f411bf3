package com.fensanix.core.ui.delegate

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation

/**
 * Loads the app's remote images (operator logos, pictures) for the screens that show them.
 */
class PicassoDelegate(context: Context) {

    private val picasso: Picasso = Picasso.Builder(context.applicationContext).build()

    /**
     * Stops a load still running into the view.
     */
    fun cancel(imageView: ImageView) = picasso.cancelRequest(imageView)

    /**
     * Loads the image into the view, fitted to it when [fit]; [callBack] hears how it went.
     * [loadInBackground] leaves the view's current drawable until the image arrives.
     */
    fun loadImage(url: String, imageView: ImageView, loadInBackground: Boolean = true, fit: Boolean = true, callBack: Callback? = null) {
        picasso.load(url).apply {
            if (!loadInBackground) noPlaceholder()
            if (fit) fit().centerInside()
        }.into(imageView, callBack)
    }

    /**
     * Loads the image into the view with the placeholder while it comes and the error image if it
     * fails; [loadInBackground] and [fit] as above.
     */
    fun loadImage(url: String, imageView: ImageView, @DrawableRes placeholder: Int, @DrawableRes error: Int, loadInBackground: Boolean, fit: Boolean) {
        picasso.load(url).placeholder(placeholder).error(error).apply {
            if (!loadInBackground) noPlaceholder()
            if (fit) fit().centerInside()
        }.into(imageView)
    }

    /**
     * Loads the image into the view with a placeholder while it comes, transformed (e.g. cropped to
     * a circle) and decoded in the bitmap config given.
     */
    fun loadImage(url: String, imageView: ImageView, @DrawableRes placeholder: Int, transformation: Transformation? = null, config: Bitmap.Config? = null) {
        picasso.load(url).placeholder(placeholder).error(placeholder).apply {
            transformation?.let { transform(it) }
            config?.let { config(it) }
        }.into(imageView)
    }
}
