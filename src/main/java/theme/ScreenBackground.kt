package theme

import androidx.compose.ui.graphics.Color

/** The screens' background (the zoom gallery's). */
val ScreenBackground: Color get() = AppColors.ScreenBackground
