/*
 * Configuration screen for the favourite-stop home screen widget. On create it checks feature
 * flags and the widget id, then loads the user's favourite stops through StopsHelper. On success
 * the stops fill a spinner and a live preview follows the chosen stop, theme and opacity. Saving
 * writes the choice to FavouriteStopWidgetPreferences for this widget id, broadcasts an update to
 * the widget provider and returns RESULT_OK; injection must run before the lazy favourites and
 * adapter are first read.
 */
package com.fensanix.moose.ui.widget.favouritestop

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.AdapterView
import android.widget.SeekBar
import com.fensanix.api.features.common.Link
import com.fensanix.api.features.network.TransportMode
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.api.helper.StopsHelper
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.core.data.preferences.FavouritesPreference
import com.fensanix.features.explore.ui.activity.ExploreActivity
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.framework.util.BOTTOM
import com.fensanix.framework.util.ActivityViewBindingPropertyDelegate
import com.fensanix.framework.util.ViewStateDelegate
import com.fensanix.framework.util.showSnackbar
import com.fensanix.moose.R
import com.fensanix.moose.databinding.ActivityWidgetFavouriteStopConfigurationBinding
import com.fensanix.moose.databinding.WidgetFavoriteStopNormalBinding
import com.fensanix.moose.di.mooseComponent
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope

class FavouriteStopWidgetConfigureActivity : BaseActivity() {

    override val binding by ActivityViewBindingPropertyDelegate(ActivityWidgetFavouriteStopConfigurationBinding::inflate)
    override val insetPaddingViews: Map<Int, List<View>>
        get() = mapOf(BOTTOM to listOf(binding.contentContainer))

    /**
     * Switches which views are visible; each state number below is registered with its own view
     * and, for most of them, a visibility query.
     */
    private val viewDelegate: ViewStateDelegate by lazy { ViewStateDelegate(this) }

    @Inject
    lateinit var stopHelper: StopsHelper

    @Inject
    lateinit var favouritePrefs: FavouritesPreference

    @Inject
    lateinit var preferences: FavouriteStopWidgetPreferences

    /**
     * Stays invalid unless the launching intent or saved state carries a widget id; an invalid id
     * closes the screen.
     */
    private var widgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    private var isLoading: Boolean = false

    private val favourites: ArrayList<Link> by lazy {
        // Reads the stored favourite stop links once, on first use after injection.
        favouritePrefs.retrieve().stops as ArrayList<Link>
    }

    private val adapter: FavouriteStopSpinnerAdapter by lazy {
        FavouriteStopSpinnerAdapter(
            this@FavouriteStopWidgetConfigureActivity,
            R.layout.widget_list_favourite_stop,
            loadedItems,
        )
    }

    /**
     * Backs the spinner adapter; stops are appended here when a load succeeds.
     */
    private val loadedItems = ArrayList<Stop>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closes at once unless the explore feature is on and the app is not decommissioned;
        // injection is skipped on this path.
        if ((
                mooseComponent().features().get(ConfigFeatureKey.explore) != true ||
                    mooseComponent().features().get(ConfigFeatureKey.decommissioned) == true
                )
        ) {
            finish()
            return
        }

        mooseComponent().inject(this)

        // Saved state, when present, takes priority over the launching intent as the source of the
        // widget id.
        val extras = savedInstanceState ?: intent.extras
        extras?.let {
            widgetId = it.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        }
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        setDisplayUp(true)
        // A cancelled result is set up front, so leaving any way other than saving tells the
        // widget host that configuration was cancelled.
        setResult(RESULT_CANCELED)

        // The loading, empty, loaded and error views are each registered with their own state
        // number, and all but the error view also get a query over isLoading and loadedItems.
        viewDelegate.addViewStateViewsWithQuery(4, arrayListOf<View>(binding.progressBar)) { isLoading }
        viewDelegate.addViewStateViewsWithQuery(6, arrayListOf<View>(binding.emptyView)) { loadedItems.size == 0 }
        viewDelegate.addViewStateViewsWithQuery(1, arrayListOf<View>(binding.loaded)) { loadedItems.size > 0 && !isLoading }
        viewDelegate.addViewStateViewsWithQuery(2, arrayListOf<View>(binding.errorView))

