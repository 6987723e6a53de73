package theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration

/** The app's ripple (declared nowhere in the first commit; written from the card preview's top bar). */
@OptIn(ExperimentalMaterial3Api::class)
object AppRipple {
    val configuration = RippleConfiguration(color = AppColors.textPrimary)
}
