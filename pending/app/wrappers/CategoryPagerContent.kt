/*
 * Renders one page of a category pager. The page index picks a category, toCategoryPage turns it
 * into a paging flow, and that flow is passed to ProductList together with the fixed banner,
 * search, thumbnail, easter-egg and callback settings. A ListingLambda callback is created once
 * and kept in the composer's remembered slot, so later recompositions reuse it instead of building
 * a new one.
 */
package app.wrappers

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.modules.product.listing.ProductList
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingThumbnailMode
import flow.Flow
import functions.ComposeFunction4
import listingui.ListingLambda
import pager.PagerScope
import runtime.Composer
import runtime.ComposerEmpty

class CategoryPagerContent(
    private val categories: List<CategoryUiModel>,
    private val toCategoryPage: (CategoryUiModel) -> Flow<*>,
    private val miniBanner: PageContainer?,
    private val searchPhrase: String?,
    private val thumbnailMode: ProductListingThumbnailMode,
    private val isAnimationPlayed: Boolean,
    private val easterEgg: EasterEggUiModel?,
    private val isFirstPage: Boolean,
    private val onSearchClick: () -> Unit,
    private val onFilterClick: () -> Unit,
    private val onSortClick: () -> Unit,
    private val onItemClick: (ColorCode) -> Unit,
    private val onProductClick: (Product) -> Unit,
    private val onProductAction: (Int, Int) -> Unit,
    private val onCategoryClick: (String) -> Unit,
) : ComposeFunction4<PagerScope, Int, Composer, Int, Unit> {

    override fun invoke(
        p1: PagerScope,
        p2: Int,
        p3: Composer,
        p4: Int,
    ) {
        val page: Int = p2
        val composer: Composer = p3
        // The page must be a valid index into categories, or this line throws.
        val category = categories[page]
        // toCategoryPage runs on every invocation for this page, and its result is not remembered
        // here.
        val pagingData = toCategoryPage(category)
        var rememberedCallback = composer.rememberedValue()
        // ComposerEmpty.value marks a slot that was never filled, so the ListingLambda is built
        // and stored only on the first pass.
        if (rememberedCallback === ComposerEmpty.value) {
            rememberedCallback = ListingLambda(22)
            composer.updateRememberedValue(rememberedCallback)
        }
        ProductList(
            pagingData,
            miniBanner,
            searchPhrase,
            thumbnailMode,
            isAnimationPlayed,
            easterEgg,
            null,
            null,
            isFirstPage,
            rememberedCallback as Function1<Any?, Unit>,
            onSearchClick,
            onFilterClick,
            onSortClick,
            onItemClick,
            onProductClick,
            onProductAction,
            onCategoryClick,
            composer,
            819462144
        )
    }

}
