package com.renneno.ecommerce.ui.modules.pdf

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.pdf.PdfFragmentArgs
import app.pdf.PdfFragmentBase
import ui.PdfNavigationHandler

@AndroidEntryPoint
class PdfFragment : PdfFragmentBase() {

    /**
     * Holds navigation arguments, not a ViewModel; displayName and path come from the nav graph.
     */
    val viewModel by navArgs<PdfFragmentArgs>()

    @Composable
    override fun handleNavigation() {
        PdfNavigationHandler(
            displayName = viewModel.displayName,
            path = viewModel.path,
            onBackPressed = ::onBackPressed,
        )
    }
}
