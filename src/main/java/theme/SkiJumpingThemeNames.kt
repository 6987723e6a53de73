package theme

import androidx.compose.ui.graphics.Color

// The names that the ski jumping screens call the app's colours and text styles by.

val AppColors.Swatch22 get() = navy11193E
val AppColors.Swatch31 get() = blue0B24FB
val AppColors.Swatch34 get() = navy161B45
val AppColors.GradientStart get() = Color(0x000B24FB)
val AppColors.ModesGradientStart get() = blue253EFE
val AppColors.ModesGradientEnd get() = navy11193E
val AppColors.onBackground get() = textPrimary
val AppTextStyles.fontFamily get() = primaryFontFamily
val AppTextStyles.headlineFont get() = secondaryFontFamily
val AppTextStyles.bodyFont get() = primaryFontFamily
val AppTextStyles.buttonSmall get() = button12
val AppTextStyles.defaultLineHeightStyle get() = lineHeightStyle
