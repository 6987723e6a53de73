/*
 * Draws an annotated text in the given style, with a colour behind it and padding inside that
 * colour.
 */
package app.ui.model

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

/** A text banner's content (written from ViewHolderComposablesKt's call): [text] in [style] on [highlightColor], inside [contentPadding]. */
@Composable
fun HighlightedText(
    text: AnnotatedString,
    style: TextStyle,
    highlightColor: Color,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    // The background comes before the padding, so the highlight also fills the padded area. With
    // the default empty PaddingValues, the colour hugs the text.
    Text(text = text, modifier = modifier.background(highlightColor).padding(contentPadding), style = style)
}
