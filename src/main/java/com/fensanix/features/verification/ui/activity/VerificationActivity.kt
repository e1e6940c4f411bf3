/*
 * Shows the signed-in user's verification picture in a list inside the base layout. The adapter
 * comes from the verification subcomponent and is attached before any request is made. It is
 * filled only from the first verification the API returns.
 */
package com.fensanix.features.verification.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.ApiResponse
import com.fensanix.framework.R
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.puffin.di.puffinComponent
import kotlinx.coroutines.launch

/**
 * The signed-in user's verifications: their picture, with the padlock once verified. Pictures are
 * not taken here.
 */
class VerificationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        setSupportActionBar(toolbar)
        setDisplayUp(true)
        setTitle(com.fensanix.puffin.R.string.verification_picture)

        val component = puffinComponent().verificationComponent()
        val adapter = component.verificationsAdapter()
        findViewById<ViewGroup>(R.id.container).addView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
        // With no authorization, no request is made, and the adapter keeps its single row with no
        // picture.
        val authorization = component.userRepository().authorization ?: return
        lifecycleScope.launch {
            val response = component.verificationApiService().getVerifications(authorization)
            (response as? ApiResponse.Success)?.data?.embeds?.verifications?.firstOrNull()?.let {
                adapter.setPicture(it.pictureUrl, it.isVerified)
            }
        }
    }
}
