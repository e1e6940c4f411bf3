/*
 * Shows the user's vouchers in a list. Loading starts from bindUi and goes through the injected
 * helper. refreshUiState picks which of progress bar, list, empty view and gift button to show
 * from the loading flag and the adapter's item count. The scroll position saved in onPause is
 * restored after each successful load. A retry from the error snackbar shows the progress bar and
 * loads again.
 */
package com.fensanix.features.vouchers.ui.fragment

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensanix.features.vouchers.api.helpers.VoucherHelper
import com.fensanix.features.vouchers.ui.adapter.VoucherListAdapter
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.framework.ui.baseActivity
import com.fensanix.framework.util.BOTTOM
import com.fensanix.framework.util.ViewBindingPropertyDelegate
import com.fensanix.framework.util.intersects
import com.fensanix.framework.util.removeAllItemDecorations
import com.fensanix.framework.util.resolveColor
import com.fensanix.framework.util.showSnackbar
import com.fensanix.framework.view.divider.BottomShadowDivider
import com.fensanix.framework.view.divider.SomeDividerItemDecoration
import com.fensanix.puffin.R
import com.fensanix.puffin.databinding.FragmentVouchersBinding
import com.fensanix.puffin.di.puffinComponent
import javax.inject.Inject

class VoucherListFragment : BaseFragment() {

    override val injector: (Context) -> Unit = {
        it.puffinComponent().vouchersComponent().inject(this)
    }

    override val binding: FragmentVouchersBinding by ViewBindingPropertyDelegate(this, FragmentVouchersBinding::inflate)

    override val insetPaddingViews: Map<Int, List<View>>
        get() = mapOf(BOTTOM to listOf(binding.recycler))

    override val insetMarginViews: Map<Int, List<View>>
        get() = mapOf(BOTTOM to listOf(binding.buyGift))

    @Inject lateinit var voucherHelper: VoucherHelper

    private val adapter = VoucherListAdapter()
    /**
     * Adapter index of the first visible row, captured in onPause and reapplied after a successful
     * load.
     */
    private var scrollPosition: Int = 0
    /**
     * Top of the first visible child in pixels, so a row scrolled 40 px above the list edge is
     * stored as -40 and restored at the same partial position.
     */
    private var scrollOffset: Int = 0

    private var isLoading: Boolean = false

    override fun onPause() {
        super.onPause()

        // The cast relies on bindUi having installed a LinearLayoutManager.
        scrollPosition = (binding.recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        scrollOffset = binding.recycler.getChildAt(0)?.top ?: 0
    }

    private fun loadVouchers() {
        // Prevents overlapping requests; a call while one is pending returns without fetching.
        if (isLoading) return
        // Set before the request so the refreshUiState that bindUi runs right after shows only the
        // progress bar.
        isLoading = true
        voucherHelper.getVouchers(
            scope = lifecycleScope,
            successHandler = { hal ->
                isLoading = false
                val vouchers = hal.embeds?.voucher ?: arrayListOf()
                adapter.setItems(vouchers)
                refreshUiState()
                (binding.recycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(scrollPosition, scrollOffset)
            },
            errorHandler = { error ->
                isLoading = false
                error.showSnackbar(baseActivity.snackbar) {
                    // Retry does not call refreshUiState before loading, so the progress bar is
                    // made visible here directly.
                    binding.progressBar.isVisible = true
                    loadVouchers()
                }
            }
        )
    }

    override fun bindUi() {
        binding.run {

            recycler.adapter = adapter
            recycler.layoutManager = LinearLayoutManager(context)

            // Clears earlier decorations so rebinding does not stack a second divider and shadow.
            recycler.removeAllItemDecorations()
            // shouldDraw skips the last position, so with 3 items dividers are drawn only below
            // positions 0 and 1.
            recycler.addItemDecoration(
                SomeDividerItemDecoration(
                    context = requireContext(),
                    verticalPadding = 1,
                    horizontalPadding = 0,
                    includeTop = false,
                    shouldDraw = { position, _, adapter ->
                        position < adapter.itemCount - 1
                    }
                )
            )
            recycler.addItemDecoration(BottomShadowDivider(requireContext()))

            buyGift.setOnClickListener(BuyGiftClickListener())

            // Must run before refreshUiState so that isLoading is already true when visibility is
            // chosen.
            loadVouchers()

            refreshUiState()
        }
    }

    /**
     * Hides all four views first, then shows the set for the current state; loading takes priority
     * over the item count.
     */
    private fun refreshUiState() {
        arrayOf(
            binding.progressBar,
            binding.recyclerGroup,
            binding.empty,
            binding.buyGift
        ).forEach { it.isVisible = false }
        when {
            isLoading -> arrayOf<View>(binding.progressBar)
            adapter.itemCount == 0 -> arrayOf<View>(binding.empty, binding.buyGift)
            adapter.itemCount > 0 -> arrayOf<View>(binding.recyclerGroup, binding.buyGift)
            else -> null
        }?.forEach { it.isVisible = true }

        // wait for the views to be laid out
        binding.recycler.post {
            // Runs in a posted block so both views have their laid-out bounds; overlap gives the
            // info colours, otherwise a transparent background with accent text.
            val tickerOverlapsRecycler = binding.visibilityTicker.intersects(binding.recycler)
            binding.visibilityTicker.setBackgroundColor(
                if (tickerOverlapsRecycler) R.attr.info_primary.resolveColor(binding.visibilityTicker.context)
                else ContextCompat.getColor(binding.visibilityTicker.context, android.R.color.transparent)
            )
            binding.visibilityTicker.setTextColor(
                if (tickerOverlapsRecycler) R.attr.text_info_primary.resolveColor(binding.visibilityTicker.context)
                else R.attr.accent_primary.resolveColor(binding.visibilityTicker.context)
            )
        }
    }
}
