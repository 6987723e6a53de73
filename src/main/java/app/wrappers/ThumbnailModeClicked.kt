/*
 * Observable record wrapping a chosen thumbnail mode; its constructor and copy are internal.
 */
package app.wrappers

import com.renneno.ecommerce.ui.modules.product.listing.ProductListingThumbnailMode

@ConsistentCopyVisibility
data class ThumbnailModeClicked internal constructor(val mode: ProductListingThumbnailMode) :
    ObservableRecord
