/*
 * Reports whether a products page carries a non-null banner.
 */
package com.renneno.ecommerce.ui.modules.productcategory

import catalog.ProductsPage

internal fun hasBannerData(bannerListing: ProductsPage): Boolean = bannerListing.banner != null
