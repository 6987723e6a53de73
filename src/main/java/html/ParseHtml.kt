package html

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.fromHtml

/**
 * The text's HTML as styled text (written from its callers); with [onLinkClick], a link's tap hands its address to it
 * instead of opening it.
 */
fun parseHtml(text: String, onLinkClick: ((String) -> Unit)? = null): AnnotatedString =
    AnnotatedString.fromHtml(text, linkInteractionListener = onLinkClick?.let { click ->
        { link -> (link as? LinkAnnotation.Url)?.let { click(it.url) } }
    })
