package navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDirections
import app.core.DeeplinkResolver
import app.cart5.AppPreferences
import app.core.RegionConfig
import app.navigation7.ActionToProductCategory
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.models.BannerListing
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageElement
import com.renneno.ecommerce.data.api.models.RenneNoStore

/** Turns a container's query link into a screen to open; the dashboard's popup use case holds it. */
class QueryLinkNavigator(
    private val preferences: AppPreferences,
    private val analytics: Analytics,
    private val configManager: RegionConfig,
) {
    /** A container's link (DashboardCategoryViewModel): an outside address goes to [openUrl], a query link opens its products. */
    fun getDirection(container: PageContainer, openUrl: (String) -> Unit): NavDirections? {
        container.externalUrl?.let { openUrl(it); return null }
        return container.queryLink?.let { place(it) ?: ActionToProductCategory(true, true, false, it, container.bannerListing, null, container.title, null, 0) }
    }

    /** A link that names a place (an address: `app://pl.com.renneno.ecommerce/notification/place/coupons`, the blog's `https://host/notification/place/blog`, as the graph's deep links and the inbox's, stickers' and scratch coupons' links name them) goes to the graph as DeeplinkResolver maps it (a guest's coupons to the login); a query link (no scheme) is none. */
    private fun place(link: String): NavDirections? = if ("://" in link) DeeplinkResolver(preferences).resolveDeeplink(Uri.parse(link))?.let(::PlaceLink) else null

    /** A container's link (the event details' ScreenEventHandler): its photo link if set (an upsell's is swapped in there), else its own, as [getDirection]. */
    fun createLink(container: PageContainer, openUrl: (String) -> Unit): NavDirections? =
        getDirection(container.photoQueryLink?.let { container.copy(queryLink = it) } ?: container, openUrl)

    /** An element's link: its outside address goes to [openUrl], else its photo link or query link (the container's if it has none) opens its products. */
    @Suppress("UNUSED_PARAMETER")
    fun createElementLink(container: PageContainer, element: PageElement, openUrl: (String) -> Unit, showArrow: Boolean): NavDirections? {
        element.externalUrl?.let { openUrl(it); return null }
        return (element.photoQueryLink ?: element.queryLink ?: container.queryLink)?.let { place(it) ?: ActionToProductCategory(true, true, false, it, container.bannerListing, null, element.title ?: container.title, null, 0) }
    }

    /** The command of a query link, and no error: a place's link leads to its screen, any other to its products. */
    fun resolveQueryLink(queryLink: String): Pair<NavDirections?, String?> = resolveCommand(queryLink) to null

    /** An element's query link (TaxonomyCategoryViewModel): the products it names. */
    fun resolveCommand(queryLink: String): NavDirections = place(queryLink) ?: ActionToProductCategory(true, true, false, queryLink, null, null, null, null, 0)

    /** "Products in store": the products of the user's favourite stores; none chosen, no screen. */
    fun getSeeInStoreDirection(stores: List<RenneNoStore>): NavDirections? =
        stores.takeIf { it.isNotEmpty() }?.let { favourites ->
            val link = favourites.joinToString("&") { "storeNumber[]=${it.wmsId}" }
            ActionToProductCategory(true, true, false, link, null, null, null, null, 0)
        }

    /** A listing's banner (the listing's BannerClicked): its own listing, under the banner; none without a link. */
    fun navigateToBannerListing(banner: BannerListing): NavDirections? =
        banner.queryLink?.let { ActionToProductCategory(true, true, false, it, banner, null, null, null, 0) }
}

/** A deep link of the main graph, which `navigateSafe` hands to the graph (`NavController.navigate(Uri)`). */
class PlaceLink(val uri: Uri) : NavDirections {
    override val actionId: Int get() = 0
    override val arguments: Bundle get() = Bundle()
}
