/*
 * Hosts the receipt scanner Compose screen inside a fragment and turns the view model's one-off
 * events into navigation or snackbar messages. Events are collected only while the view lifecycle
 * is at least started, and collection ends with the view. One snackbar reference is replaced for
 * each message and released in onDestroyView.
 */
package com.renneno.ecommerce.ui.modules.receipt.scanner

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.google.android.material.snackbar.Snackbar
import compose.BaseComposeFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.com.renneno.ecommerce.R

internal class ReceiptScannerFragment : BaseComposeFragment() {

    private val viewModel by viewModels<ReceiptScannerViewModel>()

    private var snackbar: Snackbar? = null

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing and clearing the snackbar here keeps it from outliving the view it was
        // attached to.
        snackbar?.dismiss()
        snackbar = null
    }

    @Composable
    override fun ComposeContent() {
        ReceiptScannerScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pop goes back one entry on the back stack. AppMessage turns its string resource id into
        // text before it is shown. Every other event goes to handleUnknown.
        viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event ->
                when (event) {
                    is Pop -> findNavController().popBackStack()
                    is AppMessage -> showMessage(getString(event.message))
                    else -> handleUnknown(event)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun showMessage(message: String) {
        // Dismissing the previous snackbar first means a new message replaces an older one instead
        // of stacking on it.
        snackbar?.dismiss()
        snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
        snackbar?.setAction(R.string.general_ok) {
            snackbar?.dismiss()
        }
        snackbar?.show()
    }
}
