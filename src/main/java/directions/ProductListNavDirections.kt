package directions

import androidx.navigation.NavDirections
import app.navigation7.ActionToProductCategory
import com.renneno.ecommerce.data.api.models.BannerListing

/** The Categories page's way to a category's product listing (TaxonomyCategoryViewModel). */
object ProductListNavDirections {
    /** The listing of one category: by its path (the listing maps it to its filters), under its name. */
    fun actionCategories(BannerListings: BannerListing?, categoryPath: String?, categoryId: Int, categoryName: String?): NavDirections =
        ActionCategories(ActionToProductCategory(true, true, false, null, BannerListings, null, categoryName, null, categoryId), categoryPath)
}

/** action_to_product_category with the destination's categoryPath argument. */
data class ActionCategories(val action: ActionToProductCategory, val categoryPath: String?) : NavDirections {
    override val actionId: Int get() = action.actionId
    override val arguments get() = action.arguments.apply { putString("categoryPath", categoryPath) }
}
