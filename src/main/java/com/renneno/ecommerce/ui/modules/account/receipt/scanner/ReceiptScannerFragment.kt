/*
 * Hosts the Compose receipt scanner screen and turns the view model's text messages into long
 * snackbars with an OK action. Messages come from a LiveData read as a flow with nulls dropped,
 * and they are collected only while the view lifecycle is active. A new message first dismisses
 * any snackbar already showing, so only one is visible at a time, and the stored reference is
 * cleared when the view is destroyed.
 */
package com.renneno.ecommerce.ui.modules.account.receipt.scanner

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renneno.ecommerce.R
import com.google.android.material.snackbar.Snackbar
import fragment.ComposeSnackbarFragment as BaseFragment
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ReceiptScannerFragment : BaseFragment() {

    override val viewModel by viewModels<ReceiptScannerViewModel>()
    private var snackbar: Snackbar? = null

    override fun showSnackbar(text: String) {
        // Closes the previous snackbar so that it does not stay visible behind the new one.
        snackbar?.dismiss()
        snackbar = Snackbar.make(requireView(), text, Snackbar.LENGTH_LONG)
        snackbar?.setAction(R.string.f4f_ok) { snackbar?.dismiss() }
        snackbar?.show()
    }

    @Composable
    override fun composeContent() {
        ReceiptScannerScreen(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        snackbar?.dismiss()
        // Drops the reference so the destroyed view is no longer held.
        snackbar = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val messages = viewModel.texts.asFlow().filterNotNull()
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // By default, collection stops below STARTED and restarts on return; the LiveData then
            // delivers its latest value again, so the last message can reappear.
            messages.flowWithLifecycle(lifecycleOwner.lifecycle)
                .collect { message -> showSnackbar(message) }
        }
    }
}
