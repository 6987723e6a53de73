package links

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/** The text's HTML links in [linkStyle], a tapped one handed to [onLinkClick] (declared nowhere in the first commit, written from its callers): [linkAnnotatedString]. */
fun String.asPagingFlow(onLinkClick: (String) -> Unit, linkStyle: SpanStyle): AnnotatedString =
    linkAnnotatedString(this, onLinkClick, linkStyle)
