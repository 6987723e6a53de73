package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTextStyles

/** The account screens' form of [AppButton]: a filled button of the given shape, colours ([backgroundColor] or [containerColor]), text style and padding; [isOutlined] draws a frame in the content colour. */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    shape: Shape,
    modifier: Modifier = Modifier,
    containerColor: Color = AppColors.textPrimary,
    contentColor: Color = AppColors.white,
    textStyle: TextStyle = AppTextStyles.label14,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    isPrimary: Boolean = true,
    backgroundColor: Color = containerColor,
    isOutlined: Boolean = false,
) = Button(
    onClick = onClick,
    modifier = modifier,
    shape = shape,
    colors = if (isPrimary) ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = contentColor)
    else ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = backgroundColor),
    contentPadding = contentPadding,
    border = if (isOutlined) BorderStroke(1.dp, contentColor) else null,
) { Text(text = text, style = textStyle) }

/** A filled button with rounded corners (the account's info cards). */
@Composable
fun RoundedButton(
    text: String,
    onClick: () -> Unit,
    containerColor: Color,
    contentColor: Color,
    shape: Shape,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
) = AppButton(text, onClick, shape, modifier, containerColor, contentColor, AppTextStyles.label14, contentPadding)
