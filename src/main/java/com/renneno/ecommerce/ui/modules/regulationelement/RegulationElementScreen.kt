/*
 * Shows one regulation element. The view model's state drives a Scaffold whose top bar and body
 * both reflect isLoading. The body picks a PDF or web viewer, and either viewer calls
 * onLoadFinished back on the view model so loading can end.
 */
package com.renneno.ecommerce.ui.modules.regulationelement

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.nav.regulation.RegulationElementUiState
import androidx.compose.material3.Scaffold
import app.ui.layout.WebViewFactory
import app.util.rememberPdfState
import theme.AppColors

@Composable
internal fun RegulationElementScreen(
    viewModel: RegulationElementViewModel,
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // content below.
    val uiState = viewModel.stateFlowWrapper.collectAsStateWithLifecycle().value
    RegulationElementContent(
        uiState = uiState,
        onNavigateToSource = viewModel::navigateToSource,
        onLoadFinished = viewModel::onLoadFinished,
    )
}

@Composable
private fun RegulationElementContent(
    uiState: RegulationElementUiState,
    onNavigateToSource: () -> Unit,
    onLoadFinished: () -> Unit,
) {
    Scaffold(
        topBar = {
            LoadableTopBar(
                title = uiState.title,
                isLoading = uiState.isLoading,
                onNavigateToSource = onNavigateToSource,
            )
        },
        containerColor = AppColors.White,
        content = { paddingValues ->
            LoadableContent(
                isLoading = uiState.isLoading,
                modifier = Modifier.padding(paddingValues),
            ) {
                // A PDF URL wins over HTML: with both set only the PDF shows, and with neither the
                // body stays empty.
                if (uiState.pdfUrl != null) {
                    PdfContent(url = uiState.pdfUrl, onLoadFinished = onLoadFinished)
                } else if (uiState.htmlContent != null) {
                    // The HTML content string goes in as WebContent's url parameter and is handed
                    // unchanged to WebViewFactory.
                    WebContent(url = uiState.htmlContent, onLoadFinished = onLoadFinished)
                }
            }
        },
    )
}

@Composable
internal fun PdfContent(url: String, onLoadFinished: () -> Unit) {
    val pdfState = rememberPdfState(url = url)
    // The load-complete value is dropped and only the signal is forwarded.
    PdfView(
        state = pdfState,
        onLoadComplete = { _ -> onLoadFinished() },
    )
}

@Composable
internal fun WebContent(url: String, onLoadFinished: () -> Unit) {
    // The factory is remembered per url and callback pair, so recompositions with the same pair
    // reuse one WebViewFactory result.
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = remember(url, onLoadFinished) { WebViewFactory(url, onLoadFinished) },
    )
}
