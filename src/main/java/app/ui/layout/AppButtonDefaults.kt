package app.ui.layout

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app's button defaults (declared nowhere; written from `app/guestorder/ComposeLambdaDispatcher`'s kinds 10 and 24,
 * which call them from Java with packed colours): its minimum height and its colours, 0 leaving a slot to the theme.
 */
object AppButtonDefaults {
    @JvmField val minHeight = 48f

    @JvmStatic
    @Composable
    fun colors(containerColor: Long, disabledContainerColor: Long, contentColor: Long, disabledContentColor: Long): AppButtonColors =
        AppButtonColors(ButtonDefaults.buttonColors(packed(containerColor), packed(contentColor), packed(disabledContainerColor), packed(disabledContentColor)))

    private fun packed(value: Long) = if (value == 0L) Color.Unspecified else Color(value.toULong())
}

/** The colours an `AppButton` is drawn in. */
class AppButtonColors(val colors: ButtonColors)
