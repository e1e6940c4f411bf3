/*
 * Turns a size in dp and a colour into a marker image: a square bitmap with a white disc and the
 * colour painted over its inner 80 percent. The white ring left around it is one tenth of the
 * width.
 */
package com.fensanix.moose.ui.markers

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.annotation.ColorInt
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * A marker icon: a filled circle with a white rim, [sizeDp] across.
 */
internal fun circleIcon(sizeDp: Float, @ColorInt fill: Int): BitmapDescriptor {
    // Uses the system display density, not a Context's. For example, 14 dp at density 3 gives 42
    // px. The 2 px floor keeps createBitmap from getting a zero size.
    val size = (sizeDp * Resources.getSystem().displayMetrics.density).toInt().coerceAtLeast(2)
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    Canvas(bitmap).apply {
        paint.color = Color.WHITE
        drawCircle(size / 2f, size / 2f, size / 2f, paint)
        paint.color = fill
        drawCircle(size / 2f, size / 2f, size / 2f * 0.8f, paint)
    }
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
