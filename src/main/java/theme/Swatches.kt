package theme

import androidx.compose.ui.graphics.Color

// The colours of the order cancel screen: its accent (a picked reason), text, background and an unpicked reason's ring.
val Swatch1 = AppColors.blue0B24FB
val Swatch2 = AppColors.black
val Swatch3 = AppColors.white
val Swatch4 = Color(0xFFAAAFB3)
