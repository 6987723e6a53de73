package buttons

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.AppTextStyles

/** A borderless button of one label in [textColor] (written from its callers). */
@Composable
fun TextButtonContent(content: String, modifier: Modifier = Modifier, onClick: () -> Unit, textColor: Color) {
    TextButton(onClick = onClick, modifier = modifier) { Text(content, color = textColor, style = AppTextStyles.label16) }
}
