package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A filled button in the given colours (the avatar dialog's save). */
@Composable
fun AppButton(text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, containerColor: Color, contentColor: Color) =
    Button(onClick, modifier.height(48.dp), enabled,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor)) { Text(text) }

/** An outlined button in the given shape and colours (the avatar dialog's add). */
@Composable
fun AppOutlinedButton(
    text: String, onClick: () -> Unit, modifier: Modifier, shape: Shape, containerColor: Color, contentColor: Color,
    textStyle: TextStyle, contentPadding: PaddingValues,
) = OutlinedButton(onClick, modifier, shape = shape, border = BorderStroke(1.dp, contentColor), contentPadding = contentPadding,
    colors = ButtonDefaults.outlinedButtonColors(containerColor = containerColor, contentColor = contentColor)) { Text(text, style = textStyle) }

/** A text-only button in the given colours (the avatar dialog's cancel). */
@Composable
fun AppTextButton(text: String, onClick: () -> Unit, modifier: Modifier, containerColor: Color, contentColor: Color) =
    TextButton(onClick, modifier, colors = ButtonDefaults.textButtonColors(containerColor = containerColor, contentColor = contentColor)) { Text(text) }

/** A full-width button of the push agreement sheet: filled (white on the black sheet) or outlined in white. */
@Composable
fun AppButton(text: String, onClick: () -> Unit, modifier: Modifier, filled: Boolean, shape: Shape = RectangleShape) =
    if (filled) AppButton(text, onClick, modifier, true, Color.White, Color.Black)
    else AppOutlinedButton(text, onClick, modifier.height(48.dp), shape, Color.Transparent, Color.White, TextStyle.Default, ButtonDefaults.ContentPadding)
