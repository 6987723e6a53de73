package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** A text on its own background, as the video banner's title and subtitle (written from PageContainerComposeKt's calls). */
@Composable
fun LabelText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    textColor: Color = Color.Unspecified,
    contentPadding: PaddingValues = PaddingValues(),
) {
    Text(text, modifier.background(backgroundColor).padding(contentPadding), color = textColor, style = style)
}
