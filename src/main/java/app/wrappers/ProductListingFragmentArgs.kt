/*
 * Holds the arguments of the product listing screen and rebuilds them from a navigation Bundle.
 * fromBundle reads each key only when it is present and otherwise uses the same default as the
 * constructor. For example, a Bundle with just categoryId=5 yields showNavBar true, showToolbar
 * false, categoryId 5, isFromSearch false and every nullable field null. Two object fields are
 * read as Parcelable or Serializable values, which is why the class loader is set first.
 */
package app.wrappers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs as NavigationArgs
import com.renneno.ecommerce.analytics.models.SelectPromotionEventData
import com.renneno.ecommerce.data.api.models.BannerListing
import java.io.Serializable

public data class ProductListingFragmentArgs(
  public val showNavBar: Boolean = true,
  public val showToolbar: Boolean = false,
  public val queryLink: String? = null,
  public val categoryId: Int = 0,
  public val defaultSortBy: String? = null,
  public val defaultSortDirection: String? = null,
  public val bannerListing: BannerListing? = null,
  public val title: String? = null,
  public val categoryPath: String? = null,
  public val isDeeplink: String? = null,
  public val destinationPath: String? = null,
  public val topProductId: String? = null,
  public val selectPromotionEventData: SelectPromotionEventData? = null,
  public val isFromSearch: Boolean = false,
) : NavigationArgs {
  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): ProductListingFragmentArgs {
      // Lets Parcelable values such as bannerListing be recreated with this app's classes when the
      // get calls below unparcel the Bundle.
      bundle.classLoader = ProductListingFragmentArgs::class.java.classLoader
      val __showNavBar : Boolean
      // showNavBar is the only flag that defaults to true when its key is missing.
      if (bundle.containsKey("showNavBar")) {
        __showNavBar = bundle.getBoolean("showNavBar")
      } else {
        __showNavBar = true
      }
      val __showToolbar : Boolean
      if (bundle.containsKey("showToolbar")) {
        __showToolbar = bundle.getBoolean("showToolbar")
      } else {
        __showToolbar = false
      }
      val __queryLink : String?
      if (bundle.containsKey("queryLink")) {
        // A key that is present but holds null yields null, the same as a missing key.
        __queryLink = bundle.getString("queryLink")
      } else {
        __queryLink = null
      }
      val __categoryId : Int
      if (bundle.containsKey("categoryId")) {
        // getInt gives 0 for a stored value that is not an Int, which matches the missing-key
        // default.
        __categoryId = bundle.getInt("categoryId")
      } else {
        __categoryId = 0
      }
      val __defaultSortBy : String?
      if (bundle.containsKey("defaultSortBy")) {
        __defaultSortBy = bundle.getString("defaultSortBy")
      } else {
        __defaultSortBy = null
      }
      val __defaultSortDirection : String?
      if (bundle.containsKey("defaultSortDirection")) {
        __defaultSortDirection = bundle.getString("defaultSortDirection")
      } else {
        __defaultSortDirection = null
      }
      val __bannerListing : BannerListing?
      if (bundle.containsKey("bannerListing")) {
        // The check is on the declared class, so it passes or fails the same way for every Bundle.
        // A stored value of another type makes the cast below throw ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(BannerListing::class.java) ||
            Serializable::class.java.isAssignableFrom(BannerListing::class.java)) {
          __bannerListing = bundle.get("bannerListing") as BannerListing?
        } else {
          throw UnsupportedOperationException(BannerListing::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __bannerListing = null
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      val __categoryPath : String?
      if (bundle.containsKey("categoryPath")) {
        __categoryPath = bundle.getString("categoryPath")
      } else {
        __categoryPath = null
      }
      val __isDeeplink : String?
      if (bundle.containsKey("isDeeplink")) {
        __isDeeplink = bundle.getString("isDeeplink")
      } else {
        __isDeeplink = null
      }
      val __destinationPath : String?
      if (bundle.containsKey("destinationPath")) {
        __destinationPath = bundle.getString("destinationPath")
      } else {
        __destinationPath = null
      }
      val __topProductId : String?
      if (bundle.containsKey("topProductId")) {
        __topProductId = bundle.getString("topProductId")
      } else {
        __topProductId = null
      }
      val __selectPromotionEventData : SelectPromotionEventData?
      if (bundle.containsKey("selectPromotionEventData")) {
        // Same class check as for bannerListing; a missing key leaves the field null instead of
        // failing.
        if (Parcelable::class.java.isAssignableFrom(SelectPromotionEventData::class.java) ||
            Serializable::class.java.isAssignableFrom(SelectPromotionEventData::class.java)) {
          __selectPromotionEventData =
              bundle.get("selectPromotionEventData") as SelectPromotionEventData?
        } else {
          throw UnsupportedOperationException(SelectPromotionEventData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __selectPromotionEventData = null
      }
      val __isFromSearch : Boolean
      if (bundle.containsKey("isFromSearch")) {
        // Defaults to false, so a caller that omits the key is treated as not coming from search.
        __isFromSearch = bundle.getBoolean("isFromSearch")
      } else {
        __isFromSearch = false
      }
      // Named arguments keep each value tied to its field regardless of declaration order.
      return ProductListingFragmentArgs(
          showNavBar = __showNavBar,
          showToolbar = __showToolbar,
          queryLink = __queryLink,
          categoryId = __categoryId,
          defaultSortBy = __defaultSortBy,
          defaultSortDirection = __defaultSortDirection,
          bannerListing = __bannerListing,
          title = __title,
          categoryPath = __categoryPath,
          isDeeplink = __isDeeplink,
          destinationPath = __destinationPath,
          topProductId = __topProductId,
          selectPromotionEventData = __selectPromotionEventData,
          isFromSearch = __isFromSearch,
          )
    }
  }
}
