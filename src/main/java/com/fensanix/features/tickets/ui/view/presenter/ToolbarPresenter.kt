/*
 * Fills the ticket toolbar from the coverage attached to a user ticket: its colours, its name, a
 * back button and a patterned background. The coverage colours are used when present, and theme
 * attributes are the fallback. The background is a bitmap as wide as the view. It has two
 * staggered rows of the coverage name drawn faintly over the background colour and is tiled in
 * both directions. The caller supplies the view width and the back-click handler.
 */
package com.fensanix.features.tickets.ui.view.presenter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import com.fensanix.api.features.ticketing.coverage.Coverage
import com.fensanix.api.features.ticketing.tickets.UserTicket
import com.fensanix.framework.util.asColourInt
import com.fensanix.framework.util.context
import com.fensanix.framework.util.dimen
import com.fensanix.framework.util.resolveColor
import com.fensanix.framework.util.setImageResource
import com.fensanix.puffin.R
import com.fensanix.puffin.databinding.IncludeTicketToolbarBinding
import javax.inject.Inject

class ToolbarPresenter @Inject constructor(
) : (IncludeTicketToolbarBinding, Int, UserTicket, (View) -> Unit) -> Unit {

    override fun invoke(
        toolbar: IncludeTicketToolbarBinding,
        viewWidth: Int,
        ticket: UserTicket,
        onBack: (View) -> Unit
    ) {
        toolbar.root.isVisible = true

        val coverage = ticket.embeds.coverage

        // When coverage.colors is non-empty, both background and foreground must be non-null,
        // because !! throws otherwise. When it is empty, both colours come from theme attributes
        // instead.
        val backgroundColour = if (coverage.colors.isNotEmpty()) {
            coverage.colors.background!!.asColourInt()
        } else {
            R.attr.accent_primary.resolveColor(toolbar.root.context)
        }
        val foregroundColour = if (coverage.colors.isNotEmpty()) {
            coverage.colors.foreground!!.asColourInt()
        } else {
            R.attr.text_accent_primary.resolveColor(toolbar.root.context)
        }

        toolbar.ticketToolbarBack.setOnClickListener { onBack(it) }
        toolbar.ticketCoverage.setTextColor(foregroundColour)
        toolbar.ticketCoverage.text = coverage.name
        // The back icon is tinted with the same foreground colour as the coverage name, so the two
        // always match.
        toolbar.ticketToolbarBack.setImageResource(R.drawable.ic_arrow_back, foregroundColour)
        toolbar.ticketToolbar.background =
            generateCoverageBackground(
                toolbar.context,
                coverage,
                backgroundColour,
                foregroundColour,
                viewWidth
            )
    }

    /**
     * Builds a watermark bitmap that is one toolbar width wide and two text rows tall, with the
     * coverage name repeated across each row.
     */
    private fun generateCoverageBackground(
        context: Context,
        coverage: Coverage,
        background: Int,
        foreground: Int,
        width: Int
    ): Drawable {
        val text = coverage.name
        // This value, in pixels, is both the gap added after each copy of the name and the top
        // offset of the first row's baseline.
        val margin = 10f

        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.textSize = R.dimen.passenger_body_size.dimen(context)
        // The text colour sits 10% of the way from background to foreground. For example, a black
        // background and a white foreground give a channel value of about 25, which is a faint
        // grey.
        textPaint.color = ColorUtils.blendARGB(background, foreground, 0.1f)
        textPaint.textAlign = Paint.Align.LEFT
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.bold)
        // ascent() is negative, so negating it gives the height from the top of the text to its
        // baseline. rowHeight adds the descent plus 20 px of padding.
        val baseline = -textPaint.ascent()
        val rowWidth = (textPaint.measureText(text) + margin).toInt()
        val rowHeight = (baseline + textPaint.descent() + 20).toInt()

        // The bitmap is the view's width by two rows. createBitmap throws if either size is zero
        // or less, so viewWidth must be positive.
        val image = Bitmap.createBitmap(width, rowHeight * 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(image)
        canvas.drawColor(background)

        // First row of repeated names across the full width
        var remaining = width
        var x = 0f
        // Copies are drawn until the width is covered, and the last one may be clipped. For
        // example, a width of 1000 with rowWidth 300 draws at x = 0, 300, 600 and 900.
        while (remaining > 0) {
            canvas.drawText(text, x, margin + baseline, textPaint)
            remaining -= rowWidth
            x += rowWidth
        }

        // Second row, shifted left by half a name
        var offsetRemaining = width + rowWidth
        // This row starts half a name off the left edge, and an extra rowWidth is added to its
        // budget so it still reaches the right edge. With 1000 and 300, it draws at -150, 150,
        // 450, 750 and 1050.
        var offsetX = -0.5f * rowWidth
        while (offsetRemaining > 0) {
            // A baseline at 1.7 × rowHeight places this row in the lower half of the bitmap, which
            // is 2 × rowHeight tall.
            canvas.drawText(text, offsetX, rowHeight * 1.7f, textPaint)
            offsetRemaining -= rowWidth
            offsetX += rowWidth
        }

        // REPEAT on both axes tiles the two-row image across and down whatever area the toolbar
        // covers.
        return BitmapDrawable(context.resources, image).apply {
            setTileModeXY(
                Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT
            )
        }
    }
}