        loadStops()
    }

    /**
     * Fetches full stop details for every favourite link; success fills the list and builds the
     * UI, failure shows a snackbar and the error view, each offering a retry.
     */
    fun loadStops() {
        isLoading = true
        viewDelegate.setState(4)
        val uris = favourites.map { it.href } as ArrayList<String>

        stopHelper.getStops(
            uris,
            lifecycleScope,
            {
                binding.errorView.clearError()
                loadedItems.addAll(it)
                isLoading = false
                setUi()
            },
        ) { error ->
            binding.loaded.visibility = View.GONE
            isLoading = false
            error.showSnackbar(snackbar) {
                isLoading = false
                // Retry clears the loading flag and runs the whole load again.
                loadStops()
            }
            viewDelegate.setState(2)
            binding.errorView.setError(error) {
                isLoading = false
                loadStops()
            }
        }
    }

    private fun setUi() {
        // Setting the adapter here makes the spinner show the newly loaded stops.
        binding.stopsSpinner.adapter = adapter
        viewDelegate.setState()
        // Opens the explore screen in a fresh task and closes this one, leaving the cancelled
        // result in place.
        binding.launchApp.setOnClickListener {
            Intent(it.context, ExploreActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(this)
                finish()
            }
        }

        // The preview and the listeners that drive it are only set up when at least one stop
        // loaded.
        if (!adapter.isEmpty) {
            val stopBinding =
                WidgetFavoriteStopNormalBinding.inflate(layoutInflater, binding.previewContainer, false)
            binding.previewContainer.removeAllViews()
            binding.previewContainer.addView(stopBinding.root)
            // The preview starts with the first stop, matching the spinner's initial selection.
            setOptionSelected(stopBinding, adapter.getItem(0) as Stop)
            binding.styleSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long,
                    ) {
                        // The style spinner position doubles as the theme value: position 0 equals
                        // THEME_DARK, so the spinner entries must follow that order.
                        val dark = position == FavouriteStopWidgetPreferences.THEME_DARK
                        stopBinding.root.setBackgroundColor(if (dark) Color.BLACK else Color.WHITE)
                        // Recomputes the alpha after the new background colour replaces the old
                        // drawable, using the current seek bar value.
                        stopBinding.root.background?.alpha = (binding.opacitySeek.progress + 20) * 255 / 100
                        stopBinding.stopName.setTextColor(if (dark) Color.WHITE else Color.BLACK)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }

            binding.stopsSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long,
                    ) {
                        setOptionSelected(stopBinding, adapter.getItem(position) as Stop)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }

            binding.opacitySeek.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        // Maps seek progress to a 0 to 255 alpha after the 20 offset, e.g.
                        // progress 30 gives 50 * 255 / 100 = 127, and progress 0 gives 51.
                        stopBinding.root.background?.alpha = (progress + 20) * 255 / 100
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                },
            )

            binding.saveWidget.setOnClickListener { _ ->

                // Seek bar progress is offset so the lowest opacity is 20
                val opacity = binding.opacitySeek.progress + 20
                // Stored as the raw spinner position, which lines up with THEME_DARK and
                // THEME_LIGHT.
                val theme = binding.styleSpinner.selectedItemPosition
                val stop = binding.stopsSpinner.selectedItem as Stop

                preferences.setConfiguration(
                    widgetId,
                    theme,
                    opacity,
                    stop.commonName,
                    stop.href,
                    stop.stopType,
                )

                // Asks the widget provider to redraw only this widget, so it picks up the
                // configuration just saved.
                val intent = Intent(this, FavouriteStopWidgetProvider::class.java).apply {
                    action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
                }
                sendBroadcast(intent)
                // The widget host expects the configured widget id back in the result.
                val resultValue = Intent().apply {
                    putExtra(
                        AppWidgetManager.EXTRA_APPWIDGET_ID,
                        widgetId,
                    )
                }
                setResult(RESULT_OK, resultValue)
                finish()
            }
        }
    }

    /**
     * Draws the chosen stop in the preview: the whole name in bold, with a tram icon for tram
     * stops and a bus icon for every other mode.
     */
    private fun setOptionSelected(view: WidgetFavoriteStopNormalBinding, option: Stop) {
        val stopName = option.commonName
        val sb = SpannableString(stopName)
        val boldSpan = StyleSpan(Typeface.BOLD)
        sb.setSpan(boldSpan, 0, sb.length, 0)
        view.stopName.text = sb
        view.icon.apply {
            setImageResource(
                when (option.stopType) {
                    TransportMode.Tram -> R.drawable.ic_search_tram_stop
                    else -> R.drawable.ic_search_bus_stop
                },
            )
        }
    }
}
