package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bhuvaneshw.pdf.a_2
import com.renneno.ecommerce.ui.modules.account.help.ScreenAppBar

/** The PDF screen: a top bar with the document's name and a back arrow, and the viewer showing the document at [path]. */
@Composable
fun PdfNavigationHandler(displayName: String, path: String, onBackPressed: () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        ScreenAppBar(displayName, true, onBackPressed, {}, Color.White, 4.dp, Color.Black)
        AndroidView(factory = { context -> a_2(context).apply { load(path) } }, modifier = Modifier.weight(1f).fillMaxWidth())
    }
}
