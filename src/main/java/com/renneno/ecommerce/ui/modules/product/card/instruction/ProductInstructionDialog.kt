/*
 * Shows a product instruction as HTML in a full-screen scaffold whose top bar closes the dialog.
 * ProductInstructionDialog collects the view model's state in a lifecycle-aware way and passes it,
 * with the close action, to the stateless content composable. The content keeps two local flags:
 * one hides the WebView briefly after first composition, and the other keeps a spinner up until
 * the WebView finishes a page load.
 */
package com.renneno.ecommerce.ui.modules.product.card.instruction

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.isVisible
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.instruction.ProductInstructionUiState
import app.instruction.SizeInstructionAction
import app.ui.modifier.screenStyle
import kotlinx.coroutines.delay

@Composable
fun ProductInstructionDialog(
    viewModel: ProductInstructionViewModel,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    ProductInstructionDialogContent(
        uiState = uiState,
        onClose = viewModel::navigateToSource,
    )
}

@Composable
fun ProductInstructionDialogContent(
    uiState: ProductInstructionUiState,
    onClose: () -> Unit,
) {
    // This flag is local to the composition, so it starts true again whenever the content
    // re-enters composition. Only onPageFinished turns it off.
    val isLoadingState = remember { mutableStateOf(true) }
    val isContentVisibleState = remember { mutableStateOf(false) }

    // Because the key is Unit, this runs once each time the content enters composition. The
    // WebView starts hidden and is shown 100 ms later, when the update block sees the flag change.
    LaunchedEffect(Unit) {
        delay(100)
        isContentVisibleState.value = true
    }
    Scaffold(
        modifier = Modifier.screenStyle(),
        topBar = {
            SizeInstructionAction(
                uiState = uiState,
                onClose = onClose,
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            ) {
                // The factory builds the WebView once. The update block reruns on recomposition
                // and whenever a state it reads changes, re-applying visibility and calling
                // loadDataWithBaseURL again each time the HTML is non-null.
                AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    factory = { context ->
                        WebView(context).apply {
                            // Zoom is turned off for the instruction page.
                            settings.apply {
                                setSupportZoom(false)
                            }
                            webViewClient = object : WebViewClient() {
                                override fun onPageFinished(view: WebView?, url: String?) {
                                    // The spinner is only hidden by a finished page load, so it
                                    // stays up until the WebView reports the first load complete
                                    // (or the view model ends loading with no instruction).
                                    isLoadingState.value = false
                                }
                            }
                        }
                    },
                    update = { webView ->
                        webView.isVisible = isContentVisibleState.value
                        uiState.instructionHtml?.let { html ->
                            webView.loadDataWithBaseURL(
                                uiState.baseUrl,
                                html,
                                "text/html; charset=utf-8",
                                "UTF-8",
                                null,
                            )
                        }
                    },
                )
                // For example, while the request runs isLoading is true and the spinner shows.
                // Once HTML arrives, the spinner stays until the page finishes loading. If loading
                // ends with null HTML, both right-hand terms are false and the spinner disappears.
                if (isLoadingState.value && (uiState.isLoading || uiState.instructionHtml != null)) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }
        },
    )
}
