/*
 * Tests LineTextView inside a BaseActivity. Line names are drawn with the lines' colours, and an
 * end-side alert icon appears only while a disruption served by the mock server names one of the
 * view's lines and has not ended. The second test checks that giving a row its lines again leaves
 * the activity's lifecycle observer count unchanged.
 */
package com.fensanix.moose.view

import android.graphics.Color
import androidx.lifecycle.LifecycleRegistry
import com.fensanix.api.features.common.Colours
import com.fensanix.api.features.common.Link
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.lines.LineLinks
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.moose.MooseTest
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric

class LineTextViewTest : MooseTest() {

    /**
     * The colours are red and white, and the self link is the href that the alert's embedded line
     * points to.
     */
    private fun line(id: String) = Line(id, "Line $id", colours = Colours("#E53935", "#FFFFFF"), links = LineLinks(Link("/network/operators/op/lines/$id")))

    /**
     * Each alert started two days ago. When end is null the end field is left out entirely, so the
     * alert has no end.
     */
    private fun alert(line: String, end: DateTime?) = """{"id": "on-$line", "activePeriods": [{"start": "${DateTime.now().minusDays(2)}"${end?.let { """, "end": "$it"""" } ?: ""}}],
        "_embedded": {"line": [{"id": "$line", "_links": {"self": {"href": "/network/operators/op/lines/$line"}}}]}}"""

    @Test
    fun showsTheNamesInTheLinesColoursAndTheAlertIconWhileAMatchingDisruptionIsActive() {
        on("GET /network/disruptions", """{"_embedded": {"alerts": [${alert("1", null)}, ${alert("2", DateTime.now().minusDays(1))}]}}""")
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()

        val disrupted = LineTextView(activity).apply { lines = arrayListOf(line("1"), line("1")) }
        val ended = LineTextView(activity).apply { lines = arrayListOf(line("2")) }
        assertEquals("Line 1", disrupted.text.toString())
        assertEquals(Color.WHITE, disrupted.currentTextColor)

        // Index 2 of compoundDrawables is the right-hand drawable. The icon arrives only after the
        // disruption lookup, so the test waits for it.
        waitFor { disrupted.compoundDrawables[2] != null }
        assertNull(ended.compoundDrawables[2])
    }

    @Test
    fun aRowGivenItsLinesAgainKeepsOneDisruptionLookup() {
        on("GET /network/disruptions", "{}")
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val row = LineTextView(activity).apply { lines = arrayListOf(line("1")) }
        waitFor()
        val observers = (activity.lifecycle as LifecycleRegistry).observerCount

        repeat(2) { row.lines = arrayListOf(line("2")) }
        waitFor()
        // An equal count means setting the lines again, twice here, added no lifecycle observer.
        assertEquals(observers, (activity.lifecycle as LifecycleRegistry).observerCount)
    }
}
