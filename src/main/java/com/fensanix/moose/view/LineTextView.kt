/*
 * Shows one or more transit lines or services as a single coloured bubble with their names, an
 * optional mode icon at the start and an optional alert icon at the end. Assigning services, lines
 * or legacyLines converts that list into the shared items list and then calls populate. populate
 * takes its colours and mode from the first item, joins the distinct names, and restarts a
 * lifecycle-bound coroutine that watches disruptions for the first item's href. When any shown
 * item has a disruption, that coroutine calls populateAlert to add the alert icon.
 */
package com.fensanix.moose.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fensanix.api.features.network.TransportMode
import com.fensanix.api.features.network.lines.JLegacyLine
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.services.JServiceListItem
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.config.di.configComponent
import com.fensanix.core.data.repository.DisruptionsRepository
import com.fensanix.core.data.util.filterHref
import com.fensanix.framework.util.dip
import com.fensanix.framework.util.getBackgroundOrDefault
import com.fensanix.framework.util.getDrawable
import com.fensanix.framework.util.getForegroundOrDefault
import com.fensanix.framework.util.lifecycleOwner
import com.fensanix.framework.util.resolveDrawable
import com.fensanix.framework.util.tintDrawable
import com.fensanix.moose.R
import com.fensanix.moose.di.mooseComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * JvmOverloads generates the two-argument constructor that layout inflation calls.
 */
class LineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * A value of -1 makes populate keep the view's current background instead of loading one.
     */
    @DrawableRes
    var lineBackgroundDrawable = R.drawable.line_bubble
    /**
     * When false, populateAlert adds nothing even when disruptions are reported.
     */
    var showAlertIcon = true
    /**
     * Read only from the layout attribute in init and applied in populate.
     */
    private var marquee = false
    /**
     * Stays null when the context yields no lifecycle owner, and then no disruption lookup is
     * started.
     */
    private var owner: LifecycleOwner? = null
    /**
     * Holds whichever of the three input lists was assigned last, because each setter overwrites
     * it.
     */
    private var items: List<ServiceLineWrapper> = listOf()
    /**
     * populate reads items.first(), so each of these setters needs a non-empty list.
     */
    var services: List<JServiceListItem> = listOf()
        set(value) {
            field = value
            mapServices()
            populate()
        }
    /**
     * Also passed to the disruption flow, so its value is used even after services or legacyLines
     * were set.
     */
    var lines: ArrayList<Line> = arrayListOf()
        set(value) {
            field = value
            mapLines()
            populate()
        }
    var legacyLines: ArrayList<JLegacyLine> = arrayListOf()
        set(value) {
            field = value
            mapLegacyLines()
            populate()
        }

    /**
     * Kept so that populateAlert can leave the mode icon at the start while it adds the alert icon
     * at the end.
     */
    private var modeDrawable: Drawable? = null
    private var disruptionsJob: Job? = null

    /**
     * Colours are resolved to ints when the list is mapped, so populate needs no context lookups
     * for them.
     */
    data class ServiceLineWrapper(
        val id: String,
        val name: String,
        val href: String,
        val type: TransportMode,
        @ColorInt val background: Int,
        @ColorInt val foreground: Int
    )

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.LineTextView, defStyleAttr, 0
        ).apply {
            lineBackgroundDrawable = getResourceId(
                R.styleable.LineTextView_ltv_lineBackgroundDrawable, R.drawable.line_bubble
            )
            showAlertIcon = getBoolean(
                R.styleable.LineTextView_ltv_showAlertIcon, showAlertIcon
            )
            marquee = getBoolean(R.styleable.LineTextView_ltv_marquee, false)
        }.recycle()
        /**
         * 40 dp is converted to pixels for this context's screen density.
         */
        minimumHeight = 40.dip(context)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.ltv_textSize))
        /**
         * The owner is taken once here, so a later change of context does not update it.
         */
        context.lifecycleOwner()?.let { owner = it }
    }

    private fun mapLines() {
        items = lines.map { line ->
            ServiceLineWrapper(
                id = line.id,
                name = line.longName,
                href = line.href,
                type = line.mode,
                background = line.colors.getBackgroundOrDefault(context),
                foreground = line.colors.getForegroundOrDefault(context)
            )
        }
    }

    /**
     * id and the self link's uri are asserted non-null, so an entry missing either throws
     * NullPointerException while mapping.
     */
    private fun mapLegacyLines() {
        items = legacyLines.map { line ->
            ServiceLineWrapper(
                id = line.id!!,
                name = line.title,
                href = line.links?.self()?.uri()!!,
                type = line.mode,
                background = line.colors.getBackgroundOrDefault(context),
                foreground = line.colors.getForegroundOrDefault(context)
            )
        }
    }

    fun mapServices() {
        items = services.map { item ->
            ServiceLineWrapper(
                id = item.id!!,
                name = item.name,
                href = item.links?.self()?.uri()!!,
                type = item.mode,
                background = item.colors.getBackgroundOrDefault(context),
                foreground = item.colors.getForegroundOrDefault(context)
            )
        }
    }

    /**
     * Rebuilds the text, colours, padding and compound drawables from scratch, so it can be called
     * again after any input changes.
     */
    fun populate() {
        modeDrawable = null
        typeface = ResourcesCompat.getFont(context, R.font.bold)
        val bgColour = items.first().background
        val fgColour = items.first().foreground
        setTextColor(fgColour)
        if (lineBackgroundDrawable != -1) {
            background = ResourcesCompat.getDrawable(
                resources, lineBackgroundDrawable, context.theme
            )
            // For a layer list, only the layer with id android.R.id.background is tinted, so the
            // other layers keep their own colours.
            background = if (background is LayerDrawable) {
                (background as LayerDrawable).apply {
                    setDrawableByLayerId(
                        android.R.id.background,
                        (background as LayerDrawable).findDrawableByLayerId(android.R.id.background)
                            .tintDrawable(
                                bgColour
                            )
                    )
                }
            } else {
                background.tintDrawable(bgColour)
            }
        }
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        if (marquee) {
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.MARQUEE
            // -1 makes the marquee scroll forever, and isSelected is needed for it to start
            // moving.
            marqueeRepeatLimit = -1
            isSelected = true
        }
        // Items that share a name are shown once, but the colours and mode still come from
        // items.first().
        val distinctItems = items.distinctBy { it.name }
        text = distinctItems.joinToString(", ") { it.name }
        val padding = Rect()
        // The background's own padding becomes the view padding, so the text sits inside the
        // bubble's inset.
        background.getPadding(padding)
        // Clears any icons left by an earlier populate or populateAlert.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        setPadding(padding.left, padding.top, padding.right, padding.bottom)
        compoundDrawablePadding = 0

        // With an icon, the start padding is halved, so 16 px becomes 8 px, because
        // compoundDrawablePadding already adds a gap.
        fun showModeDrawable() {
            val mode = items.first().type.normalise()
            when (mode) {
                TransportMode.Bus -> R.drawable.ic_bus
                TransportMode.Rail -> R.drawable.ic_rail
                TransportMode.Ferry -> R.drawable.ic_ferry
                else -> null
            }?.let { iconRes ->
                modeDrawable = iconRes.resolveDrawable(context, fgColour)!!.apply {
                    setBounds(0, 0, 24.dip(context), 24.dip(context))
                }
                setCompoundDrawables(modeDrawable, null, null, null)
                compoundDrawablePadding = 4.dip(context)
                setPadding(padding.left / 2, padding.top, padding.right, padding.bottom)
            }
        }
        // The result may be null, and only an exact true shows the mode icon.
        val multiModalRoundel = configComponent().configRepository().configFeatures().get(ConfigFeatureKey.multiModalRoundel)
        if (multiModalRoundel == true) {
            showModeDrawable()
        }
        // If the context gives no lifecycle owner, no lookup runs and the alert icon never
        // appears.
        // The lookup of an earlier populate stops first, so one runs for the items shown.
        disruptionsJob?.cancel()
        disruptionsJob = owner?.lifecycleScope?.launch {
            // Collection runs only while the owner is RESUMED and starts again from scratch on
            // each resume.
            owner?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The flow is looked up with the first item's href only, while the check below
                // tests every item's href.
                context.mooseComponent().disruptionsRepo().getFilteredDisruptionFlow(items.first().href, lines).collect {
                    when (it) {
                        is DisruptionsRepository.Result.Success -> {
                            // Show the alert icon if any of the shown lines has a disruption
                            val hasDisruptions = items.any { item ->
                                it.disruptions.filterHref(item.href).isNotEmpty()
                            }
                            populateAlert(hasDisruptions)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Passing false changes nothing, so an alert icon that is already shown is removed only by a
     * later populate.
     */
    fun populateAlert(hasAlerts: Boolean = false) {
        if (showAlertIcon && hasAlerts) {
            val fgColour = items.first().foreground
            val padding = Rect()
            background.getPadding(padding)
            // The icon is sized to the text's line height, so it matches the font size.
            val drawable = context.getDrawable(R.drawable.ic_alert_filled, fgColour).apply {
                setBounds(0, 0, lineHeight, lineHeight)
            }
            setCompoundDrawables(modeDrawable, null, drawable, null)
            compoundDrawablePadding = 4.dip(context)
            // With 16 px of background padding on each side, the padding becomes left 8 and right
            // 8 when a mode icon is present, and left 16 and right 8 without one.
            setPadding(
                padding.left / if (modeDrawable != null) 2 else 1,
                padding.top,
                padding.right / 2,
                padding.bottom
            )
        }
    }
}
