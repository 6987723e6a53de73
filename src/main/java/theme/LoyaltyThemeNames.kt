package theme

// The names that the loyalty programme's screens call the app's colours and text styles by.

val AppColors.Swatch9 get() = gray444444
val AppTextStyles.buttonLarge get() = button12
val AppColors.Swatch20 get() = black
val AppTextStyles.boldFont get() = primaryFontFamily
