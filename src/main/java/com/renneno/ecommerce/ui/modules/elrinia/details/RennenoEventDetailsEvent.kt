/*
 * Declares the events the event details screen sends and dispatches them on the view model.
 * Container events carry the tapped Identifiable and, optionally, an element index. onEvent finds
 * the matching container in the loaded event by id and hands it to onContainerClicked. When that
 * returns false, it falls back to the direction the query link navigator builds for the container.
 * Product events open the product card or go through addToCart, the top bar posts the event's
 * slug, and Retry refreshes. Navigation is posted as commands on the view model rather than
 * performed here.
 */
package com.renneno.ecommerce.ui.modules.elrinia.details

import androidx.lifecycle.viewModelScope
import app.events.ActionToDrasaRio
import app.events.AppStories
import app.events.CardActivation
import app.events.Counter
import app.events.DiscoverMore
import app.events.EliteActivationBanner
import app.events.FrameBanner
import app.events.GraphicTile
import app.events.GraphicTileCarousel
import app.events.GraphicTileSmall
import app.events.GraphicTileSmallSlider
import app.events.IconButton
import app.events.Identifiable
import app.events.ImageGallery
import app.events.InstagramFeed
import app.events.LabelButton
import app.events.LinkButton
import app.events.OutlinedButton
import app.events.PhoneNumber
import app.events.PhotoBannerMedium
import app.events.ProductsCarousel
import app.events.ProductsList
import app.events.RectangleBanner
import app.events.RennenoEventDetailsUiState
import app.events.RoundedBanner
import app.events.SolidButton
import app.events.SquareBanner
import app.events.StickerBanner
import app.events.Stylization
import app.events.TagsCarousel
import app.events.TextBanner
import app.events.TextBannerImage
import app.events.TextBannerSlim
import app.events.TitledCarousel
import app.events.UsefulInStore
import app.events.VideoBanner
import app.navigation7.ActionGlobalToProductCard
import app.navigation7.ActionGlobalToWebview
import com.renneno.ecommerce.data.api.models.Product

/**
 * What the event details screen sends (RennenoEventDetailsContent): a tap on a container's row or on one of its
 * elements, a product's, the top bar's (share the event) and the retry.
 */
sealed interface RennenoEventDetailsEvent {
    /** A products list's product: the product itself or its button. */
    enum class CarouselAction { ItemAction, ButtonAction }
}

/** The card activation's two actions. */
enum class EventType { Dismiss, HelpCenter }

/** A tap on the row of [item] (the container of its id), or on its element at [index]. */
sealed class ContainerEvent(val item: Identifiable, val index: Int? = null) : RennenoEventDetailsEvent

/**
 * Each subclass only fixes the item's type and whether an element index comes with the tap.
 * onEvent reads nothing from them but item.id and index.
 */
class graphicTileAction(item: GraphicTile) : ContainerEvent(item)
class graphicTileTileClick(item: GraphicTile) : ContainerEvent(item)
class DiscoverMoreClick(item: DiscoverMore, index: Int) : ContainerEvent(item, index)
class graphicTileCarouselItemAction(item: GraphicTileCarousel, index: Int) : ContainerEvent(item, index)
class graphicTileCarouselButtonAction(item: GraphicTileCarousel, index: Int) : ContainerEvent(item, index)
class TextBannerAction(item: TextBanner) : ContainerEvent(item)
class TextBannerImageAction(item: TextBannerImage) : ContainerEvent(item)
class TextBannerSlimAction(item: TextBannerSlim) : ContainerEvent(item)
class VideoBannerClick(item: VideoBanner) : ContainerEvent(item)
class GraphicTileSmallAction(item: GraphicTileSmall) : ContainerEvent(item)
class GraphicTileSmallSliderAction(item: GraphicTileSmallSlider, index: Int) : ContainerEvent(item, index)
class PhotoBannerMediumElementAction(item: PhotoBannerMedium) : ContainerEvent(item)
class PhotoBannerMediumAction(item: PhotoBannerMedium) : ContainerEvent(item)
class SquareBannerClick(item: SquareBanner) : ContainerEvent(item)
class TitledCarouselAction(item: TitledCarousel) : ContainerEvent(item)
class TitledCarouselItemAction(item: TitledCarousel, index: Int) : ContainerEvent(item, index)
class FrameBannerAction(item: FrameBanner) : ContainerEvent(item)
class ProductsCarouselBarClick(item: ProductsCarousel) : ContainerEvent(item)
class ProductCarouselBarClick(item: ProductsList) : ContainerEvent(item)
class RoundedBannerAction(item: RoundedBanner) : ContainerEvent(item)
class SolidButtonItemClick(item: SolidButton) : ContainerEvent(item)
class LabelButtonClick(item: LabelButton) : ContainerEvent(item)
class OutlinedButtonAction(item: OutlinedButton) : ContainerEvent(item)
class CounterClick(item: Counter) : ContainerEvent(item)
class InstagramFeedItemAction(item: InstagramFeed, index: Int) : ContainerEvent(item, index)
class IconButtonItemClick(item: IconButton) : ContainerEvent(item)
class LinkButtonItemClick(item: LinkButton) : ContainerEvent(item)
class ImageGalleryItemAction(item: ImageGallery, index: Int) : ContainerEvent(item, index)
class PhoneNumberItemAction(item: PhoneNumber) : ContainerEvent(item)
class StylizationItemAction(item: Stylization, index: Int) : ContainerEvent(item, index)
class AppStoriesAction(item: AppStories, index: Int) : ContainerEvent(item, index)
class UsefulInStoreClickAction(item: UsefulInStore, index: Int) : ContainerEvent(item, index)
class TagsCarouselAction(item: TagsCarousel, index: Int) : ContainerEvent(item, index)
class RectangleBannerAction(item: RectangleBanner) : ContainerEvent(item)
class EliteActivationBannerAction(item: EliteActivationBanner) : ContainerEvent(item)
class StickerBannerAction(item: StickerBanner) : ContainerEvent(item)
class CardActivationAction(item: CardActivation, val type: EventType) : ContainerEvent(item)

