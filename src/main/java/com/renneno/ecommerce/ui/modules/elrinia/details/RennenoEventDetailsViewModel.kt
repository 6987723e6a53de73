/*
 * Builds the screen for one event page: it loads the event, turns each page container into a UI
 * model, and handles taps on those containers. loadData runs once on construction and again on
 * refresh. It fetches the event by id or slug and maps every container, in order, through
 * toUiModel. It then publishes everything in a single update of uiStateFlow. Taps go through
 * onContainerClicked, which reads the tapped element's or container's query link and its kind,
 * then either posts one-shot events on the EventLiveData streams or starts repository work in the
 * view-model scope.
 */
package com.renneno.ecommerce.ui.modules.elrinia.details

import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.lifecycle.SavedStateHandle
import app.events.RennenoEventDetailsFragmentArgs
import app.events.RennenoEventDetailsUiState
import app.events.GraphicTile
import app.events.GraphicTileCarousel
import app.events.TextBanner
import app.events.TextBannerImage
import app.events.Header
import app.events.RoundedBanner
import app.events.IconButton
import app.events.TextBannerSlim
import app.events.VideoBanner
import app.events.GraphicTileSmall
import app.events.PhotoBannerMedium
import app.events.SquareBanner
import app.events.FrameBanner
import app.events.AppStories
import app.events.InstagramFeed
import app.events.ImageGallery
import app.events.SolidButton
import app.events.OutlinedButton
import app.events.LabelButton
import app.events.LinkButton
import app.events.TitledCarousel
import app.events.Counter
import app.events.Stylization
import app.events.GraphicTileSmallSlider
import app.events.TagsCarousel
import app.events.UsefulInStore
import app.events.PhoneNumber
import app.events.DiscoverMore
import app.events.Avatar
import app.events.RectangleBanner
import app.events.EliteActivationBanner
import app.events.StickerBanner
import app.events.QrBanner
import app.events.CardActivation
import app.events.ProductsCarousel
import app.events.ProductsList
import app.ui.TextBannerImageUiModel
import app.ui.RoundedBannerUiModel
import app.ui.TextBannerSlimUiModel
import app.ui.GraphicTileSmallUiModel
import app.ui.PhotoBannerMediumUiModel
import app.ui.SquareBannerUiModel
import app.ui.FrameBannerUiModel
import app.ui.SolidButtonUiModel
import app.ui.OutlinedButtonUiModel
import app.ui.TitledCarouselUiModel
import app.ui.GraphicTileSmallSliderUiModel
import app.ui.UsefulInStoreUiModel
import app.ui.PhoneNumberUiModel
import app.ui.RectangleBannerModel
import app.ui.QrBannerUiModel
import uimodels.isButton
import uimodels.toAppStoriesUiModel
import uimodels.toAvatarUiModel
import uimodels.toCardActivationUiModel
import uimodels.toCounterUiModel
import uimodels.toEliteActivationBannerUiModel
import uimodels.toGraphicTileCarouselUiModel
import uimodels.toGraphicTileUiModel
import uimodels.toHeaderUiModel
import uimodels.toIconButtonUiModel
import uimodels.toImageGalleryUiModel
import uimodels.toInstagramFeedUiModel
import uimodels.toLabelButtonUiModel
import uimodels.toStickerBannerUiModel
import uimodels.toTagsCarouselUiModel
import uimodels.toVideoBannerUiModel

import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.enums.ContainerButtonKind
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.data.api.enums.QuarticonFrameType
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageContainerEvent
import com.renneno.ecommerce.data.api.models.PageElement
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.data.repositories.NotificationsRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.data.repositories.StickersRepository
import com.renneno.ecommerce.domain.cart.AddSelectedProductVariantToCartUseCase
import com.renneno.ecommerce.domain.elite.ActivateEliteStatusUseCase
import com.renneno.ecommerce.domain.product.ToggleProductOnWisListUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.common.viewholders.toDiscoverMoreUiModel
import com.renneno.ecommerce.ui.common.viewholders.toProductCarouselUiModel
import com.renneno.ecommerce.ui.common.viewholders.toCarouselHeader
import com.renneno.ecommerce.ui.common.viewholders.toStylizationUiModel
import com.renneno.ecommerce.ui.common.viewholders.toTextBannerItem

