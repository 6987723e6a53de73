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
import com.renneno.ecommerce.ui.common.viewholders.toProductsListModel
import com.renneno.ecommerce.ui.common.viewholders.toStylizationUiModel
import com.renneno.ecommerce.ui.common.viewholders.toTextBannerUiModel

import app.core.EventLiveData
import app.core.MessageDialogState
import common.parseQueryMap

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

@HiltViewModel
class RennenoEventDetailsViewModel @Inject constructor(
    private val screenRepository: ScreenRepository,
    private val productRepository: ProductRepository,
    private val queryLinkNavigator: QueryLinkNavigator,
    private val notificationsRepository: NotificationsRepository,
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    private val preferencesRepository: AppPreferences,
    private val activateEliteStatusUseCase: ActivateEliteStatusUseCase,
    private val addSelectedProductVariantToCartUseCase: AddSelectedProductVariantToCartUseCase,
    private val toggleProductOnWisListUseCase: ToggleProductOnWisListUseCase,
    private val wishlistRepository: WishListStore,
    private val stickersRepository: StickersRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val uiArguments = RennenoEventDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val uiStateFlow = MutableStateFlow(
        RennenoEventDetailsUiState(isRemindMeButtonVisible = false, event = null, elements = emptyList()),
    )
    val uiState = uiStateFlow.asStateFlow()

    private var elements: List<PageElement>? = null

    private var currentContainer: PageContainer? = null

    val messageEvents = EventLiveData<MessageDialogState>()
    val navigationEvents = EventLiveData<PageContainer>()
    val phoneNumberEvents = EventLiveData<String>()
    val addToCalendarEvents = EventLiveData<PageContainerEvent>()

    init {
        loadData()
    }

    private fun loadData() {
        launchInViewModelScope("load_data", isViewBlocking = true) {
            // The remind-me button needs both a non-blank auth token and enabled notifications;
            // either one missing hides it.
            val showRemindMeButton = preferencesRepository.authToken.isNotBlank() &&
                notificationsRepository.areNotificationsEnabled()

            val event = when {
                // The route argument uses -1 for an absent id; in that case the slug must be
                // present, otherwise requireNotNull throws and the load fails.
                uiArguments.eventId != -1 -> screenRepository.load4fEventPage(uiArguments.eventId)
                else -> screenRepository.load4fEventPage(requireNotNull(uiArguments.eventSlug))
            }

            val containers = event.pageContainers
            // mapIndexedNotNull drops containers with no id, unknown kinds, and product sections
            // with no results, so the rendered list can be shorter than pageContainers. The
            // unfiltered index is passed on so button neighbours are found in the original list.
            val uiElements = containers.mapIndexedNotNull { index, container ->
                container.toUiModel(event, containers, index)
            }
            // All fields are replaced in a single update, so observers never see the event without
            // its elements.
            uiStateFlow.update {
                it.copy(
                    isRemindMeButtonVisible = showRemindMeButton,
                    event = event,
                    elements = uiElements,
                )
            }
        }
    }

    /**
     * Returns null when the container has no id, when its kind is not handled, or when a product
     * section has nothing to show. Suspends because the product kinds call the repository for
     * every such container, one after another.
     */
    private suspend fun PageContainer.toUiModel(
        event: PageContainerEvent,
        containers: List<PageContainer>,
        index: Int,
    ): Any? {
        // domainId comes from the container id, so a container without one is never rendered.
        val containerId = id ?: return null
        val payload = content
        val titleColor = textColor
        val bgColor = backgroundColor
        val pageElements = elements
        // title is read into this local and also used as the tile title, the banner title and the
        // fallback element position below.
        val homeContainerId = title
        val image = this.image
        val insideBoxBg = boxBackgroundColor
        val descriptionFontSize = this.descriptionFontSize
        val titleFontSize = this.titleFontSize
        val linkCommandRaw = link
        val buttonBgColor = buttonColor
        val buttonBar = contentBackgroundColor
        val buttonText = buttonTextColor
        return when (kind) {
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
                    domainId = containerId,
                    uiModel = toTextBannerUiModel(),
                )

            PageContainerKind.TEXT_BANNER_IMAGE ->
                TextBannerImage(
                    domainId = containerId,
                    uiModel = TextBannerImageUiModel(
                        imageUrl = image?.url,
                        content = payload,
                        descriptionFontSize = contentFontSize ?: 14,
                        descriptionColor = titleColor ?: Color.BLACK,
                        buttonText = buttonLabel,
                        buttonTextColor = buttonBgColor ?: Color.TRANSPARENT,
                        // a stored 0 means no colour was set
                        buttonBackgroundColor = buttonText?.takeIf { it != 0 } ?: Color.BLACK,
                    ),
                )

            PageContainerKind.HEADER ->
                Header(
                    domainId = containerId,
                    uiModel = copy(event = event).toHeaderUiModel(),
                )

            PageContainerKind.ROUNDED_BANNER ->
                RoundedBanner(
                    domainId = containerId,
                    uiModel =
                        RoundedBannerUiModel(
                            title = homeContainerId,
                            description = subtitle,
                            bannerSubtitle = payload,
                            imageUrl = image?.url,
                        ),
                )

            PageContainerKind.ICON_BUTTON ->
                IconButton(
                    domainId = containerId,
                    uiModel = toIconButtonUiModel(),
                )

            PageContainerKind.TEXT_BANNER_SLIM -> {
                val itemElements =
                    pageElements.ifEmpty {
                        listOf(
                            PageElement(
                                id = 0,
                                position = homeContainerId,
                                textColor = titleColor,
                                backgroundColor = bgColor,
                                image = image,
                            ),
                        )
                    }
                TextBannerSlim(
                    domainId = containerId,
                    uiModel =
                        TextBannerSlimUiModel(
                            elements =
                                itemElements.map { it.copy(textColor = titleColor, backgroundColor = bgColor) },
                        ),
                )
            }

            PageContainerKind.VIDEO_BANNER -> VideoBanner(containerId, uiModel = toVideoBannerUiModel())
            PageContainerKind.GRAPHIC_TILE_SMALL ->
                GraphicTileSmall(
                    domainId = containerId,
                    uiModel =
                        GraphicTileSmallUiModel(
                            imageUrl = image?.url,
                            title = homeContainerId,
                            subtitle = subtitle,
                            headerFontSize = titleFontSize ?: 12,
                            bodyFontSize = descriptionFontSize ?: 12,
                            bodyTextColor = titleColor ?: Color.BLACK,
                            bodyBackgroundColor = buttonBar ?: Color.WHITE,
                            content = buttonLabel,
                            buttonColor = buttonBgColor ?: Color.TRANSPARENT,
                            buttonTextColor = buttonText?.takeIf { it != 0 } ?: Color.WHITE,
                            buttonLabel = extraText,
                            showButton = !linkCommandRaw.isNullOrBlank(),
                        ),
                )

            PageContainerKind.PHOTO_BANNER_MEDIUM ->
                PhotoBannerMedium(
                    domainId = containerId,
                    uiModel =
                        PhotoBannerMediumUiModel(
                            imageUrl = image?.url,
                            bannerTitle = homeContainerId,
                            description = subtitle,
                            titleFontSize = titleFontSize ?: 24,
                            descriptionFontSize = descriptionFontSize ?: 12,
                            textColor = titleColor ?: Color.BLACK,
                            backgroundColor = buttonBar ?: Color.WHITE,
                            buttonText = buttonLabel,
                            buttonTextColor = buttonBgColor ?: 0,
                            buttonBackgroundColor = buttonText?.takeIf { it != 0 } ?: Color.WHITE,
                            buttonLabel = extraText,
                            countdownEndTime = countdownEndTime,
                        ),
                )

            PageContainerKind.SQUARE_BANNER ->
                SquareBanner(
                    domainId = containerId,
                    uiModel =
                        SquareBannerUiModel(
                            imageUrl = image?.url,
                            bannerTitle = homeContainerId,
                            description = subtitle,
                            titleFontSize = titleFontSize ?: 46,
                            descriptionFontSize = descriptionFontSize ?: 12,
                            textColor = titleColor ?: Color.BLACK,
                            backgroundColor = buttonBar ?: Color.WHITE,
                            buttonText = buttonLabel,
                            buttonTextColor = buttonBgColor ?: 0,
                            buttonBackgroundColor = buttonText?.takeIf { it != 0 } ?: Color.WHITE,
                            buttonLabel = extraText,
                        ),
                )

            PageContainerKind.FRAME_BANNER ->
                FrameBanner(
                    domainId = containerId,
                    uiModel = FrameBannerUiModel(
                        imageUrl = image?.url,
                        backgroundColor = buttonBar ?: Color.WHITE,
                    ),
                )

            PageContainerKind.PRODUCTS_CAROUSEL -> {
                // The container link is used as the search phrase; without a link, or when the
                // search returns nothing, the section is dropped rather than shown empty.
                val query = linkCommandRaw ?: return null
                val repositoryResult = productRepository.getProducts(searchPhrase = query)
                if (repositoryResult.entities.isEmpty()) return null
                ProductsCarousel(
                    domainId = containerId,
                    uiModel = toProductCarouselUiModel(repositoryResult.entities, repositoryResult.wishListResult),
                )
            }

            PageContainerKind.PRODUCTS_LIST -> {
                val query = linkCommandRaw ?: return null
                val repositoryResult = productRepository.getProducts(searchPhrase = query)
                if (repositoryResult.entities.isEmpty()) return null
                ProductsList(
                    domainId = containerId,
                    uiModel = toProductsListModel(repositoryResult.entities),
                )
            }

            PageContainerKind.PERSONALIZED_RECO_CAROUSEL -> {
                val repositoryResult =
                    productRepository.getRecommendationFrame(
                        frameType = QuarticonFrameType.RECOMMENDATION,
                        frameName = AnalyticsScreenName.RENNENO_EVENT_DETAILS,
                    ).second
                if (repositoryResult.entities.isEmpty()) return null
                ProductsCarousel(
                    domainId = containerId,
                    uiModel = toProductCarouselUiModel(repositoryResult.entities, repositoryResult.wishListResult),
                )
            }

            PageContainerKind.APP_STORIES -> AppStories(containerId, toAppStoriesUiModel())
            PageContainerKind.INSTAGRAM_FEED -> InstagramFeed(containerId, toInstagramFeedUiModel())

            PageContainerKind.IMAGE_GALLERY -> ImageGallery(containerId, toImageGalleryUiModel())

            PageContainerKind.SOLID_BUTTON -> {
                // Neighbours are checked in the unfiltered container list, so a button next to a
                // container that was later dropped is still treated as adjacent to it. At either
                // end, getOrNull yields null and isButton is called on a null kind.
                val previousButtonKind = containers.getOrNull(index - 1)?.kind
                val nextButtonKind = containers.getOrNull(index + 1)?.kind
                SolidButton(
                    domainId = containerId,
                    uiModel = SolidButtonUiModel(
                        text = title,
                        boxBackgroundColor = insideBoxBg?.let { ComposeColor(it) } ?: ComposeColor.Unspecified,
                        backgroundColor = bgColor?.let { ComposeColor(it) }
                            ?.takeIf { it != ComposeColor.Unspecified } ?: PrimaryColor,
                        textColor = buttonText?.let { ComposeColor(it) }
                            ?.takeIf { it != ComposeColor.Unspecified } ?: OnPrimaryColor,
                        isAfterButton = previousButtonKind.isButton(),
                        isBeforeButton = nextButtonKind.isButton(),
                    ),
                )
            }

            PageContainerKind.OUTLINED_BUTTON -> {
                val prevKind = containers.getOrNull(index - 1)?.kind
                val nextKind = containers.getOrNull(index + 1)?.kind
                OutlinedButton(
                    domainId = containerId,
                    uiModel = OutlinedButtonUiModel(
                        text = title,
                        boxBackgroundColor = insideBoxBg?.let { ComposeColor(it) } ?: ComposeColor.Unspecified,
                        borderColor = bgColor?.let { ComposeColor(it) }
                            ?.takeIf { it != ComposeColor.Unspecified } ?: PrimaryColor,
                        textColor = buttonText?.let { ComposeColor(it) }
                            ?.takeIf { it != ComposeColor.Unspecified } ?: PrimaryColor,
                        isAfterButton = prevKind.isButton(),
                        isBeforeButton = nextKind.isButton(),
                    ),
                )
            }

            PageContainerKind.LABEL_BUTTON ->
                LabelButton(
                    containerId,
                    toLabelButtonUiModel(
                        isAfterButton = containers.getOrNull(index - 1)?.kind.isButton(),
                        isBeforeButton = containers.getOrNull(index + 1)?.kind.isButton(),
                    ),
                )

            PageContainerKind.LINK_BUTTON -> {
                val labelModel =
                    this
                        .toLabelButtonUiModel(
                            isAfterButton = containers.getOrNull(index - 1)?.kind.isButton(),
                            isBeforeButton = containers.getOrNull(index + 1)?.kind.isButton(),
                        ).copy(showLabelStyle = true)
                LinkButton(containerId, labelModel)
            }

            PageContainerKind.TITLED_CAROUSEL ->
                TitledCarousel(
                    containerId,
                    TitledCarouselUiModel(
                        title = title,
                        titleColor = titleColor?.let { ComposeColor(it) }
                            ?.takeIf { it != ComposeColor.Unspecified } ?: PrimaryColor,
                        itemWidth = itemWidth,
                        itemHeight = itemHeight,
                        buttonLabel = buttonLabel,
                        buttonKind = buttonKind ?: ContainerButtonKind.UNKNOWN,
                        itemContainers = elements,
                    ),
                )

            PageContainerKind.COUNTER -> Counter(containerId, uiModel = toCounterUiModel())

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
            PageContainerKind.USEFUL_IN_STORE ->
                UsefulInStore(
                    domainId = containerId,
                    uiModel =
                        UsefulInStoreUiModel(
                            title = homeContainerId.orEmpty(),
                            elements = pageElements,
                        ),
                )
            PageContainerKind.PHONE_NUMBER ->
                PhoneNumber(
                    domainId = containerId,
                    uiModel = PhoneNumberUiModel(payload ?: return null),
                )

            PageContainerKind.DISCOVER_MORE -> DiscoverMore(containerId, uiModel = toDiscoverMoreUiModel())
            PageContainerKind.AVATAR -> Avatar(
                containerId,
                uiModel = toAvatarUiModel(),
            )
            PageContainerKind.RECTANGLE_BANNER -> RectangleBanner(
                containerId,
                uiModel = RectangleBannerModel(imageUrl = image?.url),
            )
            PageContainerKind.ELITE_ACTIVATE_BANNER -> EliteActivationBanner(
                containerId,
                uiModel = toEliteActivationBannerUiModel(),
            )
            PageContainerKind.STICKER_BANNER -> StickerBanner(containerId, toStickerBannerUiModel())
            PageContainerKind.QR_BANNER -> QrBanner(
                containerId,
                uiModel =
                    QrBannerUiModel(
                        title = homeContainerId,
                        subtitle = subtitle,
                        imageUrl = image?.url,
                    ),
            )
            PageContainerKind.CARD_ACTIVATION -> CardActivation(containerId, toCardActivationUiModel())
            else -> null
        }
    }

    /**
     * Returns true when the click was handled here; false lets the caller handle the link itself.
     * The branches are checked in order, so a remind_me or calendar_save query wins over the
     * container kind, and the element URL is the last resort.
     */
    fun onContainerClicked(container: PageContainer, element: PageElement?): Boolean {
        // An element's link takes precedence over its container's link. A missing link yields an
        // empty map, so neither query branch matches.
        val queryLinkMap = (element?.link ?: container.link)?.parseQueryMap() ?: emptyMap()

        val remindMeUrl = queryLinkMap["remind_me"]
        val addToCalendarUrl = queryLinkMap["calendar_save"]
        val eventData = uiState.value.event
        val elementUrl = element?.url

        return when {
            remindMeUrl != null -> {
                when {
                    // Logged-out users and clicks before the event has loaded are consumed
                    // silently, with no message shown.
                    preferencesRepository.authToken.isBlank() -> true
                    eventData == null -> true
                    // With notifications disabled the subscription is not attempted; a warning
                    // dialog is shown instead.
                    !notificationsRepository.areNotificationsEnabled() -> {
                        messageEvents.post(
                            MessageDialogState(
                                message = R.string.account_calendar_notifications_disabled_warning,
                                positiveButtonText = R.string.general_ok,
                            ),
                        ); true
                    }

                    else -> {
                        launchInViewModelScope("subscribeToPushCampaign", isViewBlocking = true) {
                            notificationsRepository.subscribeToPushCampaign(eventData)
                        }; true
                    }
                }
            }
            addToCalendarUrl != null -> {
                // A calendar click before the event has loaded is still reported as handled, but
                // nothing is posted.
                if (eventData != null) {
                    addToCalendarEvents.post(eventData)
                }
                true
            }
            container.kind == PageContainerKind.ELITE_ACTIVATE_BANNER -> {
                launchInViewModelScope("activate_elite_status", isViewBlocking = true) {
                    activateEliteStatusUseCase(container)
                }
                true
            }
            container.kind == PageContainerKind.PHONE_NUMBER -> {
                // Whitespace and hyphens are stripped before dialing, e.g. "+48 123-456 789"
                // becomes "+48123456789". Missing content is consumed silently.
                container.content?.let { phoneNumberEvents.post(Regex("[\\s-]").replace(it, "")) }
                true
            }
            container.kind == PageContainerKind.STICKER_BANNER -> {
                launchInViewModelScope("sticker_banner_click", isViewBlocking = true) {
                    stickersRepository.collectSticker(container)
                }
                true
            }
            container.kind == PageContainerKind.CARD_ACTIVATION -> {
                onCardActivationTurnOnClicked(container)
                true
            }
            !elementUrl.isNullOrBlank() -> {
                openExternalUrl(elementUrl)
                true
            }
            else -> false
        }
    }

    fun onCardActivationTurnOnClicked(container: PageContainer) {
        // Logged-out users are ignored silently.
        if (preferencesRepository.authToken.isBlank()) return
        val savedLoyaltyData = preferencesRepository.getSavedLoyaltyData()
        when {
            // If both template ids are null, including when no loyalty data is saved and the
            // container has no template, they compare equal and the "already active" message is
            // shown instead of activating.
            savedLoyaltyData?.loyaltyCardTemplate?.id == container.loyaltyCardTemplate?.id -> {
                messageEvents.post(
                    MessageDialogState(
                        message = R.string.loyalty_card_template_preview_already_active,
                        positiveButtonText = R.string.general_ok,
                    ),
                )
            }
            else -> {
                launchInViewModelScope("card_activation_turn_on", isViewBlocking = true) {
                    loyaltyProgramRepository.activateLoyaltyCardTemplate(container, savedLoyaltyData)
                }
            }
        }
    }

}
