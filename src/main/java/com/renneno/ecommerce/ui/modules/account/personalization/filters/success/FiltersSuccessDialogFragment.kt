/*
 * Shows a success dialog drawn by the Hilt base class, whose content is a FilterSuccessView that
 * closes the fragment through dismiss.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.success

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.filters2.HiltDialogFragmentBase
import app.ui5.FilterSuccessView

@AndroidEntryPoint
class FiltersSuccessDialogFragment : HiltDialogFragmentBase() {

    override val viewModel by viewModels<FiltersSuccessViewModel>()

    @Composable
    override fun renderContent() {
        FilterSuccessView(onDismiss = ::dismiss)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps no longer close the dialog, so it closes through the
        // view's onDismiss.
        isCancelable = false
    }
}
