package reviewitems

import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.Review

// The older reviews screen's list items (declared nowhere; written from its view model).

/** The product's gallery, first in the list; [onVideoHolderCreate] runs when its video row is made. */
data class ProductGalleryHolder(val images: Product, val onVideoHolderCreate: () -> Unit)

/** One review. */
data class ReviewItem(val review: Review)

/** The screen's event that a video row asks to keep its personalizing constraint. */
data class ReviewsLoadState(val personalizingVideoConstraint: Boolean)