import app.core.EventLiveData
import app.core.MessageDialogButton
import app.events.Identifiable
import core.parseQueryMap

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import navigation.QueryLinkNavigator

import app.cart5.AppPreferences
import app.cart5.WishListStore

import theme.OnPrimaryColor
import theme.PrimaryColor

import pl.com.renneno.ecommerce.R

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import kotlin.text.Regex

/**
 * Hilt view model for the event details screen. Most collaborators are internal rather than
 * private, so other code in the same module can reach them. The SavedStateHandle is read once,
 * when uiArguments is created.
 */
@HiltViewModel
class RennenoEventDetailsViewModel @Inject constructor(
    internal val screenRepository: ScreenRepository,
    private val productRepository: ProductRepository,
    internal val queryLinkNavigator: QueryLinkNavigator,
    private val notificationsRepository: NotificationsRepository,
    internal val loyaltyProgramRepository: LoyaltyProgramRepository,
    internal val preferencesRepository: AppPreferences,
    internal val activateEliteStatusUseCase: ActivateEliteStatusUseCase,
    internal val addSelectedProductVariantToCartUseCase: AddSelectedProductVariantToCartUseCase,
    internal val toggleProductOnWisListUseCase: ToggleProductOnWisListUseCase,
    internal val wishlistRepository: WishListStore,
    internal val stickersRepository: StickersRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Navigation arguments. An eventId of -1 means no id was passed, and loadData then requires
     * eventSlug to be present.
     */
    internal val uiArguments = RennenoEventDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Starts in the loading state with no event and no containers, so the screen can show progress
     * until the first loadData finishes.
     */
    internal val uiStateFlow = MutableStateFlow(
        RennenoEventDetailsUiState(isLoading = true, isRemindMeButtonVisible = false, event = null, containers = emptyList()),
    )
    /**
     * Read-only view of the state. Only this class writes to uiStateFlow.
     */
    val uiState = uiStateFlow.asStateFlow()

    internal var elements: List<PageContainer>? = null

    internal var currentContainer: PageContainer? = null

    /**
     * One-shot streams posted from onContainerClicked and onCardActivationTurnOnClicked. They
     * carry a dialog to show, a navigation target, a phone number with separators removed, and the
     * event to add to a calendar.
     */
    val messageEvents = EventLiveData<MessageDialogButton>()
    val navigationEvents = EventLiveData<String>()
    val phoneNumberEvents = EventLiveData<String>()
    val addToCalendarEvents = EventLiveData<PageContainerEvent>()

    /**
     * Loading starts as soon as the view model is built, so the first collector of uiState already
     * sees the loading state.
     */
    init {
        loadData()
    }

    /** The event loaded again (after a loyalty card template is activated, or on retry). */
    fun refreshEvents() = loadData()

    /**
     * Performs one load under the "load_data" key. Nothing is written to uiStateFlow until the
     * event is fetched and every container is mapped, so the screen never shows a half-built list.
     */
    internal fun loadData() {
        launchInViewModelScope("load_data", allowInterrupt = true) {
            // The remind-me button is shown only to a logged-in user, meaning one with a non-blank
            // auth token, who also has notifications enabled. Both conditions are read fresh on
            // every load.
            val showRemindMeButton = preferencesRepository.getAuthToken().isNotBlank() &&
                notificationsRepository.areNotificationsEnabled()

            // The id wins over the slug. If the id is -1 and the slug is also null, requireNotNull
            // throws inside the launched block.
            val event = when {
                uiArguments.eventId != -1 -> screenRepository.load4fEventPage(uiArguments.eventId)
                else -> screenRepository.load4fEventPage(requireNotNull(uiArguments.eventSlug))
            }

            // The full container list is passed down along with each index, so button kinds can
            // look at their raw neighbours. A container that maps to null is dropped from
            // uiElements, but it still counts as a neighbour.
            val containers = event.containers
            val uiElements = containers.mapIndexedNotNull { index, container ->
                container.toUiModel(event, containers, index)
            }
            // A single copy sets the loading flag, button visibility, event and containers
            // together.
            uiStateFlow.update {
                it.copy(
                    isLoading = false,
                    isRemindMeButtonVisible = showRemindMeButton,
                    event = event,
                    containers = uiElements,
                )
            }
        }
    }

    /**
     * Maps one container to its UI model, or to null to skip it. It is suspend because the product
     * kinds call the product repository. The result is null when the id is missing, when the kind
     * is not listed, when a product query has no link or returns no items, and when a phone number
     * has no content.
     */
    internal suspend fun PageContainer.toUiModel(
        event: PageContainerEvent,
        containers: List<PageContainer>,
        index: Int,
    ): Identifiable? {
        // A container without an id is skipped, since every UI model is keyed by containerId.
        val containerId = id ?: return null
        val payload = content
        val titleColor = textColor
        val bgColor = backgroundColor
        val pageElements = elements
        // homeContainerId holds the container's title. Also note that the local buttonText holds
        // the button text colour (an Int), while this.buttonText is the label string. Both names
        // appear in the models below.
        val homeContainerId = title
        val image = this.image
        val insideBoxBg = insideBoxBackgroundColor
        val descriptionFontSize = this.subtitleFontSize
        val titleFontSize = this.titleFontSize
        val linkCommandRaw = queryLink
        val buttonBgColor = buttonColor
        val buttonBar = textBackground
        val buttonText = buttonTextColor
        return when (kind) {
            // Kinds whose models come from extension mappers get the whole container. Only the id
            // is read here.
            PageContainerKind.GRAPHIC_TILE ->
                GraphicTile(
                    containerId,
                    toGraphicTileUiModel(),
                )

            PageContainerKind.GRAPHIC_TILE_CAROUSEL ->
                GraphicTileCarousel(
                    containerId,
                    toGraphicTileCarouselUiModel(),
                )

            PageContainerKind.TEXT_BANNER ->
                TextBanner(
                    id = containerId,
                    model = toTextBannerItem(),
                )

            // Fallbacks when fields are missing: content size 14 sp, black text, a transparent
            // button and black button text.
            PageContainerKind.TEXT_BANNER_IMAGE ->
                TextBannerImage(
                    id = containerId,
                    model = TextBannerImageUiModel(
                        imageUrl = image?.url,
                        content = payload,
                        contentFontSizeSp = contentFontSize ?: 14,
                        textColor = titleColor ?: Color.BLACK,
                        buttonText = this.buttonText,
                        buttonColor = buttonBgColor ?: Color.TRANSPARENT,
                        // a stored 0 means no colour was set
                        buttonTextColor = buttonText?.takeIf { it != 0 } ?: Color.BLACK,
                    ),
                )

            // The container is copied with the loaded event before mapping, so the header mapper
            // can read event data. The original container is left unchanged.
            PageContainerKind.EVENT_HEADER ->
                Header(
                    id = containerId,
                    model = copy(event = event).toHeaderUiModel(),
                )

            // In this banner the content field supplies the button label, and the title and
            // subtitle come straight from the container.
            PageContainerKind.ROUNDED_BANNER ->
                RoundedBanner(
                    id = containerId,
                    model =
                        RoundedBannerUiModel(
                            title = homeContainerId,
                            subtitle = subtitle,
                            buttonText = payload,
                            imageUrl = image?.url,
                        ),
                )

            PageContainerKind.ICON_BUTTON ->
                IconButton(
                    id = containerId,
                    model = toIconButtonUiModel(),
                )

            // If the container has no elements, one element is built from the container itself,
            // with id 0 and its title, colours and image. For example, an empty slim banner titled
            // "Sale" shows one row reading "Sale".
            PageContainerKind.TEXT_BANNER_SLIM -> {
                val itemElements =
                    pageElements.ifEmpty {
                        listOf(
                            PageElement(
                                id = 0,
                                title = homeContainerId,
                                textColor = titleColor,
                                textBackground = bgColor,
                                image = image,
                            ),
                        )
                    }
                // Every element's own text and background colours are replaced with the
                // container's colours, so all rows look the same.
                TextBannerSlim(
                    id = containerId,
                    model =
                        TextBannerSlimUiModel(
                            elements =
                                ArrayList(itemElements.map { it.copy(textColor = titleColor, textBackground = bgColor) }),
                        ),
                )
            }

            PageContainerKind.VIDEO_BANNER -> VideoBanner(containerId, model = toVideoBannerUiModel())
            // Fallbacks: 12 sp title and subtitle, black text, a white text background, a
            // transparent button, and white button text when the colour is null or 0. The tile is
            // clickable only when its query link is non-blank.
            PageContainerKind.GRAPHIC_TILE_SMALL ->
                GraphicTileSmall(
                    id = containerId,
                    model =
                        GraphicTileSmallUiModel(
                            imageUrl = image?.url,
                            title = homeContainerId,
                            subtitle = subtitle,
                            titleFontSizeSp = titleFontSize ?: 12,
                            subtitleFontSizeSp = descriptionFontSize ?: 12,
                            textColor = titleColor ?: Color.BLACK,
                            textBackground = buttonBar ?: Color.WHITE,
                            buttonText = this.buttonText,
                            buttonColor = buttonBgColor ?: Color.TRANSPARENT,
                            buttonTextColor = buttonText?.takeIf { it != 0 } ?: Color.WHITE,
                            alignment = alignment,
                            isClickable = !linkCommandRaw.isNullOrBlank(),
                        ),
                )

            // Same fallbacks as the small tile, except the title defaults to 24 sp and a missing
            // button colour becomes the raw Int 0 rather than Color.TRANSPARENT.
            PageContainerKind.PHOTO_BANNER_MEDIUM ->
                PhotoBannerMedium(
                    id = containerId,
                    model =
                        PhotoBannerMediumUiModel(
                            imageUrl = image?.url,
                            title = homeContainerId,
                            subtitle = subtitle,
                            titleFontSizeSp = titleFontSize ?: 24,
                            subtitleFontSizeSp = descriptionFontSize ?: 12,
                            textColor = titleColor ?: Color.BLACK,
                            textBackground = buttonBar ?: Color.WHITE,
                            buttonText = this.buttonText,
                            buttonColor = buttonBgColor ?: 0,
                            buttonTextColor = buttonText?.takeIf { it != 0 } ?: Color.WHITE,
                            alignment = alignment,
                            photoQueryLink = photoQueryLink,
                        ),
                )

            // Same fallbacks as the medium photo banner, except the title defaults to 46 sp.
            PageContainerKind.SQUARE_BANNER ->
                SquareBanner(
                    id = containerId,
                    model =
                        SquareBannerUiModel(
                            imageUrl = image?.url,
                            title = homeContainerId,
                            subtitle = subtitle,
                            titleFontSizeSp = titleFontSize ?: 46,
                            subtitleFontSizeSp = descriptionFontSize ?: 12,
                            textColor = titleColor ?: Color.BLACK,
                            textBackground = buttonBar ?: Color.WHITE,
                            buttonText = this.buttonText,
                            buttonColor = buttonBgColor ?: 0,
                            buttonTextColor = buttonText?.takeIf { it != 0 } ?: Color.WHITE,
                            alignment = alignment,
                        ),
                )

            // Needs only the image and the text background, which defaults to white.
            PageContainerKind.FRAME_BANNER ->
                FrameBanner(
                    id = containerId,
                    model = FrameBannerUiModel(
                        imageUrl = image?.url,
                        textBackground = buttonBar ?: Color.WHITE,
                    ),
                )

            // The query link is the product query. With no link, or with an empty result, the
            // carousel is left out. The current wishlist items are passed so the mapper receives
            // both the products and the wishlist items.
            PageContainerKind.PRODUCTS_CAROUSEL -> {
                val query = linkCommandRaw ?: return null
                val repositoryResult = productRepository.getProducts(queryLink = query)
                if (repositoryResult.items.isEmpty()) return null
                ProductsCarousel(
                    id = containerId,
                    model = toProductCarouselUiModel(repositoryResult.items, wishlistRepository.wishListItems),
                )
            }

            // Same fetch and skip rules as the carousel, but the items go through toCarouselHeader
            // and are shown as a list.
            PageContainerKind.PRODUCT_LIST -> {
                val query = linkCommandRaw ?: return null
                val repositoryResult = productRepository.getProducts(queryLink = query)
                if (repositoryResult.items.isEmpty()) return null
                ProductsList(
                    id = containerId,
                    model = toCarouselHeader(repositoryResult.items),
                )
            }

            // Ignores the container's query link and asks for a recommendation frame tagged with
            // this screen's name. Only the second value of the returned pair is used. An empty
            // result drops the container.
            PageContainerKind.CHOSEN_FOR_YOU -> {
                val repositoryResult =
                    productRepository.getRecommendationFrame(
                        type = QuarticonFrameType.RECOMMENDATION,
                        screenName = com.renneno.ecommerce.util.AnalyticsScreenName.RENNENO_EVENT_DETAILS,
                    ).second
                if (repositoryResult.items.isEmpty()) return null
                ProductsCarousel(
                    id = containerId,
                    model = toProductCarouselUiModel(repositoryResult.items, wishlistRepository.wishListItems),
                )
            }

            PageContainerKind.APP_STORIES -> AppStories(containerId, toAppStoriesUiModel())
            PageContainerKind.INSTAGRAM_FEED -> InstagramFeed(containerId, toInstagramFeedUiModel())

            PageContainerKind.IMAGE_GALLERY -> ImageGallery(containerId, toImageGalleryUiModel())

            // Neighbours are found in the raw container list. getOrNull returns null at the first
            // and last index, and isButton is then called on that null kind. These flags let
            // adjacent buttons adjust their spacing or shape.
            PageContainerKind.SOLID_BUTTON -> {
                val previousButtonKind = containers.getOrNull(index - 1)?.kind
                val nextButtonKind = containers.getOrNull(index + 1)?.kind
                // The button fill comes from backgroundColor and its label colour from
                // buttonTextColor. A null box colour becomes Unspecified, a null fill becomes
                // PrimaryColor, and a null label colour becomes OnPrimaryColor.
                SolidButton(
                    id = containerId,
                    model = SolidButtonUiModel(
                        title = title,
                        boxBackgroundColor = insideBoxBg?.let { ComposeColor(it) } ?: ComposeColor.Unspecified,
                        buttonColor = bgColor?.let { ComposeColor(it) }
                            ?.takeIf { it != ComposeColor.Unspecified } ?: PrimaryColor,
                        textColor = buttonText?.let { ComposeColor(it) }
                            ?.takeIf { it != ComposeColor.Unspecified } ?: OnPrimaryColor,
                        hasTopNeighbour = previousButtonKind.isButton(),
                        hasBottomNeighbour = nextButtonKind.isButton(),
                    ),
                )
            }

            // Same neighbour lookup as the solid button. The stroke comes from backgroundColor,
            // and both the stroke and the label fall back to PrimaryColor.
            PageContainerKind.OUTLINED_BUTTON -> {
                val prevKind = containers.getOrNull(index - 1)?.kind
                val nextKind = containers.getOrNull(index + 1)?.kind
                OutlinedButton(
                    id = containerId,
                    model = OutlinedButtonUiModel(
                        title = title,
                        boxBackgroundColor = insideBoxBg?.let { ComposeColor(it) } ?: ComposeColor.Unspecified,
                        strokeColor = bgColor?.let { ComposeColor(it) }
                            ?.takeIf { it != ComposeColor.Unspecified } ?: PrimaryColor,
                        textColor = buttonText?.let { ComposeColor(it) }
                            ?.takeIf { it != ComposeColor.Unspecified } ?: PrimaryColor,
                        hasTopNeighbour = prevKind.isButton(),
                        hasBottomNeighbour = nextKind.isButton(),
                    ),
                )
            }

            // Same neighbour checks, named isAfterButton for the previous container and
            // isBeforeButton for the next one.
            PageContainerKind.LABEL_BUTTON ->
                LabelButton(
                    containerId,
                    toLabelButtonUiModel(
                        isAfterButton = containers.getOrNull(index - 1)?.kind.isButton(),
                        isBeforeButton = containers.getOrNull(index + 1)?.kind.isButton(),
                    ),
                )

            // A link button is a label button model with underlining turned on. Everything else is
            // shared.
            PageContainerKind.LINK_BUTTON -> {
                val labelModel =
                    this
                        .toLabelButtonUiModel(
                            isAfterButton = containers.getOrNull(index - 1)?.kind.isButton(),
                            isBeforeButton = containers.getOrNull(index + 1)?.kind.isButton(),
                        ).copy(isUnderline = true)
                LinkButton(containerId, labelModel)
            }

            // elements here resolves to the container's own page elements, because the extension
            // receiver wins over this class's elements property. A missing button kind becomes
            // ContainerButtonKind.UNKNOWN.
            PageContainerKind.TITLED_CAROUSEL ->
                TitledCarousel(
                    containerId,
                    TitledCarouselUiModel(
                        title = title,
                        textColor = titleColor?.let { ComposeColor(it) }
                            ?.takeIf { it != ComposeColor.Unspecified } ?: PrimaryColor,
                        gradientFirstColor = primaryColor,
                        gradientSecondColor = secondaryColor,
                        buttonText = this.buttonText,
                        buttonKind = buttonKind ?: ContainerButtonKind.UNKNOWN,
                        elements = elements,
                    ),
                )

            PageContainerKind.COUNTER -> Counter(containerId, model = toCounterUiModel())

            PageContainerKind.STYLIZATION -> Stylization(containerId, toStylizationUiModel())
            PageContainerKind.GRAPHIC_TILE_SMALL_SLIDER ->
                GraphicTileSmallSlider(
                    containerId,
                    GraphicTileSmallSliderUiModel(elements = pageElements),
                )
            PageContainerKind.TAGS_CAROUSEL -> TagsCarousel(
                containerId,
                toTagsCarouselUiModel(),
            )
            // A missing title becomes an empty string. The elements are passed as they are.
            PageContainerKind.USEFUL_IN_STORE ->
                UsefulInStore(
                    id = containerId,
                    model =
                        UsefulInStoreUiModel(
                            title = homeContainerId.orEmpty(),
                            elements = pageElements,
                        ),
                )
            // The inner return exits toUiModel itself, so a phone number container with no content
            // is dropped completely.
            PageContainerKind.PHONE_NUMBER ->
                PhoneNumber(
                    id = containerId,
                    model = PhoneNumberUiModel(payload ?: return null),
                )

            PageContainerKind.DISCOVER_MORE -> DiscoverMore(containerId, model = toDiscoverMoreUiModel())
            PageContainerKind.AVATAR -> Avatar(
                containerId,
                model = toAvatarUiModel(),
            )
            PageContainerKind.RECTANGLE_BANNER -> RectangleBanner(
                containerId,
                model = RectangleBannerModel(imageUrl = image?.url),
            )
            PageContainerKind.ELITE_ACTIVATE_BANNER -> EliteActivationBanner(
                containerId,
                model = toEliteActivationBannerUiModel(),
            )
            PageContainerKind.STICKER_BANNER -> StickerBanner(containerId, toStickerBannerUiModel())
            PageContainerKind.QR_BANNER -> QrBanner(
                containerId,
                model =
                    QrBannerUiModel(
                        title = homeContainerId,
                        subtitle = subtitle,
                        imageUrl = image?.url,
                    ),
            )
            // Any kind not listed above maps to null and does not appear on screen.
            PageContainerKind.CARD_ACTIVATION -> CardActivation(containerId, toCardActivationUiModel())
            else -> null
        }
    }

    /**
     * Handles a tap and returns true when the tap was dealt with here, or false when no case
     * matched. An element's query link takes priority over its container's. Cases are checked in
     * this order: remind_me, calendar_save, the kind-specific actions, then the element's external
     * URL. For example, a link carrying both remind_me and calendar_save only reaches the
     * remind-me branch.
     */
    fun onContainerClicked(container: PageContainer, element: PageElement?): Boolean {
        val queryLinkMap = (element?.queryLink ?: container.queryLink)?.parseQueryMap() ?: emptyMap()

        // Only whether the key is present matters. The values read from the map are not used.
        val remindMeUrl = queryLinkMap["remind_me"]
        val addToCalendarUrl = queryLinkMap["calendar_save"]
        val eventData = uiState.value.event
        val elementUrl = element?.externalUrl

        return when {
            remindMeUrl != null -> {
                when {
                    // A logged-out user or an event that has not loaded yet still counts as
                    // handled, but does nothing.
                    preferencesRepository.getAuthToken().isBlank() -> true
                    eventData == null -> true
                    // When notifications are off, a warning dialog is shown instead of
                    // subscribing.
                    !notificationsRepository.areNotificationsEnabled() -> {
                        messageEvents.postEvent(
                            MessageDialogButton(
                                title = R.string.account_calendar_notifications_disabled_warning,
                                button = R.string.general_ok,
                            ),
                        ); true
                    }

                    else -> {
                        // Subscribes to the event's push campaign. If campaignId is null,
                        // requireNotNull throws inside the launched block.
                        launchInViewModelScope("subscribeToPushCampaign", allowInterrupt = true) {
                            loyaltyProgramRepository.subscribeToPushCampaign(requireNotNull(eventData.campaignId))
                        }; true
                    }
                }
            }
            // Posts the loaded event for the screen to add to a calendar. With no event loaded,
            // nothing is posted, but the tap is still reported as handled.
            addToCalendarUrl != null -> {
                if (eventData != null) {
                    addToCalendarEvents.postEvent(eventData)
                }
                true
            }
            // Elite banner taps run onB2BEliteBannerClick in the view-model scope. The method
            // returns true right away, before that work finishes.
            container.kind == PageContainerKind.ELITE_ACTIVATE_BANNER -> {
                launchInViewModelScope("activate_elite_status", allowInterrupt = true) {
                    onB2BEliteBannerClick(container)
                }
                true
            }
            container.kind == PageContainerKind.PHONE_NUMBER -> {
                // Whitespace and hyphens are removed before posting, so "600-100 200" becomes
                // "600100200". A container with no content posts nothing but is still handled.
                container.content?.let { phoneNumberEvents.postEvent(Regex("[\\s-]").replace(it, "")) }
                true
            }
            container.kind == PageContainerKind.STICKER_BANNER -> {
                launchInViewModelScope("sticker_banner_click", allowInterrupt = true) {
                    onStickerBannerClick(container)
                }
                true
            }
            container.kind == PageContainerKind.CARD_ACTIVATION -> {
                onCardActivationTurnOnClicked(container)
                true
            }
            // Reached only when the element has a non-blank external URL. Container-level URLs are
            // not looked at.
            !elementUrl.isNullOrBlank() -> {
                openExternalUrl(elementUrl)
                true
            }
            else -> false
        }
    }

    /**
     * Does nothing for a logged-out user. If the saved loyalty card template id matches the
     * container's template id, an already-active dialog is shown. Because the comparison uses ==,
     * two null ids also count as a match. In every other case, the two-argument overload runs in
     * the view-model scope with the saved data read here.
     */
    fun onCardActivationTurnOnClicked(container: PageContainer) {
        if (preferencesRepository.getAuthToken().isBlank()) return
        val savedLoyaltyData = preferencesRepository.getSavedLoyaltyData()
        when {
            savedLoyaltyData?.loyaltyCardTemplate?.id == container.cardTemplate?.id -> {
                messageEvents.postEvent(
                    MessageDialogButton(
                        title = R.string.loyalty_card_template_preview_already_active,
                        button = R.string.general_ok,
                    ),
                )
            }
            else -> {
                launchInViewModelScope("card_activation_turn_on", allowInterrupt = true) {
                    onCardActivationTurnOnClicked(container, savedLoyaltyData)
                }
            }
        }
    }

}
