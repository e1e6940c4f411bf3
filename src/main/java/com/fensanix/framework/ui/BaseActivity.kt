package com.fensanix.framework.ui

import android.content.res.Configuration
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.fensanix.framework.R
import com.fensanix.framework.util.tracking.FrameworkTracker
import com.google.android.material.appbar.AppBarLayout

/**
 * The activity that hosts the app's fragments. When trackPage is set the activity reports its page
 * itself, and its fragments don't.
 */
open class BaseActivity : AppCompatActivity() {

  var trackPage: Boolean = false

  // Snackbars find their parent from this view.
  open val snackbar: View
    get() = findViewById(android.R.id.content)

  // The app bar and toolbar of the activity's layout (activity_base, or a layout with these ids).
  open val appbarLayout: AppBarLayout
    get() = findViewById(R.id.appbar_layout)

  open val toolbar: Toolbar?
    get() = findViewById(R.id.toolbar)

  // Whether the activity is drawn in the night (dark) theme.
  val isDark: Boolean
    get() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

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
