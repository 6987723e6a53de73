/*
 * Hosts the password reset form by mounting the PassResetFormScreen composable inside the inflated
 * binding's composeView. onCreateView mounts that composable, and onViewCreated then ties the
 * binding to the view lifecycle and routes view model LiveData to PassResetResultHandler. The
 * composable and the data-binding layout share the same viewModel instance, so both read one
 * state.
 */
package com.renneno.ecommerce.ui.modules.passresetform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.passreset.PassResetFormFragmentBase
import app.passreset.PassResetResultHandler
import delegate.autoCleared
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PassResetFormFragment : PassResetFormFragmentBase() {

    override val viewModel: PassResetFormViewModel by viewModels()
    var resetLinkSent: Snackbar? by autoCleared()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        with(binding.composeView) {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
            // outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { PassResetFormScreen(viewModel = viewModel) }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Data-binding expressions then observe LiveData only while the fragment's view
            // exists.
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@PassResetFormFragment.viewModel
        }

        // Each loading value goes to a new handler created with mode 0.
        viewModel.loading.observe(viewLifecycleOwner) { PassResetResultHandler(this, 0).invoke(it) }
        // The event's value is discarded; a new handler created with mode 1 always receives Unit.
        viewModel.event.observe(viewLifecycleOwner) { PassResetResultHandler(this, 1).invoke(Unit) }
    }

    fun showError(text: String) {
        // Intentionally ignored
    }
}
