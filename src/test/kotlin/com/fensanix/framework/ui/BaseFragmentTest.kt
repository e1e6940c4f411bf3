/*
 * Checks what BaseFragment does for a subclass that is added to a BaseActivity. PageFragment
 * counts its injector calls, records the bundle handed to bindArguments, and supplies a view
 * binding and a page title. A FirebaseTracker is installed as FrameworkModule.defaultTracker
 * before each test and cleared after it. The pages it records show whether the activity or the
 * fragment tracked the page.
 */
package com.fensanix.framework.ui

import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.fensanix.core.ui.databinding.ListActionBinding
import com.fensanix.framework.di.FrameworkModule
import com.fensanix.framework.util.ViewBindingPropertyDelegate
import com.fensanix.framework.util.tracking.FirebaseTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {

  class HostActivity : BaseActivity()

  class PageFragment : BaseFragment() {
    var injections = 0
    var boundArgs: Bundle? = null

    /**
     * Counts the calls so the test can show the injector runs exactly once.
     */
    override val injector: (Context) -> Unit = { injections++ }
    override val binding: ListActionBinding by ViewBindingPropertyDelegate(this, ListActionBinding::inflate)
    override var pageTitle: String? = "Lines"

    override fun bindArguments(args: Bundle?) {
      boundArgs = args
    }
  }

  private val tracker = FirebaseTracker(ApplicationProvider.getApplicationContext(), CoroutineScope(Job()))

  @Before
  fun setUp() {
    FrameworkModule.defaultTracker = tracker
  }

  @After
  fun tearDown() {
    FrameworkModule.defaultTracker = null
  }

  private fun show(activity: BaseActivity) = PageFragment().also {
    it.arguments = Bundle().apply { putString("line", "42") }
    // commitNow runs the transaction at once, so the fragment's lifecycle has already run when the
    // assertions are checked.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
  }

  @Test
  fun fragmentInjectsOnceBindsItsArgumentsAndTitlesTheActivity() {
    val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    val fragment = show(activity)

    assertEquals(1, fragment.injections)
    assertEquals("42", fragment.boundArgs?.getString("line"))
    // The fragment's view is the binding's root.
    assertSame(fragment.binding.root, fragment.view)
    assertEquals("Lines", activity.title.toString())
    assertEquals(listOf("PageFragment"), tracker.pages)
  }

  @Test
  fun activityThatTracksItsPageKeepsTheFragmentFromTrackingIt() {
    val controller = Robolectric.buildActivity(HostActivity::class.java).create()
    // trackPage is set after create but before start and resume.
    controller.get().trackPage = true
    controller.start().resume()
    show(controller.get())

    // Only the activity's page is recorded; the fragment adds none.
    assertEquals(listOf("HostActivity"), tracker.pages)
  }
}
