package theme

/** The theme's colours under the names the event details' buttons take them by (AppColors' primary and on-primary). */
val PrimaryColor = AppColors.primary

val OnPrimaryColor = AppColors.onPrimary
