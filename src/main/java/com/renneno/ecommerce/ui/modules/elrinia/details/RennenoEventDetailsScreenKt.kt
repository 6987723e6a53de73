/*
 * Shows the event details screen: a Compose Scaffold with a top bar over a scrolling list of mixed
 * content blocks taken from the view model's UI state. RennenoEventDetailsScreen collects that
 * state and passes it, with the view model's event, wishlist-toggle and wishlist-query functions,
 * to RennenoEventDetailsContent, which keeps no state of its own. The content wraps the list in
 * ResponseView, whose retry sends Retry, and draws each entry of res.containers through
 * RennenoEventItem. That function picks one renderer by the entry's runtime type and turns the
 * renderer's callbacks into RennenoEventDetailsEvent values sent up through onEvent.
 */
package com.renneno.ecommerce.ui.modules.elrinia.details

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.core.PlayerFactory
import app.events.Avatar
import app.events.Counter
import app.events.DiscoverMore
import app.events.EliteActivationBanner
import app.events.RennenoEventDetailsUiState
import app.events.FrameBanner
import app.events.GraphicTile
import app.events.GraphicTileCarousel
import app.events.GraphicTileSmall
import app.events.GraphicTileSmallSlider
import app.events.Header
import app.events.IconButton
import app.events.Identifiable
import app.events.ImageGallery
import app.events.InstagramFeed
import app.events.LabelButton
import app.events.LinkButton
import app.events.Margin
import app.events.OutlinedButton
import app.events.PhoneNumber
import app.events.PhotoBannerMedium
import app.events.ProductsCarousel
import app.events.ProductsList
import app.events.QrBanner
import app.events.RectangleBanner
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
import app.events.CardActivation
import app.events.AppStories
import components.renderAvatar
import components.renderCardActivation
import components.renderCounter
import components.renderEliteActivationBanner
import components.renderGraphicTile
import components.renderGraphicTileCarousel
import components.renderHeader
import components.renderIconButton
import components.renderImageGallery
import components.renderInstagramFeed
import components.renderMargin
import components.renderOutlinedButton
import components.renderPhoneNumber
import components.renderQrBanner
import components.renderRectangleBanner
import components.renderRoundedBanner
import components.renderSolidButton
import components.renderStickerBanner
import components.renderTagsCarousel
import components.renderTextButton
import components.renderUsefulInStore
import components.renderVideoItem
import app.ui.support.LazyItemProvider
import stories.renderAppStories
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.common.viewholders.renderDiscoverMore
import com.renneno.ecommerce.ui.common.viewholders.FrameBannerContent
import com.renneno.ecommerce.ui.common.viewholders.GraphicTileSmallContent
import com.renneno.ecommerce.ui.common.viewholders.GraphicTileSmallSliderContent
import com.renneno.ecommerce.ui.common.viewholders.PhotoBannerMediumContent
import com.renneno.ecommerce.ui.common.viewholders.ProductsCarouselContent
import com.renneno.ecommerce.ui.common.viewholders.ProductCarouselLazy
import com.renneno.ecommerce.ui.common.viewholders.SquareBannerContent
import com.renneno.ecommerce.ui.common.viewholders.renderStylization
import com.renneno.ecommerce.ui.common.viewholders.TextBannerCompose
import com.renneno.ecommerce.ui.common.viewholders.TextBannerImageContent
import com.renneno.ecommerce.ui.common.viewholders.TextBannerSlimContent
import com.renneno.ecommerce.ui.common.viewholders.TitledCarouselContent

/**
 * Ties the screen to its view model, which supplies both the state and every handler. The
 * PlayerFactory is not used here. It is forwarded unchanged to the video banner, graphic tile
 * carousel, Instagram feed and image gallery renderers.
 */
@Composable
fun RennenoEventDetailsScreen(viewModel: RennenoEventDetailsViewModel, exoPlayerHelper: PlayerFactory) {
    // No initial value is given, which the library allows only for a StateFlow, so the first
    // composition already shows the flow's current value. Collection runs only while the lifecycle
    // is at least STARTED. Values emitted while the screen is in the background are drawn when it
    // returns, not while it is hidden.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The content takes state and callbacks rather than the view model, so it can be driven with
    // any RennenoEventDetailsUiState and stub lambdas.
    RennenoEventDetailsContent(
        uiState = state,
        onEvent = viewModel::onEvent,
        onWishlistToggle = viewModel::onWishlistToggle,
        isProductOnWishlist = viewModel::isProductOnWishlist,
        exoPlayerHelper = exoPlayerHelper,
    )
}

