package theme

// The gift card locator's names for the app's colours.
/** The tabs' and cards' surface. */
val SurfaceColor = AppColors.white
/** The tabs' text. */
val OnSurfaceColor = AppColors.black
/** The store list's background. */
val ListBackgroundColor = AppColors.grayF9FAF9
