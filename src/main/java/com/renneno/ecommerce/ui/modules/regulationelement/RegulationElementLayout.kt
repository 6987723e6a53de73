package com.renneno.ecommerce.ui.modules.regulationelement

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.util.PdfState
import com.bhuvaneshw.pdf.a_2
import com.renneno.ecommerce.ui.modules.account.help.ScreenAppBar

/** The screen's top bar: back and the regulation's title, which is left out while it loads. */
@Composable
internal fun LoadableTopBar(title: String, isLoading: Boolean, onNavigateToSource: () -> Unit) {
    ScreenAppBar(if (isLoading) "" else title, true, onNavigateToSource, {}, Color.White, 4.dp, Color.Black)
}

/** The screen's body: [content], with a spinner over it while it loads (the content is drawn all along, as its own load ends the loading). */
@Composable
internal fun LoadableContent(isLoading: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier.fillMaxSize()) {
        content()
        if (isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}

/** The PDF viewer showing the document of [state]; [onLoadComplete] gets the page count once it is shown. */
@Composable
internal fun PdfView(state: PdfState, onLoadComplete: (Int) -> Unit) {
    AndroidView(modifier = Modifier.fillMaxSize(), factory = { context -> a_2(context).apply { load(state.url, onLoadComplete) } })
}
