package directions

import androidx.navigation.NavDirections
import app.navigation7.ActionToProductCategory
import com.renneno.ecommerce.data.api.models.BannerListing

/** The way to a product listing: a category's (TaxonomyCategoryViewModel), a search query's (the coupon details). */
object ProductListNavDirections {
    /** The listing of one category: by its path (the listing maps it to its filters), under its name. */
    fun actionCategories(BannerListings: BannerListing?, categoryPath: String?, categoryId: Int, categoryName: String?): NavDirections =
        ActionCategories(ActionToProductCategory(true, true, false, null, BannerListings, null, categoryName, null, categoryId), categoryPath)

    /** The listing of a search query (e.g. "allowed_skus=1&allowed_skus=2"), as a query link. */
    fun actionGlobalToProductList(searchQuery: String): NavDirections =
        ActionToProductCategory(true, true, false, searchQuery, null, null, null, null, 0)
}

/** action_to_product_category with the destination's categoryPath argument. */
data class ActionCategories(val action: ActionToProductCategory, val categoryPath: String?) : NavDirections {
    override val actionId: Int get() = action.actionId
    override val arguments get() = action.arguments.apply { putString("categoryPath", categoryPath) }
}
