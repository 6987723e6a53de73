/*
 * Shows the newsletter confirmation screen. It binds the layout to a NewsletterConfirmViewModel
 * and sends the system back press to that view model's onClose, which navigates back.
 */
package com.renneno.ecommerce.ui.modules.newsletter.confirmed

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import base.BaseFragment
import databinding.FragmentNewsletterConfirmBinding
import pl.com.renneno.ecommerce.R

class NewsletterConfirmFragment :
    BaseFragment<FragmentNewsletterConfirmBinding, NewsletterConfirmViewModel>(
        R.layout.fragment_newsletter_confirm,
        19,
    ) {
    override val viewModel: NewsletterConfirmViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireBinding<FragmentNewsletterConfirmBinding>()
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. While it is
        // registered, only onClose handles back presses.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onClose()
        }
    }
}
