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
     * Holds navigation arguments, not a ViewModel; title and url come from the nav graph.
     */
    val viewModel by navArgs<PdfFragmentArgs>()

    @Composable
    override fun renderContent() {
        PdfNavigationHandler(
            displayName = viewModel.title,
            path = viewModel.url,
            onBackPressed = requireActivity().onBackPressedDispatcher::onBackPressed,
        )
    }
}
