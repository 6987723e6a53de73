package productlisting

import androidx.paging.CombinedLoadStates
import app.wrappers.CategoryUiModel
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.SearchIntentItem
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingThumbnailMode

/** What the listing's screen asks of its view model (declared nowhere; written from the handler's branches). */
sealed interface ProductListingEvent {
    data class ProductClicked(val product: Product) : ProductListingEvent
    data object SortClicked : ProductListingEvent
    data class ThumbnailModeClicked(val mode: ProductListingThumbnailMode) : ProductListingEvent
    data object ScreenStarted : ProductListingEvent
    data class CategorySelected(val category: CategoryUiModel) : ProductListingEvent
    data object MiniBannerClicked : ProductListingEvent
    data object SelectedCategoryRequested : ProductListingEvent
    data object EasterEggPlayed : ProductListingEvent
    data object BannerClicked : ProductListingEvent
    data class SearchPhraseChanged(val phrase: String) : ProductListingEvent
    data class SearchIntentClicked(val intent: SearchIntentItem) : ProductListingEvent
    data class PagingLoadStateChanged(val loadStates: CombinedLoadStates) : ProductListingEvent
    data object SearchPhraseCleared : ProductListingEvent
    data object SearchPhraseSubmitted : ProductListingEvent
}

/** The listing shown again for a category: asks no screen of the build. */
class ProductsScreenOpened
