/*
 * Holds one picture state and shows a single row that binds it. setPicture replaces the whole
 * state and redraws the row.
 */
package com.fensanix.features.verification.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.core.ui.delegate.PicassoDelegate
import com.fensanix.features.verification.ui.adapter.viewholder.VerificationPictureViewHolder
import com.fensanix.framework.util.inflate
import com.fensanix.puffin.R
import javax.inject.Inject

/**
 * The user's verification rows: their picture, verified or waiting to be taken.
 */
class VerificationsAdapter @Inject constructor(private val picassoDelegate: PicassoDelegate) :
    RecyclerView.Adapter<VerificationPictureViewHolder>() {

    /**
     * These stay null and false until setPicture is called, so the row first binds with no picture
     * and as not verified.
     */
    private var pictureUrl: String? = null
    private var verified = false
    private var takePicture: (() -> Unit)? = null

    /**
     * takePicture defaults to null, so a call that leaves it out clears any action set by an
     * earlier call.
     */
    fun setPicture(pictureUrl: String?, verified: Boolean, takePicture: (() -> Unit)? = null) {
        this.pictureUrl = pictureUrl
        this.verified = verified
        this.takePicture = takePicture
        notifyDataSetChanged()
    }

    /**
     * Always exactly one row, even before setPicture has been called.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VerificationPictureViewHolder(picassoDelegate, parent.inflate(R.layout.list_verification_picture))

    override fun onBindViewHolder(holder: VerificationPictureViewHolder, position: Int) =
        holder.bind(pictureUrl, verified, takePicture)
}
