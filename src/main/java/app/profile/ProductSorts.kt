package app.profile

import profile.ProfileEvent

// The profile screen's events (the screen sends them under these names): reload, then the rows.

/** Reloads the screen. */
object ProductSortNewest : ProfileEvent

/** The e-mail change row. */
object ProductSortPrice : ProfileEvent

/** The password change row. */
object ProductSortPopularity : ProfileEvent

/** The delete account row. */
object ProductSortDiscount : ProfileEvent

/** The addresses row. */
object ProductSortRating : ProfileEvent
