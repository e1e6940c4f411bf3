package com.fensanix.framework.ui

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.fensanix.framework.R
import com.fensanix.framework.util.applyInsets
import com.fensanix.framework.util.doOnApplyWindowInsets
import com.fensanix.framework.util.tracking.FrameworkTracker
import com.google.android.material.appbar.AppBarLayout

/**
 * The activity that hosts the app's fragments. When trackPage is set the activity reports its page
 * itself, and its fragments don't.
 *
 * onCreate runs the screen's steps in order: injector, bindArguments (saved state, else the
 * intent's extras; a screen that finishes there stops), bindView (the binding becomes the content
 * view), bindUi, bindVm.
 */
open class BaseActivity : AppCompatActivity(), InjectableBindable {

  var trackPage: Boolean = false
    @JvmName("updateTrackPage") set

  fun setTrackPage(track: Boolean) {
    trackPage = track
  }

  override val injector: (Context) -> Unit = {}

  override var viewBinder: (LayoutInflater, ViewGroup?) -> ViewBinding? = { _, _ -> null }

  override val binding: ViewBinding? = null

  // Snackbars find their parent from this view.
  open val snackbar: View
    get() = findViewById(android.R.id.content)

  // The app bar and toolbar of the activity's layout (activity_base, or a layout with these ids).
  open val appbarLayout: AppBarLayout
    get() = findViewById(R.id.appbar_layout)

  open val toolbar: Toolbar?
    get() = findViewById(R.id.toolbar)

  // The container that map screens open their modal windows in.
  open val bottomSheet: View
    get() = findViewById(R.id.bottom_sheet)

  // The window insets last applied to the screen's inset views.
  var insets: Rect? = null

  val isDark: Boolean
    get() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

  open val insetPaddingViews: Map<Int, List<View>> get() = emptyMap()

  private var permissionCallback: ((Boolean) -> Unit)? = null

  fun setPermissionCallback(callback: (Boolean) -> Unit) {
    permissionCallback = callback
  }

  fun setDisplayUp(displayUp: Boolean) {
    supportActionBar?.setDisplayHomeAsUpEnabled(displayUp)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    injector(this)
    super.onCreate(savedInstanceState)
    bindArguments(savedInstanceState ?: intent.extras)
    if (isFinishing) return
    bindView()
    bindUi()
    bindVm()
  }

  open fun bindArguments(args: Bundle?) { }

  open fun bindView() {
    viewBinder(layoutInflater, null)
    val root = binding?.root ?: return
    setContentView(root)
    toolbar?.let { setSupportActionBar(it) }
    if (insetPaddingViews.isNotEmpty()) insetPaddingViews.applyInsets(isPadding = true) { insets = it }
    else root.doOnApplyWindowInsets { _, windowInsets, _, _ -> insets = windowInsets }
  }

  open fun bindUi() { }

  open fun bindVm() { }

  override fun onSupportNavigateUp(): Boolean {
    onBackPressedDispatcher.onBackPressed()
    return true
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    permissionCallback?.invoke(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
  }

  override fun onResume() {
    super.onResume()
    if (trackPage) FrameworkTracker.currentPage(this)
  }
}

// Throws if the fragment's activity isn't a BaseActivity.
fun getBaseActivity(fragment: Fragment): BaseActivity = fragment.activity as BaseActivity

@JvmName("baseActivityOfThis")
fun Fragment.getBaseActivity(): BaseActivity = getBaseActivity(this)

val Fragment.baseActivity: BaseActivity
  @JvmName("baseActivityOf") get() = getBaseActivity(this)
