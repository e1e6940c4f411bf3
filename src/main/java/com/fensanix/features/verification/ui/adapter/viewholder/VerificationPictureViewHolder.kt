/*
 * Binds one row of a verification picture list. A null or blank URL shows the placeholder avatar.
 * Any other URL is loaded through the PicassoDelegate with a circle crop, and a padlock overlay
 * appears only when the row is verified. The picture's click listener is set again on every bind,
 * because RecyclerView reuses holders across rows.
 */
package com.fensanix.features.verification.ui.adapter.viewholder

import android.graphics.Bitmap
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.fensanix.api.di.ApiModule
import com.fensanix.core.data.di.coreDataComponent
import com.fensanix.core.ui.delegate.PicassoDelegate
import com.fensanix.core.ui.view.CircleTransformation
import com.fensanix.puffin.R
import com.fensanix.puffin.databinding.ListVerificationPictureBinding

class VerificationPictureViewHolder(
    val picassoDelegate: PicassoDelegate,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val binding = ListVerificationPictureBinding.bind(itemView)

    private val picture = binding.userPicture
    private val padlock = binding.userPictureVerified

    fun bind(pictureUrl: String? = null, verified: Boolean = false, takePicture: (() -> Unit)? = null) {
        // With no URL the padlock stays hidden even when verified is true.
        if (pictureUrl.isNullOrBlank()) {
            padlock.visibility = View.GONE
            picture.setImageResource(R.drawable.placeholder_avatar)
        } else {
            // The picture endpoint is authenticated, so the current user's token is passed in the query
            val token = coreDataComponent().userRepository().lastUser?.accessToken
            // For pictureUrl "/p/1" and token "abc", the URL is apiUrl followed by
            // "/p/1?access_token=abc". With no last user or token, nothing is appended.
            picassoDelegate.loadImage(
                url = "${ApiModule.apiUrl}$pictureUrl${token?.let { "?access_token=$it" } ?: ""}",
                imageView = picture,
                placeholder = R.drawable.placeholder_avatar,
                transformation = CircleTransformation(),
                config = Bitmap.Config.ARGB_8888
            )
            padlock.visibility = if (verified) View.VISIBLE else View.GONE
        }

        if (!verified && takePicture != null) {
            picture.setOnClickListener { takePicture() }
        } else {
            // Clearing the listener stops a reused holder from keeping an earlier row's callback.
            picture.setOnClickListener(null)
        }
    }
}
