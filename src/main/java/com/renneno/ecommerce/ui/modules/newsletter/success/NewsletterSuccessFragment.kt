/*
 * Shows the newsletter-success screen and hands its view model to the data-binding layout.
 */
package com.renneno.ecommerce.ui.modules.newsletter.success

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentNewsletterSuccessBinding
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class NewsletterSuccessFragment :
    BaseFragment<FragmentNewsletterSuccessBinding, NewsletterSuccessViewModel>(R.layout.fragment_newsletter_success) {

    override val viewModel: NewsletterSuccessViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a lifecycle owner, LiveData read by the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
    }
}
