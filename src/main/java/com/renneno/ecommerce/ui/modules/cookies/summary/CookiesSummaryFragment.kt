/*
 * Hosts the cookie summary screen: it creates its view model, hands it to the base class and draws
 * the Compose screen from it. It also binds the view model's events and the system back press to
 * actions built around this fragment.
 */
package com.renneno.ecommerce.ui.modules.cookies.summary

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import app.cookies3.CookiesSummaryAction
import app.cookies3.CookiesSummaryFragmentBase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class CookiesSummaryFragment : CookiesSummaryFragmentBase() {
    private val viewModel: CookiesSummaryViewModel by viewModels()

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.events.observe(viewLifecycleOwner, CookiesSummaryAction(this, 1))
        // The callback is registered as enabled and tied to viewLifecycleOwner, so it is removed
        // when the fragment's view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true, CookiesSummaryAction(this, 0))
    }

    @androidx.compose.runtime.Composable
    override fun renderContent() {
        CookiesSummaryScreen(viewModel)
    }
}
