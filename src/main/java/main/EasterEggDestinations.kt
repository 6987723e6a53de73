package main

import pl.com.renneno.ecommerce.R

/** The screens over which MainActivity shows the easter egg's toast: the dashboard and the product listing (the egg's categories and listing position point there). */
val easterEggDestinationIds = setOf(R.id.dashboard_fragment, R.id.product_listing_fragment)
