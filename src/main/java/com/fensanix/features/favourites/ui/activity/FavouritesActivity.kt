/*
 * Hosts FavouritesFragment in the base layout's container, with the toolbar as its action bar and
 * the favourites title.
 */
package com.fensanix.features.favourites.ui.activity

import android.os.Bundle
import com.fensanix.features.favourites.ui.fragment.FavouritesFragment
import com.fensanix.framework.R
import com.fensanix.framework.ui.BaseActivity

/**
 * The favourites screen (FavouritesUiModule's entry).
 */
class FavouritesActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        setSupportActionBar(toolbar)
        setTitle(com.fensanix.moose.R.string.favourites_title)
        // Adds the fragment only on first creation, passing the intent's extras as its arguments.
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would discard the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, FavouritesFragment::class.java, intent.extras)
                .commit()
        }
    }
}
