/*
 * Describes a navigation to a product category listing, carrying the search origin, query link,
 * optional banner listing, path, title and category id. The argument bundle starts with the
 * navigation bar shown and the toolbar hidden, then adds each constructor value.
 * selectPromotionEventData is always null. hashCode and toString fold in the same fixed flags.
 */
package app.taxonomy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.analytics.models.SelectPromotionEventData
import com.renneno.ecommerce.data.api.models.BannerListing
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class ActionToProductCategory(
    val isFromSearch: Boolean,
    val queryLink: String?,
    val bannerListing: BannerListing?,
    val destinationPath: String?,
    val title: String?,
    val categoryId: Int
) : NavDirections {
    override val actionId = R.id.action_to_product_category
    override val arguments: Bundle
        get() = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", true, false).apply {
            putBoolean("isFromSearch", this@ActionToProductCategory.isFromSearch)
            putString("queryLink", this@ActionToProductCategory.queryLink)
            // A null bannerListing is stored as null under either kind of storage. If
            // BannerListing implements neither interface, the key is left out without an error.
            if (Parcelable::class.java.isAssignableFrom(BannerListing::class.java)) {
                putParcelable(
                    "bannerListing",
                    this@ActionToProductCategory.bannerListing as Parcelable?
                )
            } else {
                if (Serializable::class.java.isAssignableFrom(BannerListing::class.java)) {
                    putSerializable("bannerListing", this@ActionToProductCategory.bannerListing)
                }
            }
            putString("destinationPath", this@ActionToProductCategory.destinationPath)
            putString("title", this@ActionToProductCategory.title)
            // The class decides only which kind of key is written. The value stored under
            // selectPromotionEventData is always null.
            if (Parcelable::class.java.isAssignableFrom(SelectPromotionEventData::class.java)) {
                putParcelable("selectPromotionEventData", null)
            } else {
                if (Serializable::class.java.isAssignableFrom(SelectPromotionEventData::class.java)) {
                    putSerializable("selectPromotionEventData", null)
                }
            }
            putInt("categoryId", this@ActionToProductCategory.categoryId)
        }

    // Hash over all arguments, fixed ones included: showNavBar, showToolbar, ..., selectPromotionEventData, categoryId
    override fun hashCode(): Int {
        // The fixed true and false of showNavBar and showToolbar seed the hash, using Boolean's
        // standard codes 1231 and 1237, so the first two steps give 1231*31+1237 = 39398. Null
        // strings add 0, and the null selectPromotionEventData slot only multiplies.
        var result = true.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + isFromSearch.hashCode()
        result = result * 31 + (queryLink?.hashCode() ?: 0)
        result = result * 31 + (bannerListing?.hashCode() ?: 0)
        result = result * 31 + (destinationPath?.hashCode() ?: 0)
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31
        result = result * 31 + categoryId.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionToProductCategory(showNavBar=true, showToolbar=false, isFromSearch=" + isFromSearch +
            ", queryLink=" + queryLink + ", bannerListing=" + bannerListing +
            ", destinationPath=" + destinationPath + ", title=" + title +
            ", selectPromotionEventData=null, categoryId=" + categoryId + ")"
}
