package theme

import androidx.compose.ui.text.font.FontFamily

/** The personalization cards' label pill. */
val AppColors.LabelBackground get() = white

/** The text families under the names the personalization screen reads. */
object AppFonts {
    val Primary: FontFamily get() = AppTextStyles.primaryFontFamily
    val Secondary: FontFamily get() = AppTextStyles.secondaryFontFamily
    /** The ski jumping result's captions and figures. */
    val Label: FontFamily get() = AppTextStyles.primaryFontFamily
    val Display: FontFamily get() = AppTextStyles.secondaryFontFamily
}

/** An ambassador's name over their photo. */
val AppColors.Swatch2 get() = white
