package theme

import androidx.compose.ui.text.TextStyle

// The wishlist screen's names for the app's colours and text styles.
val Black = AppColors.black
val White = AppColors.white
val SecondaryText = AppColors.textSecondary
/** Discounted prices and the sold-out label. */
val Swatch22 = AppColors.redF60D45
/** The wishlist's background. */
val Swatch26 = AppColors.grayF9FAF9
val ProductNameTextStyle: TextStyle get() = AppTextStyles.body14
val PriceTextStyle: TextStyle get() = AppTextStyles.body14
val CaptionTextStyle: TextStyle get() = AppTextStyles.body12
