package theme

import androidx.compose.ui.graphics.Color

// The colours and fonts that the ski jumping ranking calls by name (no file gives them: plain values).

val BlueGray = Color(0xFF11193E)
val CustomBlue = Color(0xFF0B24FB)
val IconTint = Color(0xFF11193E)
val Gray = Color(0xFFD9D9D9)
val CardBackground = Color(0xFFFFFFFF)
val FirstPlaceGradientStart = Color(0xFFFFD700)
val FirstPlaceGradientEnd = Color(0xFFFFB300)
val SecondPlaceGradientStart = Color(0xFFE0E0E0)
val SecondPlaceGradientEnd = Color(0xFFA8A8A8)
val ThirdPlaceGradientStart = Color(0xFFE0A060)
val ThirdPlaceGradientEnd = Color(0xFFB06A2C)
val BodyFontFamily = AppTextStyles.primaryFontFamily
val HeadlineFontFamily = AppTextStyles.secondaryFontFamily
