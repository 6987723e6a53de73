/*
 * Shows the entries of one FAQ category as a vertical list. It binds the layout to
 * FaqDetailsViewModel, attaches a FaqDetailsAdapter to the recycler, and pushes each list emitted
 * by faqsLiveData into that adapter.
 */
package com.renneno.ecommerce.ui.modules.account.help.faq.faqdetails

import adapters.FaqDetailsAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FaqDetailsBinding
import javax.inject.Inject
import app.di3.DependencyProvider

@AndroidEntryPoint
class FaqDetailsFragment : BaseFragment<FaqDetailsBinding, FaqDetailsViewModel>(R.layout.faq_details) {

    @Inject
    lateinit var dependencyProvider: DependencyProvider

    override val viewModel: FaqDetailsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so LiveData expressions in the layout update; using the view's lifecycle stops
        // those updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        val adapter = FaqDetailsAdapter()
        binding.faqsRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Each emission replaces the adapter's whole list.
        viewModel.faqsLiveData.observe(viewLifecycleOwner) { faqs ->
            adapter.submitList(faqs)
        }
    }
}
