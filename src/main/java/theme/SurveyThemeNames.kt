package theme

// The names that the survey screens call the app's colours and text styles by.

val AppColors.White get() = white
val AppColors.Black get() = black
val AppTextStyles.headingPrimary get() = title16
val AppTextStyles.headingSecondary get() = title14
val AppTextStyles.bodyLarge get() = body16
val AppTextStyles.bodyMedium get() = body14
val AppTextStyles.codeText get() = body12
