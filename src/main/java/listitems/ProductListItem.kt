/*
 * Models the rows of a product page as a closed set of items, each carrying only the data its row
 * needs. Each subclass hands one fixed [Type] to the base constructor, so a row's type follows
 * from its class and is never passed by callers. Being data classes, two items of the same class
 * with equal data compare equal, which is what a list differ would go by.
 */
package listitems

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductResult
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.api.models.Review

/**
 * A row of the other version's product page (declared nowhere; written from its ProductAdapter): the row's data and
 * its [type], whose ordinal is the adapter's view type (0 the gallery ... 13 the charts, in the adapter's order).
 */
sealed class ProductListItem(val type: Type) {

    /**
     * The order of these constants is the contract: moving or inserting one shifts the ordinal of
     * every constant after it, e.g. a new constant before REVIEW turns REVIEW from 11 into 12.
     */
    enum class Type {
        GALLERY, HEADER, VIDEO, CONFIGURATOR, AVAILABILITY, AR_BUTTONS, DESCRIPTION, DETAILED_INFO, TECHNOLOGY,
        MINI_BANNER, TEXT_BANNER, REVIEW, CAROUSEL, CHART
    }

    /** The carousels other than the default (the bestsellers'), each titled by CarouselTitleMapper. */
    enum class CarouselType { COLLECTION, FREQUENTLY_BOUGHT_TOGETHER, RECENTLY_VIEWED }

    data class ProductItem(val product: Product) : ProductListItem(Type.GALLERY)
    /**
     * [variant] may be null, and [showPrice] travels with the row, so the same product can have a
     * header with or without its price.
     */
    data class ProductHeaderItem(val product: Product, val variant: ProductVariant?, val showPrice: Boolean) :
        ProductListItem(Type.HEADER)
    data class ProductVideoItem(val product: Product) : ProductListItem(Type.VIDEO)
    data class ProductConfiguratorItem(val product: Product) : ProductListItem(Type.CONFIGURATOR)
    data class ProductAvailabilityItem(val product: Product) : ProductListItem(Type.AVAILABILITY)
    data class ProductArButtonsItem(val product: Product, val hasFullConfigurator: Boolean, val showChangingRoom: Boolean) :
        ProductListItem(Type.AR_BUTTONS)
    data class ProductDescriptionItem(val product: Product) : ProductListItem(Type.DESCRIPTION)
    data class ProductDetailedInfoItem(val product: Product) : ProductListItem(Type.DETAILED_INFO)
    data class ProductTechnologyItem(val product: Product) : ProductListItem(Type.TECHNOLOGY)
    /**
     * Both banner rows hold two nullable containers; either may be null on its own.
     */
    data class ProductMiniBannerItem(val pageContainer: PageContainer?, val textBannerContainer: PageContainer?) :
        ProductListItem(Type.MINI_BANNER)
    data class ProductTextBannerItem(val pageContainer: PageContainer?, val miniBannerContainer: PageContainer?) :
        ProductListItem(Type.TEXT_BANNER)
    /**
     * The customer's own review and the latest review are each nullable independently, so the row
     * can have both, one or neither.
     */
    data class ProductReviewItem(val product: Product, val userReview: Review?, val latestReview: Review?) :
        ProductListItem(Type.REVIEW)
    /**
     * [carouselType] is nullable while CarouselType lists only the non-default carousels, so null
     * leaves the carousel unnamed.
     */
    data class ProductCarouselItem(val products: ProductResult, val carouselType: CarouselType?) :
        ProductListItem(Type.CAROUSEL)
    data class ProductChartItem(val product: Product) : ProductListItem(Type.CHART)
}
