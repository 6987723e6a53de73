package theme

// The names that `app/ralveto/ItemContentLambda` calls the app's colours and fonts by: the "show all" tile's grey
// background and the ski jumping start's headline font.

val AppColors.Swatch17 get() = grayF2F2F2
val AppTextStyles.headlineFontFamily get() = secondaryFontFamily
