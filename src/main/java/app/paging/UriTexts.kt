package app.paging

import android.util.Log
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml

// A text banner's links (written from ViewHolderComposablesKt's calls).

/** Opens [uri]; an address that nothing on the device opens is logged, not thrown. */
fun UriHandler.safeOpenUri(uri: String) {
    try {
        openUri(uri)
    } catch (e: Exception) {
        Log.w("UriHandler", "Cannot open $uri", e)
    }
}

/** The text's HTML as styled text, its links in [linkStyle]; a tapped link goes to [onLinkClick] with its address. */
fun String.toLinkAnnotatedString(onLinkClick: (String) -> Unit, linkStyle: SpanStyle): AnnotatedString =
    AnnotatedString.fromHtml(this, TextLinkStyles(style = linkStyle)) { link ->
        (link as? LinkAnnotation.Url)?.let { onLinkClick(it.url) }
    }
