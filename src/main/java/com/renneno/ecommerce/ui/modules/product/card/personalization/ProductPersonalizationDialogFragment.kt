/*
 * Hosts the product personalization dialog: the fragment owns a ProductPersonalizationViewModel,
 * renders ProductPersonalizationDialog with it as Compose content, and relays each submit event
 * from the view model's submitFlow to a parent fragment implementing Listener. Collection runs
 * only while the view is at least STARTED, so a stopped view receives no events.
 */
package com.renneno.ecommerce.ui.modules.product.card.personalization

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import personalization.BaseFragment
import personalization.PersonalizationSubmitEvent

class ProductPersonalizationDialogFragment : BaseFragment() {

    private val viewModel: ProductPersonalizationViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The view's lifecycle owner, not the fragment's, so the collector is cancelled when the
        // view is destroyed and a recreated view does not start a second one.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            viewModel.submitFlow
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { onSubmit(it) }
        }
    }

    @Composable
    override fun Content() {
        ProductPersonalizationDialog(viewModel = viewModel)
    }

    private fun onSubmit(submitEvent: PersonalizationSubmitEvent) {
        getParentFragmentListener<Listener>().onPersonalizationSubmit(submitEvent)
    }

    interface Listener {
        fun onPersonalizationSubmit(event: PersonalizationSubmitEvent)
    }
}
