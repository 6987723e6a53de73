/*
 * Drives a landing page screen: on creation it splits the navigation arguments into a page id and
 * an anchor, then loads the page through the screen repository and publishes the loading flag, the
 * page and its rows as live data for the fragment. Each row is built by the container use case,
 * which receives this class's callbacks for product and container clicks; those callbacks log
 * analytics and post navigation commands through the base class. The loaded flag is shared by
 * loadLandingPage, reload and refresh, and decides whether a call fetches again.
 */
package com.renneno.ecommerce.ui.modules.landingpage

import app.ui.pagecontainer.elementClickTarget
import items.EmptyPageContainerItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core.EventLiveData
import app.core.RxSchedulers
import app.coroutines2.ProductViewModel
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation7.ActionGlobalToProductCard
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.LandingPage
import com.renneno.ecommerce.data.api.models.ProductVariant
import app.ui.pagecontainer.PageContainerItem
import kotlinx.coroutines.rx3.await
import pl.com.renneno.ecommerce.R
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
import navigation.QueryLinkNavigator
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

    /**
     * True when the stored auth token is blank; it is read once when the view model is built, so a
     * later sign-in does not change it.
     */
    val showLoyaltyBanner: Boolean = preferencesRepository.getAuthToken().isBlank()

    val args = LandingPageFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private var landingPage: PageContainer? = null

    // Loading: true shows the progress bar over the list (LandingPageBinding)
    val landingPageData = MutableLiveData<Boolean>()
    // The loaded page, whose title the top bar shows (LandingPageComposeHandler)
    val chosenForYouData = MutableLiveData<LandingPage>()
    // The page's containers as the list's rows
    val blogPostData = MutableLiveData<List<PageContainerItem>>()

    /**
     * Set only after a successful load; refresh clears it so the next load fetches again.
     */
    var loaded: Boolean = false

    // The fragment's observers: a position to scroll to, a message, and three navigations
    val productsStateOne = EventLiveData<Int>()
    val productsStateTwo = EventLiveData<String>()
    val productsStateThree = EventLiveData<NavDirections>()
    val productsStateFour = EventLiveData<NavDirections>()
    val productsStateFive = EventLiveData<NavDirections>()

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
        // Example: "summer#shoes" gives id "summer" and anchor "shoes"; "summer" without '#' gives
        // the anchor argument, or "" if that is null; a null page id gives a null anchor whatever
        // the anchor argument holds.
        anchor = arg.landingPageId?.substringAfter("#", arg.anchor.orEmpty())

        blogPostSlug = arg.blogPostSlug
        // A blog post counts as present if either its slug or its image address was passed.
        hasBlogPost = blogPostSlug != null || arg.blogPostImageUrl != null

        // Called last so that showOnlyChosenForYou, which picks the job key, is already assigned.
        loadContent()
    }

    private suspend fun loadLandingPage() {

        // Guards against rebuilding the page on a repeat call such as reload(); the flag is only
        // set after data is posted, so a failed load leaves it false and a later call retries.
        if (loaded) return

        // This build's page is a LandingPage from /v1/landing_pages/{id} (the id part, without an
        // anchor); a blog post link gives only its slug, which the same address serves.
        val id = landingPageIdPart ?: blogPostSlug ?: return
        // With neither a page id nor a slug, the line above returns before the loading state is
        // shown, and loaded stays false.
        landingPageData.value = true
        try {
            // The awaited result is cast to LandingPage; any other type throws a
            // ClassCastException, which the finally block lets through after clearing the loading
            // flag, so loaded stays false.
            val page = screenRepository.observePageContainer(id).await() as LandingPage
            chosenForYouData.value = page
            // Null rows from the use case become EmptyPageContainerItem, so the list holds no
            // nulls; both product callbacks go to onProductLoaded, and element clicks are turned
            // into a container by elementClickTarget.
            blogPostData.value = attachAdditionalDataUseCase(page.containers, viewModelScope, com.renneno.ecommerce.util.AnalyticsScreenName.LANDING_PAGE, null,
                { _, _ -> "" }, ::onProductLoaded, ::onProductLoaded, ::onContainerClick,
                { target, element -> onContainerClick(elementClickTarget(target, element)) }).map { it ?: EmptyPageContainerItem }
        } finally {
            landingPageData.value = false
        }

        loaded = true
    }

    private fun onContainerClick(container: PageContainer) {
        // An external address is not opened: this view model has nothing that opens one.
        postCommand(queryLinkNavigator.getDirection(container) { })
    }

    fun addProductToCart(product: Product?, variant: ProductVariant?, requestCode: Int) {
        product ?: return
        // Does nothing if either product or variant is null.
        variant ?: return
        // The job key includes the request code, so adds with different codes run under separate
        // keys; the cart use case's result, cast to NavDirections?, is passed to postCommand.
        launchInViewModelScope("landing_page_add_to_cart_$requestCode", true) {
            postCommand(addSelectedProductVariantToCartUseCase.addSelectedProductVariantToCart(product, variant, AnalyticsScreenName.LANDING_PAGE, null) as NavDirections?)
        }
    }

    fun onStickerBannerClick() {
        productsStateThree.setEvent(ActionOnlyNavDirections(R.id.action_landing_page_to_stickers))
    }

    /**
     * Keeps the loaded flag, so after a successful load the started job returns at once; refresh
     * is the call that fetches again.
     */
    fun reload() {
        loadContent()
    }

    /**
     * Clears the flag first, so loadLandingPage fetches and rebuilds the page even after a
     * successful load.
     */
    fun refresh() {
        loaded = false
        loadContent()
    }

    /**
     * Both keys run the same loader; only the job key given to launchInViewModelScope depends on
     * showOnlyChosenForYou.
     */
    fun loadContent() {
        launchInViewModelScope(
            if (showOnlyChosenForYou) KEY_LANDING_PAGE_CONTENT else KEY_LANDING_PAGE_CONTAINERS,
            block = { loadLandingPage() }
        )
    }

    private fun onProductLoaded(product: Product?) {
        product ?: return
        analytics.logProductRecommendationFromBundle(product.cachedDetails)
        when (product.frameType) {
            null -> {
                // Without a frame type, the card is opened by SKU with id 0.
                postCommand(ActionGlobalToProductCard(product.sku, 0, null))
            }

            else -> {
                analytics.logQuarticOnProductView(product)
                // With a frame type, the view is also logged and the card is opened by id; a null
                // id throws here.
                postCommand(ActionGlobalToProductCard(null, product.id!!, null))
            }
        }
    }

    /**
     * Job keys used by loadContent.
     */
    companion object {
        const val KEY_LANDING_PAGE_CONTENT = "landing_page_content"
        const val KEY_LANDING_PAGE_CONTAINERS = "landing_page_containers"
    }

}
