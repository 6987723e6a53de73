/*
 * Holds the navigation action to a product category listing. Every argument comes from a field and
 * none is fixed. The arguments Bundle copies each field under a key of the same name. The banner
 * listing and promotion event data are stored as Parcelable or Serializable, depending on their
 * class.
 */
package app.navigation7

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.analytics.models.SelectPromotionEventData
import com.renneno.ecommerce.data.api.models.BannerListing
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

data class ActionToProductCategory(
    val showNavBar: Boolean,
    val showToolbar: Boolean,
    val isFromSearch: Boolean,
    val queryLink: String?,
    val bannerListing: BannerListing?,
    val destinationPath: String?,
    val title: String?,
    val selectPromotionEventData: SelectPromotionEventData?,
    val categoryId: Int,
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_product_category

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("showNavBar", showNavBar)
        result.putBoolean("showToolbar", showToolbar)
        result.putBoolean("isFromSearch", isFromSearch)
        result.putString("queryLink", queryLink)
        // Both nullable objects are written this way, and a null value is still stored under its
        // key. If the class is neither Parcelable nor Serializable, the key is left out and no
        // error is raised.
        if (Parcelable::class.java.isAssignableFrom(BannerListing::class.java)) {
            result.putParcelable("bannerListing", bannerListing as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BannerListing::class.java)) {
            result.putSerializable("bannerListing", bannerListing as Serializable?)
        }
        result.putString("destinationPath", destinationPath)
        result.putString("title", title)
        if (Parcelable::class.java.isAssignableFrom(SelectPromotionEventData::class.java)) {
            result.putParcelable("selectPromotionEventData", selectPromotionEventData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SelectPromotionEventData::class.java)) {
            result.putSerializable("selectPromotionEventData", selectPromotionEventData as Serializable?)
        }
        // categoryId is a plain Int, so it is always present with a value. The string arguments
        // above may be stored as null.
        result.putInt("categoryId", categoryId)
        return result
    }
}
