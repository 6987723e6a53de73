package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.RectangleShape
import theme.AppColors

/** A filled button that can be turned off (the order cancel screen's confirm). */
@Composable
fun TextButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    Button(
        onClick = onClick, modifier = modifier.height(48.dp), enabled = enabled, shape = RectangleShape,
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.black, contentColor = AppColors.white,
            disabledContainerColor = AppColors.grayEDEDED, disabledContentColor = AppColors.gray595959),
    ) { Text(text) }
}

/** The claim bank step's next button: a [TextButton] that can be turned off. */
@Composable
fun AppButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    TextButton(text, onClick, modifier, enabled)

/** A full-width filled button (the return info's my orders). */
@Composable
fun ActionButton(text: String, onClick: () -> Unit) = TextButton(text, onClick, Modifier.fillMaxWidth())
