package com.fensanix.framework.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.fensanix.framework.R
import com.fensanix.framework.util.tracking.FrameworkTracker
import com.google.android.material.appbar.AppBarLayout

/**
 * The activity that hosts the app's fragments. When trackPage is set the activity reports its page
 * itself, and its fragments don't. onCreate injects the activity, then binds its arguments (the
 * intent's extras), its view (the binding's root, when it has one), its UI and its view model.
 */
open class BaseActivity : AppCompatActivity() {

  var trackPage: Boolean = false

  @JvmName("trackPage")
  fun setTrackPage(track: Boolean) {
    trackPage = track
  }

  open val injector: (Context) -> Unit = { }

  open val binding: ViewBinding? = null

  // Snackbars find their parent from this view.
  open val snackbar: View
    get() = findViewById(android.R.id.content)

  // The app bar and toolbar of the activity's layout (activity_base, or a layout with these ids).
  open val appbarLayout: AppBarLayout
    get() = findViewById(R.id.appbar_layout)

  open val toolbar: Toolbar?
    get() = findViewById(R.id.toolbar)

  override fun onCreate(savedInstanceState: Bundle?) {
    injector(this)
    super.onCreate(savedInstanceState)
    bindArguments(intent?.extras)
    bindView()
    bindUi()
    bindVm()
  }

  open fun bindArguments(args: Bundle?) { }

  open fun bindView() {
    binding?.let { setContentView(it.root) }
  }

  open fun bindUi() { }

  open fun bindVm() { }

  fun setDisplayUp(up: Boolean) {
    supportActionBar?.setDisplayHomeAsUpEnabled(up)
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