/**
 * Product events skip the container lookup because they carry the product itself.
 */
class ProductsCarouselItemClick(val product: Product) : RennenoEventDetailsEvent
class ProductsCarouselCartAdd(val product: Product) : RennenoEventDetailsEvent
class ProductCarouselItemAction(val product: Product, val action: RennenoEventDetailsEvent.CarouselAction) : RennenoEventDetailsEvent
/**
 * The whole UI state is carried so the slug is read from the state as it was at tap time.
 */
class TopBarClick(val state: RennenoEventDetailsUiState) : RennenoEventDetailsEvent
data object Retry : RennenoEventDetailsEvent

/**
 * A container's tap goes to [RennenoEventDetailsViewModel.onContainerClicked] (remind me, the calendar, the
 * kinds it handles, an element's address); one it leaves opens the container's link. A product opens its card,
 * its cart button adds its one variant or opens the size chooser; the top bar shares the event (its slug).
 */
fun RennenoEventDetailsViewModel.onEvent(event: RennenoEventDetailsEvent) {
    // Adding a RennenoEventDetailsEvent subtype means adding a branch here.
    when (event) {
        is ContainerEvent -> {
            // If no event is loaded, it has no containers, or none has the item's id, the tap is
            // dropped without effect. For example, an item with id 42 that no container has
            // returns here.
            val container = uiState.value.event?.containers?.find { it.id == event.item.id } ?: return
            // An index outside elements becomes a null element through getOrNull instead of
            // throwing, so the tap is handled as a tap on the container's row. A false result
            // means onContainerClicked did not take the tap.
            if (!onContainerClicked(container, event.index?.let { container.elements.getOrNull(it) })) {
                // The fallback passes openExternalUrl as the callback the navigator is given for
                // addresses.
                postCommand(queryLinkNavigator.getDirection(container, ::openExternalUrl))
            }
        }
        is ProductsCarouselItemClick -> openProduct(event.product)
        is ProductCarouselItemAction -> when (event.action) {
            // ItemAction takes the same path as ProductsCarouselItemClick and ButtonAction the
            // same as ProductsCarouselCartAdd, so both product widgets behave alike.
            RennenoEventDetailsEvent.CarouselAction.ItemAction -> openProduct(event.product)
            RennenoEventDetailsEvent.CarouselAction.ButtonAction -> addToCart(event.product)
        }
        is ProductsCarouselCartAdd -> addToCart(event.product)
        is TopBarClick -> event.state.event?.slug?.let { navigationEvents.postEvent(it) }
        // ResponseView offers this retry only when no event is loaded and nothing is loading.
        Retry -> refreshEvents()
    }
}

/**
 * A product without an id is sent as 0, alongside its sku. The third argument is always null here.
 */
private fun RennenoEventDetailsViewModel.openProduct(product: Product) =
    postCommand(ActionGlobalToProductCard(product.sku, product.id ?: 0, null))

/** One variant and no sizes: straight into the cart; else the size chooser, whose result comes back here. */
private fun RennenoEventDetailsViewModel.addToCart(product: Product) {
    val variants = product.variants
    // A direct add needs variants present, exactly one of them, and hasSizings explicitly false. A
    // null hasSizings, zero variants or two variants all go to the chooser instead.
    if (variants != null && variants.size == 1 && product.hasSizings == false) {
        // This runs in the view model's scope under the key product_add_to_cart. single() cannot
        // throw here, since the size was checked to be 1.
        launchInViewModelScope("product_add_to_cart", true) { addProductToCart(product, variants.single()) }
    } else {
        // A null variants list is swapped for an empty one in a copy, so the chooser never
        // receives null and the original product is left unchanged.
        postCommand(ActionToDrasaRio(product.copy(variants = variants ?: listOf())))
    }
}

/** An element's outside address opens in the web view. */
fun RennenoEventDetailsViewModel.openExternalUrl(url: String) = postCommand(ActionGlobalToWebview("", url, true, false))

/**
 * The toggle runs in viewModelScope, with failures routed to handleCoroutineException. onLoggedIn
 * is handed through to the use case.
 */
fun RennenoEventDetailsViewModel.onWishlistToggle(product: Product, onLoggedIn: () -> Unit) =
    toggleProductOnWisListUseCase(viewModelScope, ::handleCoroutineException, product, onLoggedIn)

/**
 * This looks the product up in the wishlist repository by id; a null result means it is not on the
 * wishlist.
 */
fun RennenoEventDetailsViewModel.isProductOnWishlist(product: Product): Boolean =
    wishlistRepository.findItemByProductId(product.id) != null
