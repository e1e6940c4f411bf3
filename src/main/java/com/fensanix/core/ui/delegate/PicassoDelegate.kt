package com.fensanix.core.ui.delegate

import android.content.Context

/**
 * Loads the app's remote images (operator logos, pictures) for the screens that show them.
 */
class PicassoDelegate(context: Context)
