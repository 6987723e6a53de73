/*
 * Hosts the deeplink language prompt as a dialog whose Compose content comes from
 * DeeplinkLanguageDialog. The fragment-scoped DeeplinkLanguageViewModel also serves as the base
 * view model. Any language-change event from it recreates the hosting activity.
 */
package com.renneno.ecommerce.ui.modules.deeplinklanguage

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import deeplink.language.DeeplinkLanguageHiltBase

class DeeplinkLanguageDialogFragment : DeeplinkLanguageHiltBase() {

    private val viewModel: DeeplinkLanguageViewModel by viewModels()

    override val baseViewModel: BaseViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps can't dismiss the dialog, so it closes only through the
        // confirm or skip paths.
        isCancelable = false

        viewModel.events.observe(viewLifecycleOwner) {
            // Rebuild the screens so the new language takes effect
            requireActivity().recreate()
        }
    }

    @Composable
    override fun renderContent() {
        DeeplinkLanguageDialog(
            viewModel = viewModel,
        )
    }
}
