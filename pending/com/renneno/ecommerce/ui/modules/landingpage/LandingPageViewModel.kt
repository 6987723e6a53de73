package com.renneno.ecommerce.ui.modules.landingpage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core.EventLiveData
import app.core.RxSchedulers
import app.coroutines2.ProductViewModel
import app.ui.landingpage.LandingPageActions
import app.ui.landingpage.LandingPageFragmentArgs
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.data.repositories.NotificationsRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.data.repositories.StickersRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.domain.cart.CartUseCases
import com.renneno.ecommerce.domain.container.AttachAdditionalDataUseCase
import com.renneno.ecommerce.domain.elite.ActivateEliteStatusUseCase
import com.renneno.ecommerce.domain.product.ToggleProductOnWisListUseCase
import kotlinx.coroutines.launch
import links.QueryLinkNavigator
import app.cart5.AppPreferences
import app.cart5.FilterState
import app.cart5.WishListStore

class LandingPageViewModel(
    private val screenRepository: ScreenRepository,
    private val productRepository: ProductRepository,
    private val queryLinkNavigator: QueryLinkNavigator,
    private val attachAdditionalDataUseCase: AttachAdditionalDataUseCase,
    private val toggleProductOnWisListUseCase: ToggleProductOnWisListUseCase,
    private val addSelectedProductVariantToCartUseCase: CartUseCases,
    private val analytics: Analytics,
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    private val tempValueRepository: FilterState,
    private val activateEliteStatusUseCase: ActivateEliteStatusUseCase,
    schedulers: RxSchedulers,
    wishlistRepository: WishListStore,
    private val savedStateHandle: SavedStateHandle,
    private val notificationsRepository: NotificationsRepository,
    private val preferencesRepository: AppPreferences,
    private val stickersRepository: StickersRepository,
    private val storeRepository: StoreRepository
) : ProductViewModel(productRepository, wishlistRepository, schedulers) {

    val showLoyaltyBanner: Boolean = preferencesRepository.authToken.isBlank()

    val args = LandingPageFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private var landingPage: PageContainer? = null

    val landingPageData = MutableLiveData<ProductListLiveData>()
    val chosenForYouData = MutableLiveData<ProductListLiveData>()
    val blogPostData = MutableLiveData<BlogPostLiveData>()

    private var loaded: Boolean = false

    val productsStateOne = EventLiveData<ActionState>()
    val productsStateTwo = EventLiveData<ActionState>()
    val productsStateThree = EventLiveData<ActionState>()
    val productsStateFour = EventLiveData<ActionState>()
    val productsStateFive = EventLiveData<ActionState>()

    val showOnlyChosenForYou: Boolean

    val landingPageIdPart: String?

    val anchor: String?

    val blogPostSlug: String?

    val hasBlogPost: Boolean

    init {
        val arg = args

        showOnlyChosenForYou = arg.showOnlyChosenForYou
        // The landing page id may carry its anchor after '#'; otherwise the anchor argument is used.
        landingPageIdPart = arg.landingPageId?.substringBefore("#")
        // With no '#' in the id, substringAfter returns the anchor argument (or "" when that is
        // null); the whole value is null only when landingPageId is null. Example: "abc#top" gives
        // id part "abc" and anchor "top".
        anchor = arg.landingPageId?.substringAfter("#", arg.anchor.orEmpty())

        blogPostSlug = arg.blogPostSlug
        hasBlogPost = blogPostSlug != null || arg.blogPostImageUrl != null

        loadContent()
    }

    private suspend fun ViewModelTask.loadLandingPage() {

        // Guards against rebuilding the page on a repeat call such as reload(); the flag is only
        // set after data and the default action are posted, so an early return below leaves it
        // false and a later call retries.
        if (loaded) return

        val nodes = when {
            landingPageIdPart == QUERY_HOME_PAGE -> {
                // A missing homepage ends the load without marking it loaded.
                val page = storeRepository.getHomepage().value ?: return
                // Only direct containers survive; their child nodes become the page containers,
                // and one block is rebuilt per child so every block points at a container that
                // exists.
                val containers = page.blocks
                    .map { it.container }
                    .filterIsInstance<NodeContainer.DirectContainer>()
                    .map { it.childNode }

                page.copy(
                    title = page.title,
                    description = null,
                    pageTitle = page.title,
                    blocks = containers.map { container ->
                        ContainerBlock(ids = emptyList(), containerId = container.id)
                    }, containers = containers
                )
            }

            SUPPORTED_QUERIES.contains(landingPageIdPart) -> {
                // The full landingPageId, including any '#' part, is sent here, not the stripped
                // id part.
                screenRepository.getPageContainers(
                    args.landingPageId!!, true
                ) ?: return

            }

            // Matched against the full landingPageId by substring, so this is checked only after
            // the exact home and supported-query cases.
            args.landingPageId?.contains(QUERY_PROMOBAR) == true -> {
                val topBar = filterStickers()
                // The negative ids are local placeholders; the single block's containerId -999
                // must match this container's id for the block to resolve.
                val container = NodeContainer.TopPromoBarLinkContainer(
                    id = -999,
                    entityId = -999,
                    priority = 1,
                    entityType = NODE_TYPE_PROMOBAR,
                    stickers = topBar
                )
                PageContainer(
                    id = -1003,
                    title = StringInputMeta(type = "", max_length = 255, label = ""),
                    pageTitle = StringInputMeta(type = "", max_length = 255, label = ""),
                    description = "",
                    blocks = listOf(
                        ContainerBlock(id = -1001, containerId = -999, position = null),
                    ),
                    containers = listOf(container),
                )
            }

            else -> {
                // Fallback: the raw id text is shown as one static text container, with block
                // containerId -1002 pointing at the container id -1002.
                PageContainer(
                    id = -1003,
                    title = StringInputMeta(type = "", max_length = 255, label = ""),
                    pageTitle = StringInputMeta(type = "", max_length = 255, label = ""),
                    description = "",
                    blocks = listOf(
                        ContainerBlock(id = -1001, containerId = -1002, position = null)
                    ),
                    containers = listOf(
                        NodeContainer.StaticContainer(
                            id = -1002, entityId = -1002, priority = 1, entityType = NODE_TYPE_TEXT,
                            entityBody = ParseOutput(
                                content = args.landingPageId.orEmpty(),
                                items = emptyList()
                            ),
                        )
                    )
                )
            }
        }

        postData(makeLoadContainersAction(nodes))
        // Posted after the containers so the default action follows the content; a null anchor is
        // passed as "".
        postCommand(LandingPageActions.createDefaultAction(args.landingPageId, anchor.orEmpty()))

        loaded = true
    }

    /**
     * Returns an empty list when no stickers have been loaded yet; stickers with an unknown
     * ordering are dropped.
     */
    private fun filterStickers() = stickersRepository.topStickersLiveData.value?.filter { sticker->
        when (sticker.ordering) {
            STICKER_ORDERING_ALWAYS -> true
            STICKER_ORDERING_RANDOM -> FLIP > 0
            STICKER_ORDERING_BY_CLIENT_TYPE -> (FLIP > 0 && loyaltyProgramRepository.getOnlyClientStatus())
            else -> false
        }
    }.orEmpty()

    private suspend fun ViewModelTask.loadChosenForYou() {
        // A six-character id part requests the container row "chosen_for_you" directly; any other
        // id, including null, goes through the chosen-for-you content call.
        val content = (if (landingPageIdPart?.length == 6) {
            screenRepository.getContainer(
                containerId = ContainerRowsRequest(
                    listOf(Container("chosen_for_you", landingPageId = landingPageIdPart))
                )
            )?.firstOrNull()
        } else {
            screenRepository.getChosenForYouContent(landingPageIdPart, anchor)
                ?.takeIf { it.containers.isNotEmpty() }
        })

        // A single container that already carries products is handed straight to the product
        // loader; otherwise the content is posted first and each container loads its products in
        // its own coroutine.
        if (content?.containers?.count() == 1 && content.containers[0].products.isNullOrEmpty()
                .not()
        ) {
            postData(makeLoadProductsAction(content))
        } else {
            // Posted even when null.
            postData(content)
            content?.containers?.map {
                viewModelScope.launch {
                    it.handle {
                        postData(makeLoadProductsAction(it, this))
                    }
                }
            }
        }
    }

    override fun reload() {
        loadContent()
    }

    fun loadContent() {
        // The two modes use different task keys, so each kind of load is tracked under its own
        // key.
        if (showOnlyChosenForYou) {
            launchInViewModelScope(
                KEY_LANDING_PAGE_CONTENT, networkRequired = true,
                block = { loadChosenForYou() }
            )
        } else {
            launchInViewModelScope(
                KEY_LANDING_PAGE_CONTAINERS, networkRequired = true,
                block = { loadLandingPage() }
            )
        }
    }

    private fun onProductLoaded(product: Product?) {
        product ?: return
        analytics.logProductRecommendationFromBundle(product.cachedDetails)
        when (product.frameType) {
            null -> {
                postCommand(LandingPageActions.createDefaultAction(lensTypeSelect = product.sku))
            }

            else -> {
                analytics.logQuarticOnProductView(product)
                postCommand(LandingPageActions.createDefaultAction(product.id!!))
            }
        }
    }

    companion object {
        const val KEY_LANDING_PAGE_CONTENT = "landing_page_content"
        const val KEY_LANDING_PAGE_CONTAINERS = "landing_page_containers"
    }

}
