package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

val ScreenBackgroundColor: Color get() = AppColors.background
val CardSectionBackgroundColor: Color get() = AppColors.surface
/** The top of the account header's gradient (dark, under white text). */
val HeaderBackgroundColor: Color get() = AppColors.navy161B45
val BodyTextStyle: TextStyle get() = AppTextStyles.body14
val ButtonTextStyle: TextStyle get() = AppTextStyles.button12.copy(fontWeight = FontWeight.SemiBold)
