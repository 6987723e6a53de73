package labels

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

/** A heading set off from the screen: its text inside the given padding, in one colour and style. */
@Composable
fun HighlightedText(
    text: AnnotatedString,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    maxLines: Int = Int.MAX_VALUE,
) {
    Text(text = text, modifier = modifier.padding(contentPadding), color = color, style = style, maxLines = maxLines)
}