/**
 * Stateless body of the screen. onWishlistToggle takes the product and a callback to run
 * afterwards, and every renderer below passes an empty callback. isProductOnWishlist is passed
 * unchanged to the product carousel and product list renderers.
 */
@Composable
fun RennenoEventDetailsContent(
    uiState: RennenoEventDetailsUiState,
    exoPlayerHelper: PlayerFactory,
    onEvent: (RennenoEventDetailsEvent) -> Unit,
    onWishlistToggle: (Product, () -> Unit) -> Unit,
    isProductOnWishlist: (Product) -> Boolean,
) {
    // The top bar is given no model. A click sends TopBarClick with the current uiState,
    // whatever its state, so the handler may receive it while it is still loading or after it has
    // failed. The Scaffold's contentPadding is applied to ResponseView so the list starts below
    // the top bar. The list's bottom padding of scrollFooterOffset lets the last item scroll clear
    // of the footer area.
    Scaffold(
        topBar = {
            TopBar(
                model = null,
                onItemClick = { onEvent(TopBarClick(uiState)) },
            )
        },
    ) { contentPadding ->
        ResponseView(
            responseModel = uiState,
            onRetry = { onEvent(Retry) },
            modifier = Modifier.padding(contentPadding),
        ) { res ->
            DynamicList(
                modifier = Modifier.fillMaxSize(),
                model = res.containers,
                contentPadding = PaddingValues(bottom = RennenoTheme.dimens.scrollFooterOffset),
            ) {
                // LocalLazyItemProvider.current is read here, inside the list's item lambda, so it
                // resolves to whatever the nearest provider of that composition local supplies at
                // this point in the tree. RennenoEventItem uses it only for itemWidthFraction: 1f
                // for the graphic tile carousel and 0.75f for the frame banner.
                RennenoEventItem(
                    itemProvider = LocalLazyItemProvider.current,
                    item = it,
                    onEvent = onEvent,
                    onWishlistToggle = onWishlistToggle,
                    isProductOnWishlist = isProductOnWishlist,
                    exoPlayerHelper = exoPlayerHelper,
                )
            }
        }
    }
}

/**
 * The when is the whole expression body and has no else branch, so the compiler requires it to
 * cover every subtype of Identifiable. A new block type will not build until it gets a branch
 * here. Header, Avatar, QrBanner and Margin get no callback and so send no events, and Margin
 * reads item.color instead of a model. For the slider and the titled carousel, the index comes
 * from elements.indexOf(it), which gives the first equal element or -1. With elements [a, b, a], a
 * click on the third sends index 0.
 */
