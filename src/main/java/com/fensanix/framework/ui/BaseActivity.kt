package com.fensanix.framework.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.fensanix.framework.util.tracking.FrameworkTracker

/**
 * The activity that hosts the app's fragments. When trackPage is set the activity reports its page
 * itself, and its fragments don't.
 */
open class BaseActivity : AppCompatActivity() {

  var trackPage: Boolean = false

  // Snackbars find their parent from this view.
  open val snackbar: View
    get() = findViewById(android.R.id.content)

  override fun onResume() {
    super.onResume()
    if (trackPage) FrameworkTracker.currentPage(this)
  }
}

// Throws if the fragment's activity isn't a BaseActivity.
fun getBaseActivity(fragment: Fragment): BaseActivity = fragment.activity as BaseActivity

val Fragment.baseActivity: BaseActivity
  @JvmName("baseActivityOf") get() = getBaseActivity(this)
