/*
 * Adds a product listing's rows to a lazy grid when the grid scope is passed to this function
 * object. The constructor holds the listing data and click callbacks. Invoke reads them and gives
 * each row a content object wrapped in a composable lambda. Optional rows are added only when
 * their data is present. Product count, keys and content types all come from the same paging
 * items.
 */
package app.wrappers

import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.compose.lambda.SearchIntentGroupUiModel
import app.compose.lambda.SearchIntentUiModel
import bannerui.BannerContent
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingThumbnailMode
import countui.TotalCountContent
import lazygrid.LazyGridScope
import listingui.ListingLambda
import paging.LoadingState
import pagingcompose.LazyPagingItems
import pagingcompose.PagingContentType
import parcel.ProductHolder
import searchui.SearchIntentsLambda

/**
 * Builds the grid in a fixed order: optional banners, search intents, total count, products, then
 * the append footer.
 */
class ProductListingGridContent(
    private val miniBanner: PageContainer?,
    private val bigBannerImage: String?,
    private val searchIntents: SearchIntentGroupUiModel?,
    private val pagingItems: LazyPagingItems<ProductHolder>,
    private val onMiniBannerClick: () -> Unit,
    private val onBigBannerClick: () -> Unit,
    private val searchPhrase: String?,
    private val onSearchIntentClick: (SearchIntentUiModel) -> Unit,
    private val totalCount: Int,
    private val easterEgg: EasterEggUiModel?,
    private val isAnimationPlayed: Boolean,
    private val onProductClick: (Product) -> Unit,
    private val onProductAction: (Int, Int) -> Unit,
    private val onCategoryClick: (String) -> Unit,
    private val thumbnailMode: ProductListingThumbnailMode,
    private val onAnimationEnd: () -> Unit,
) : Function1<LazyGridScope, Unit> {
    /**
     * Runs once for each build of the grid's content. Rows appear in the order the item calls are
     * made, so reordering the calls reorders the screen.
     */
    override fun invoke(
        p1: LazyGridScope
    ) {
        val scope = p1
        // Nullable fields are copied to locals so the null checks below narrow them before use.
        val miniBanner = this.miniBanner
        if (miniBanner != null) {
            val span = ListingLambda(20)
            val content = BannerContent(18, miniBanner, onMiniBannerClick)
            // The row name goes in both the key and the content-type positions. Each fixed row is
            // added at most once per call, so these keys stay unique.
            scope.item("MiniBanner", span, "MiniBanner", ComposableLambdaImpl(-2115252687, true, content))
        }
        val bigBannerImage = this.bigBannerImage
        // A blank image string is treated like a missing one, so no empty big banner is shown.
        if (!bigBannerImage.isNullOrBlank()) {
            val span = ListingLambda(24)
            val content = BannerContent(19, bigBannerImage, onBigBannerClick)
            scope.item("BigBanner", span, "BigBanner", ComposableLambdaImpl(-1081453990, true, content))
        }
        val searchIntents = this.searchIntents
        if (searchIntents != null) {
            val span = ListingLambda(25)
            val content = SearchIntentsLambda(searchIntents, searchPhrase, onSearchIntentClick, 6)
            scope.item("SearchIntents", span, "SearchIntents", ComposableLambdaImpl(660387705, true, content))
        }
        val totalCountSpan = ListingLambda(26)
        val totalCountContent = TotalCountContent(totalCount, 4)
        // The total count row is always added, even when the count is zero.
        scope.item("TotalCount", totalCountSpan, "TotalCount", ComposableLambdaImpl(-228871316, true, totalCountContent))
        val pagingItems = this.pagingItems
        // The products call below uses this count, while the footer check reads itemCount again.
        val itemCount = pagingItems.itemCount
        val contentTypeSelector = ListingLambda(21)
        val contentType = PagingContentType(contentTypeSelector, pagingItems, 0)
        // Item keys come from the paging items, so cells keep their state when pages are appended.
        val key = PagingItemKey(pagingItems, 0)
        // One content object draws every product cell, so a changed callback here affects all of
        // them.
        val itemContent = ProductItemsContent(
            pagingItems, easterEgg, isAnimationPlayed, onProductClick, onProductAction, onCategoryClick, thumbnailMode, onAnimationEnd
        )
        LazyGridScope.items(scope, itemCount, key, contentType, ComposableLambdaImpl(162191717, true, itemContent), 2)
        // Footer shown while the next page is being appended.
        if (pagingItems.loadState.append is LoadingState && pagingItems.itemCount > 0) {
            // The footer needs both a loading append and at least one product, so an empty list
            // that is still appending shows no footer.
            scope.item("AppendLoading", ListingLambda(23), "AppendLoading", ComposableSingletons.appendLoading)
        }
    }
}
