/*
 * Shows one operator passed in the launch bundle: a banner image loaded through the app's Picasso
 * delegate, a description, and contact rows for phone, email, address and opening hours.
 * bindArguments must run before bindUi, because it sets the lateinit operator and the titleSet
 * flag that decides whether the operator's name becomes the title. Each contact row is filled only
 * when its field is non-empty, and the whole contact section is hidden when none are. Tapping
 * phone or email hands off to a dialer or mail app.
 */
package com.fensanix.features.tickets.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.fensanix.api.features.common.Operator
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.framework.util.ActivityViewBindingPropertyDelegate
import com.fensanix.framework.util.setTextWithVisibility
import com.fensanix.puffin.databinding.ActivityOperatorDetailsBinding
import com.fensanix.puffin.di.puffinComponent
import com.squareup.picasso.Callback

class OperatorDetailsActivity : BaseActivity() {

    companion object {
        private const val ARGS_OPERATOR = "extra.operator"
    }

    private lateinit var operator: Operator

    /**
     * True once a "title" extra has been applied, so bindUi keeps that title instead of the
     * operator's name.
     */
    private var titleSet: Boolean = false

    init {
        setTrackPage(true)
    }

    override fun bindArguments(args: Bundle?) {
        // With no operator there is nothing to show, so the activity finishes and returns before
        // the lateinit field is assigned.
        if(args == null || !args.containsKey(ARGS_OPERATOR)) {
            finish()
            return
        }

        operator = args.getParcelable<Operator>(ARGS_OPERATOR)!!

        if(args.containsKey("title")){
            setTitle(args.getString("title"))
            titleSet = true
        }
    }

    override val binding by ActivityViewBindingPropertyDelegate(ActivityOperatorDetailsBinding::inflate)

    override fun bindView() {
        super.bindView()
        setDisplayUp(true)
    }

    override fun bindUi() {

        // The spinner shows and the banner stays laid out but invisible until the load callback
        // decides the final state.
        binding.progress?.visibility = View.VISIBLE
        binding.operatorBanner?.visibility = View.INVISIBLE

        val picassoDelegate = puffinComponent().picassoDelegate()
        // Cancels any pending load into the banner view before a new one starts.
        picassoDelegate.cancel(binding.operatorBanner)
        if (operator.logo.isNotEmpty()) {
            val logo = operator.logo

            puffinComponent().picassoDelegate().loadImage(logo, binding.operatorBanner, loadInBackground = false, fit = false, callBack = object : Callback {
                override fun onSuccess() {
                    binding.progress?.visibility = View.GONE
                    binding.operatorBanner?.visibility = View.VISIBLE
                }

                // On failure both spinner and banner are removed, so no blank space remains.
                override fun onError(e: Exception?) {
                    binding.progress?.visibility = View.GONE
                    binding.operatorBanner?.visibility = View.GONE
                }
            })
        } else {
            binding.progress.visibility = View.GONE
            binding.operatorBanner.visibility = View.GONE
        }

        if (!titleSet) {
            setTitle(operator.name)
        }

        binding.operatorDescription.setTextWithVisibility(operator.blurb)
        // Set by any non-empty contact field; it drives the visibility of the section title and
        // container.
        var hasContact = false

        if (operator.phoneNumber.isNotEmpty()){
            hasContact = true
            binding.contactNumberContainer.visibility = View.VISIBLE
            binding.contactNumberTitle.text = operator.phoneNumber
            binding.contactNumberContainer.setOnClickListener {
                val intent = Intent(Intent.ACTION_DIAL)
                // Keeps only digits, so "+1 (555) 010" dials "1555010" and a leading plus is
                // dropped.
                intent.data = Uri.parse("tel:" + operator.phoneNumber.replace(Regex("[^0-9]"), ""))
                startActivity(intent)
            }
        }


        if (operator.email.isNotEmpty()){
            hasContact = true
            binding.contactEmailContainer.visibility = View.VISIBLE
            binding.contactEmailTitle.text = operator.email
            binding.contactEmailContainer.setOnClickListener{
                val intent = Intent(Intent.ACTION_SENDTO)

                // A bare mailto: URI with ACTION_SENDTO targets email apps; the recipient goes in
                // EXTRA_EMAIL.
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(operator.email))

                startActivity(intent)
            }
        }

        // Address and opening hours are display-only rows with no click action.
        if (operator.address.isNotEmpty()){
            hasContact = true
            binding.contactAddressContainer.visibility = View.VISIBLE
            binding.contactAddressTitle.text = operator.address
        }

        if (operator.openTimes.isNotEmpty()){
            hasContact = true
            binding.openhoursContainer.visibility = View.VISIBLE
            binding.openhoursTitle.text = operator.openTimes
        }

        binding.sectionTitle.visibility = if (hasContact) View.VISIBLE else View.GONE
        binding.contactContainer.visibility = if (hasContact) View.VISIBLE else View.GONE

    }

}
