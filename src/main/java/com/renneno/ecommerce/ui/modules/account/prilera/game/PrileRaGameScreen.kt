/*
 * Hosts the ski jumping game's web page inside Compose. Messages from the page go to the view
 * model's onGameMessage, and a translucent white layer covers the page whenever the view model's
 * loading flow is true.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.game

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import app.minigame.MiniGameViewModel
import app.ui.webview.WebViewLambda

@Composable
fun PrileRaGameScreen(viewModel: MiniGameViewModel) {
    val loading by viewModel.loading.collectAsState()
    GameWebView(loading, viewModel::onGameMessage)
}

/** The game's page in a web view (WebViewLambda's game mode); a veil lies over it while the result is saved. */
@Composable
fun GameWebView(loading: Boolean, onMessage: (Any?) -> Unit) {
    // The page-load state is remembered here and handed to the web view, so it lives as long as
    // this composable rather than in the view model.
    val pageLoading = remember { mutableStateOf(true) }
    Box(Modifier.fillMaxSize()) {
        AndroidView(factory = { WebViewLambda(onMessage, pageLoading, 1).invoke(it) as android.view.View }, modifier = Modifier.fillMaxSize())
        if (loading) {
            Box(Modifier.fillMaxSize().background(Color.White.copy(alpha = 0.6f)))
        }
    }
}
