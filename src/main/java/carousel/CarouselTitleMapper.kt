package carousel

import listitems.ProductListItem.CarouselType
import pl.com.renneno.ecommerce.R

/** A product page carousel's title (declared nowhere; written from ProductAdapter): the bestsellers' without a type. */
object CarouselTitleMapper {
    fun titleRes(type: CarouselType?): Int = when (type) {
        null -> R.string.product_page_bestsellers_title
        CarouselType.COLLECTION -> R.string.product_collection_title
        CarouselType.FREQUENTLY_BOUGHT_TOGETHER -> R.string.product_frequently_bought_together_title
        CarouselType.RECENTLY_VIEWED -> R.string.product_recently_viewed_title
    }
}
