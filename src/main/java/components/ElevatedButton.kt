package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import theme.AppColors

/** A raised button with its [text] in [textStyle], the surrounding text style without one (written from its callers, the return info's sections and the blog's retry). */
@Composable
fun ElevatedButton(text: String, onClick: () -> Unit, shape: Shape, contentPadding: PaddingValues, textStyle: TextStyle = LocalTextStyle.current) =
    androidx.compose.material3.ElevatedButton(onClick, shape = shape, contentPadding = contentPadding,
        colors = ButtonDefaults.elevatedButtonColors(containerColor = AppColors.black, contentColor = AppColors.white)) { Text(text, style = textStyle) }

/** The same raised button filling [modifier], disabled until [enabled] (written from its caller, the return shipping method's NEXT). */
@Composable
fun ElevatedButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    androidx.compose.material3.ElevatedButton(onClick, modifier = modifier, enabled = enabled,
        colors = ButtonDefaults.elevatedButtonColors(containerColor = AppColors.black, contentColor = AppColors.white)) { Text(text) }
