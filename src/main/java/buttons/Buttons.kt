/*
 * Compose buttons sharing a 56dp height and a label16 text style by default: a filled primary
 * button, an outlined secondary button with a 1dp border, and a chooser between them. The primary
 * button lets the caller override colours, shape, padding, text style and enabled state. The
 * secondary button takes only colours, with its square shape and label style fixed. Both add their
 * height after the caller's modifier.
 */
package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTextStyles

/** The filled, square-cornered 56dp call-to-action button. */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppColors.textPrimary,
    contentColor: Color = AppColors.background,
    shape: Shape = RectangleShape,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    textStyle: TextStyle = AppTextStyles.label16,
    enabled: Boolean = true,
) {
    // Only enabled colours are passed to buttonColors, so a disabled button takes Material's
    // default disabled colours.
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.height(56.dp),
        shape = shape,
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = contentColor),
        contentPadding = contentPadding,
    ) {
        Text(text = text, style = textStyle)
    }
}

/** The outlined counterpart of [PrimaryButton]: a 1dp border around the label. */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    borderColor: Color = AppColors.textPrimary,
    contentColor: Color = AppColors.textPrimary,
) {
    // There is no enabled parameter here, so the outlined button can always be clicked.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(56.dp),
        shape = RectangleShape,
        border = BorderStroke(1.dp, borderColor),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = backgroundColor, contentColor = contentColor),
    ) {
        Text(text = text, style = AppTextStyles.label16)
    }
}

/** A [PrimaryButton] when [isPrimary], else a [SecondaryButton], in their default colours. */
@Composable
fun AppButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, isPrimary: Boolean = false) {
    // isPrimary defaults to false, so the outlined look is the default. Only text, click and
    // modifier are forwarded, so both variants use their default colours.
    if (isPrimary) PrimaryButton(text, onClick, modifier) else SecondaryButton(text, onClick, modifier)
}
