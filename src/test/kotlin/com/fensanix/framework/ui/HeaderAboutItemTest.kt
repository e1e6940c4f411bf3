/*
 * Builds a HeaderAboutItem's row through its viewType factory in a themed context and binds it
 * through its viewBinder. It then checks the title text and that the binder makes the row not
 * clickable.
 */
package com.fensanix.framework.ui

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.fensanix.framework.R
import com.fensanix.framework.databinding.ListSeparatorTitleBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeaderAboutItemTest {

  @Test
  fun headerRowShowsItsTitleAndTakesNoTaps() {
    // The theme lets the row layout's theme attributes resolve.
    val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.PassengerTheme)
    val item = HeaderAboutItem("Tickets")
    val row = item.viewType!!(FrameLayout(context))
    // The settings list makes every row take taps.
    row.setOnClickListener { }

    // The binder runs after a listener has made the row clickable, so a non-clickable row
    // afterwards must come from the binder.
    item.viewBinder!!(row, item)

    assertEquals("Tickets", ListSeparatorTitleBinding.bind(row).title.text.toString())
    assertFalse(row.isClickable)
  }
}