@Composable
fun RennenoEventItem(
    itemProvider: LazyItemProvider,
    item: Identifiable,
    onEvent: (RennenoEventDetailsEvent) -> Unit,
    onWishlistToggle: (Product, () -> Unit) -> Unit,
    isProductOnWishlist: (Product) -> Boolean,
    exoPlayerHelper: PlayerFactory,
): Unit =
    when (item) {
        is GraphicTile -> renderGraphicTile(
            item.model,
            { onEvent(graphicTileAction(item)) },
            { onEvent(graphicTileTileClick(item)) },
        )

        is DiscoverMore -> renderDiscoverMore(
            item.model,
            { onEvent(DiscoverMoreClick(item, it)) })

        is GraphicTileCarousel ->
            renderGraphicTileCarousel(
                item.model,
                exoPlayerHelper,
                { onEvent(graphicTileCarouselItemAction(item, it)) },
                { onEvent(graphicTileCarouselButtonAction(item, it)) },
                itemProvider.itemWidthFraction(1f)
            )

        is TextBanner -> TextBannerCompose(item.model, { onEvent(TextBannerAction(item)) })
        is TextBannerImage -> TextBannerImageContent(item.model, { onEvent(TextBannerImageAction(item)) })
        is TextBannerSlim -> TextBannerSlimContent(item.model, { onEvent(TextBannerSlimAction(item)) })
        is VideoBanner -> renderVideoItem(
            item.model,
            { onEvent(VideoBannerClick(item)) },
            exoPlayerHelper = exoPlayerHelper,
        )

        is GraphicTileSmall -> GraphicTileSmallContent(item = item.model, onButtonClick = { onEvent(GraphicTileSmallAction(item)) })
        is GraphicTileSmallSlider -> GraphicTileSmallSliderContent(item.model, { onEvent(GraphicTileSmallSliderAction(item, item.model.elements.indexOf(it))) })
        is PhotoBannerMedium -> PhotoBannerMediumContent(
            item.model,
            { onEvent(PhotoBannerMediumElementAction(item)) },
            { onEvent(PhotoBannerMediumAction(item)) })

        is SquareBanner -> SquareBannerContent(item.model, { onEvent(SquareBannerClick(item)) })
        is TitledCarousel -> TitledCarouselContent(
            item.model,
            { onEvent(TitledCarouselAction(item)) },
            { onEvent(TitledCarouselItemAction(item, item.model.elements.indexOf(it))) },
        )

        is FrameBanner -> FrameBannerContent(
            item.model,
            { onEvent(FrameBannerAction(item)) },
            itemProvider.itemWidthFraction(0.75f)
        )

        is ProductsCarousel -> ProductsCarouselContent(
            item.model,
            { onEvent(ProductsCarouselBarClick(item)) },
            { onEvent(ProductsCarouselItemClick(it)) },
            { product, _ -> onWishlistToggle(product) {} },
            { onEvent(ProductsCarouselCartAdd(it)) },
            isProductOnWishlist
        )

        is ProductsList -> ProductCarouselLazy(
            item.model,
            {
                // The list's bar click sends ProductCarouselBarClick with the whole block. Its two
                // element callbacks send ProductCarouselItemAction with only the clicked value,
                // told apart by CarouselAction.ItemAction or ButtonAction. ProductsCarousel above
                // sends its own event types instead, including ProductsCarouselCartAdd. In both,
                // the wishlist lambda drops its second argument and passes an empty completion, so
                // this screen runs nothing when onWishlistToggle calls it. CardActivation likewise
                // maps its two callbacks to one event type, using EventType.Dismiss and
                // EventType.HelpCenter.
                onEvent(
                    ProductCarouselBarClick(
                        item
                    )
                )
            },
            { onEvent(ProductCarouselItemAction(it, RennenoEventDetailsEvent.CarouselAction.ItemAction)) },
            { onEvent(ProductCarouselItemAction(it, RennenoEventDetailsEvent.CarouselAction.ButtonAction)) },
            { product, _ -> onWishlistToggle(product) {} },
            isProductOnWishlist
        )

        is Header -> renderHeader(item.model)
        is RoundedBanner -> renderRoundedBanner(item.model, { onEvent(RoundedBannerAction(item)) })
        is SolidButton -> renderSolidButton(item.model, { onEvent(SolidButtonItemClick(item)) })
        // Label and link buttons share one model and one renderer
        is LabelButton -> renderTextButton(item.model, { onEvent(LabelButtonClick(item)) })
        is OutlinedButton -> renderOutlinedButton(item.model, { onEvent(OutlinedButtonAction(item)) })
        is Counter -> renderCounter(item.model, { onEvent(CounterClick(item)) })
        is Avatar -> renderAvatar(item.model)
        is InstagramFeed -> renderInstagramFeed(
            item.model,
            exoPlayerHelper = exoPlayerHelper,
            { onEvent(InstagramFeedItemAction(item, it)) },
        )
        is IconButton -> renderIconButton(item.model, { onEvent(IconButtonItemClick(item)) })
        is LinkButton -> renderTextButton(item.model, { onEvent(LinkButtonItemClick(item)) })
        is ImageGallery -> renderImageGallery(
            item.model,
            exoPlayerHelper = exoPlayerHelper,
            { onEvent(ImageGalleryItemAction(item, it)) }
        )

        is Margin -> renderMargin(item.color)

        is PhoneNumber -> renderPhoneNumber(
            item.model,
            { onEvent(PhoneNumberItemAction(item)) }
        )

        is Stylization -> renderStylization(
            item.model,
            { onEvent(StylizationItemAction(item, it)) },
        )

        is AppStories -> renderAppStories(
            item.model,
            { onEvent(AppStoriesAction(item, it)) }
        )

        is UsefulInStore -> renderUsefulInStore(
            item.model,
            { onEvent(UsefulInStoreClickAction(item, it)) },
        )

        is TagsCarousel -> renderTagsCarousel(
            item.model,
            { onEvent(TagsCarouselAction(item, it)) }
        )

        is RectangleBanner -> renderRectangleBanner(
            item.model,
            { onEvent(RectangleBannerAction(item)) }
        )

        is EliteActivationBanner -> renderEliteActivationBanner(
            item.model,
            { onEvent(EliteActivationBannerAction(item)) }
        )

        is StickerBanner -> renderStickerBanner(
            item.model,
            { onEvent(StickerBannerAction(item)) }
        )

        is QrBanner -> renderQrBanner(item.model)

        is CardActivation -> renderCardActivation(
            item.model,
            { onEvent(CardActivationAction(item, EventType.Dismiss)) },
            { onEvent(CardActivationAction(item, EventType.HelpCenter)) },
        )

    }
