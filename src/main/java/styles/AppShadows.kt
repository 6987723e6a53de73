package styles

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.unit.dp

/** The app's shadows. */
object AppShadows {
    /** Under a top bar: a soft grey shadow below it. */
    val TopBar = Shadow(radius = 4.dp, color = Color(0x33000000), offset = androidx.compose.ui.unit.DpOffset(0.dp, 2.dp))
}
