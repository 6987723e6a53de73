package navigation

/** The favourite showroom menu's "Favourite showroom" (written from its call): the event that asks for the favourite showrooms. */
data class NavigateToFavShowrooms(val showNavBar: Boolean, val showToolbar: Boolean)

/** The favourite showroom menu's "Find a showroom" (written from its call): the event that asks for the showroom search, and from where. */
data class NavigateToShowroomSearch(val fromWishListOrCart: Boolean, val fromMenu: Boolean)
