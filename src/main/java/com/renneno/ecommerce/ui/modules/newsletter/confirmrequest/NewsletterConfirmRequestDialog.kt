package com.renneno.ecommerce.ui.modules.newsletter.confirmrequest

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.databinding.NewsletterConfirmBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.renneno.ecommerce.R

/**
 * The newsletter's request to confirm the subscription (newsletter_confirm_request_dialog; no version holds its class,
 * only its binding, [NewsletterConfirmBinding], and the R8 lambda that names it: written from them): the close icon
 * closes it, the mail button opens the e-mail app, or says that there is none.
 */
class NewsletterConfirmRequestDialog : BottomSheetDialogFragment() {

    lateinit var binding: NewsletterConfirmBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<NewsletterConfirmBinding>(inflater, R.layout.dialog_newsletter_confirm_request, container, false)
            .also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.image.setOnClickListener { dismiss() }
        binding.button.setOnClickListener { openMailApp() }
    }

    private fun openMailApp() {
        try {
            startActivity(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            dismiss()
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), getString(R.string.error_no_email_app), Toast.LENGTH_LONG).show()
        }
    }
}
