/*
 * Draws a Material 3 checkbox followed by its styled text in a vertically centred row.
 */
package checkbox

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import theme.AppColors
import theme.AppTextStyles

/** A checkbox with its text beside it; the box (enabled or not) tells onCheckedChange of a tap. */
@Composable
fun CheckboxText(
    checked: Boolean,
    onCheckedChange: () -> Unit,
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = AppTextStyles.body14,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // The new checked value is dropped: the caller only hears of a tap and must pass a new
        // checked value for the box to change.
        Checkbox(checked = checked, onCheckedChange = { onCheckedChange() }, enabled = enabled)
        // The text has no click handler, so only taps on the box itself toggle it.
        Text(text, color = AppColors.textPrimary, style = textStyle)
    }
}
