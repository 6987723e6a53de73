/*
 * Hosts the contact form: a Hilt-injected fragment that gets a ContactViewModel scoped to itself
 * and renders ContactScreen with it from its composable handleNavigation override. Once the view
 * exists, it debug-logs each value the view model's counterRef emits.
 */
package com.renneno.ecommerce.ui.modules.account.help.contact

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.account.contact.ContactFragmentBase
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.Observer as FunctionObserver
import timber.log.Timber

@AndroidEntryPoint
class ContactFragment : ContactFragmentBase() {

    override val viewModel: ContactViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed even if the fragment lives on.
        viewModel.counterRef.observe(viewLifecycleOwner, FunctionObserver { count ->
            Timber.d("!@@@!!@@!@ ImageCount = $count")
        })
    }

    @Composable
    override fun handleNavigation() {
        ContactScreen(viewModel)
    }

    companion object {
        /** The source a failed loyalty subscription payment's error dialog opens the contact screen with. */
        const val PAYMENT_ERROR_SOURCE = "payment_error"
    }
}
