package com.fensanix.framework.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.fensanix.framework.R
import com.fensanix.framework.util.tracking.FrameworkTracker
import com.google.android.material.appbar.AppBarLayout

/**
 * The activity that hosts the app's fragments. When trackPage is set the activity reports its page
 * itself, and its fragments don't.
 *
 * A subclass with a binding is built in onCreate: injector, bindArguments(intent extras), and
 * unless that finished the activity, the binding's root as content, bindView, bindUi and bindVm.
 */
open class BaseActivity : AppCompatActivity(), InjectableBindable {

  var trackPage: Boolean = false
    @JvmName("trackPageSet") set

  fun setTrackPage(track: Boolean) {
    trackPage = track
  }

  override val injector: (Context) -> Unit = {}

  override var viewBinder: (LayoutInflater, container: ViewGroup?) -> ViewBinding? = { _, _ -> null }

  override val binding: ViewBinding? = null

  /**
   * Whether the device shows the dark theme.
   */
  val isDark: Boolean
    get() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    injector(this)
    bindArguments(intent.extras)
    if (isFinishing) return
    val root = binding?.root ?: return
    setContentView(root)
    bindView()
    bindUi()
    bindVm()
  }

  open fun bindArguments(args: Bundle?) { }

  /**
   * Sets the layout's toolbar, when it has one, as the action bar.
   */
  open fun bindView() {
    toolbar?.let { setSupportActionBar(it) }
  }

  open fun bindUi() { }

  open fun bindVm() { }

  fun setDisplayUp(displayUp: Boolean) {
    supportActionBar?.setDisplayHomeAsUpEnabled(displayUp)
  }

  override fun onSupportNavigateUp(): Boolean {
    finish()
    return true
  }

  // Snackbars find their parent from this view.
  open val snackbar: View
    get() = findViewById(android.R.id.content)

  // The app bar and toolbar of the activity's layout (activity_base, or a layout with these ids).
  open val appbarLayout: AppBarLayout
    get() = findViewById(R.id.appbar_layout)

  open val toolbar: Toolbar?
    get() = findViewById(R.id.toolbar)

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
