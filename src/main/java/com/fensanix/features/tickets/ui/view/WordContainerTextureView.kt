package com.fensanix.features.tickets.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * A ticket's animated security words: a texture view. Only the demo screen (activity_demo_ui) shows it.
 */
class WordContainerTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextureView(context, attrs)
