package app.taxonomy

import app.ui.pagecontainer.ProductCarouselItem
import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyItemType

/**
 * Taxonomy row of the large-carousel type wrapping one product carousel item.
 */
data class CarouselLarge(val item: ProductCarouselItem) : TaxonomyRow(TaxonomyItemType.CAROUSEL_LARGE)
