package richtext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import app.base2.ProductInfoEvent
import app.base2.UrlLinkClicked

/** A string resource's HTML with its links in [linkStyle]; a tapped link goes to [onEvent] as UrlLinkClicked (written from its caller, the shipping info). */
fun linkedText(html: String, onEvent: (ProductInfoEvent) -> Unit, linkStyle: SpanStyle): AnnotatedString =
    AnnotatedString.fromHtml(html, TextLinkStyles(style = linkStyle)) { link ->
        (link as? LinkAnnotation.Url)?.let { onEvent(UrlLinkClicked(it.url)) }
    }
