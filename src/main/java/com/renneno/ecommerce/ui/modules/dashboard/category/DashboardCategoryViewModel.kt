/*
 * Turns the dashboard's page containers into a paged list of display items, with a weather header
 * on top, and routes container clicks to navigation, phone, URL, cart or elite-status actions.
 * `loadData` fetches the containers into `pageContainers`, and `dashboardsData` observes that
 * LiveData. Each container is mapped through `attachAdditionalDataUseCase`. The resulting paging
 * data is then combined with the location flow to rebuild the weather header. Click handlers reach
 * outside mostly through `postCommand` and the two event LiveData, some of them after a repository
 * check.
 */
package com.renneno.ecommerce.ui.modules.dashboard.category

import app.ui.pagecontainer.elementClickTarget
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertHeaderItem
import androidx.paging.map
import app.dashboard.category.DashboardCategoryFragmentArgs
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.data.repositories.FavoriteStoresRepository
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import app.navigation7.ActionGlobalToProductCard
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.domain.container.AttachAdditionalDataUseCase
import com.renneno.ecommerce.domain.elite.ActivateEliteStatusUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import items.EmptyPageContainerItem
import app.ui.pagecontainer.PageContainerItem
import app.ui.pagecontainer.WeatherWidgetItem
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.await as awaitCallback
import app.core.EventLiveData
import parcel.UserLocation
import timber.log.Timber
import navigation.QueryLinkNavigator
import kotlinx.coroutines.rx3.await
import app.cart5.AppPreferences
import app.cart5.CurrentLocationFetcher
import app.cart5.FilterState as TempValueRepository
import app.cart5.UserDataPreferencesStore
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class DashboardCategoryViewModel(
    private val screenRepository: ScreenRepository,
    private val preferencesRepository: AppPreferences,
    private val attachAdditionalDataUseCase: AttachAdditionalDataUseCase,
    private val addSelectedProductVariantToCartUseCase: CartRepository,
    private val analytics: Analytics,
    private val queryLinkNavigator: QueryLinkNavigator,
    private val userPreferencesRepository: UserDataPreferencesStore,
    private val favoriteStoresRepository: FavoriteStoresRepository,
    private val welbeNixRepository: WelbeNixRepository,
    private val tempValueRepository: TempValueRepository,
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    private val activateEliteStatusUseCase: ActivateEliteStatusUseCase,
    private val productRepository: ProductRepository,
    locationRepository: CurrentLocationFetcher,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Navigation arguments read from the saved state; `dashboardKind` must be non-null by the time
     * containers or a forecast are requested.
     */
    val arguments = DashboardCategoryFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Each new value replaces the whole paged list, because `flatMapLatest` drops the previous
     * `PagingData`.
     */
    private val pageContainers = MutableLiveData<List<PageContainer>>()
    val loadingState = MutableLiveData<Boolean>()
    val emptyState = MutableLiveData<Boolean>()
    val phoneNumberEvent = EventLiveData<String>()
    val openUrlEvent = EventLiveData<String>()

    /**
     * Set by `refresh` and cleared in `loadData`'s finally block, so the swipe indicator stops
     * even when loading fails.
     */
    val isRefreshing = MutableLiveData(false)

    private val selectedVariants = MutableStateFlow<Map<String, String>>(emptyMap())

    // The products a frame slider's frames have loaded, shared by the page's sliders
    private val cachedProductsFlow = MutableStateFlow<List<Product>>(emptyList())

    /**
     * The first `cachedIn` keeps the mapped containers, so a location change only rebuilds the
     * header and does not map the containers again. Every location emission fetches a new forecast
     * through `createWeatherPageContainerItem`.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val dashboardsData: Flow<PagingData<PageContainerItem>> =
        pageContainers.asFlow()
            .flatMapLatest { containers ->
                flowOf(PagingData.from(containers))
            }
            .catch { Timber.e(it) }
            .map { pagingData ->
                pagingData.map { container ->
                    val openProduct: (Product) -> Unit = { postCommand(ActionGlobalToProductCard(it.sku, it.id ?: 0, null)) }
                    // Each container is passed alone, and its one resulting item is used, or
                    // `EmptyPageContainerItem` when that item is null. A product without an id
                    // opens with id 0.
                    attachAdditionalDataUseCase(listOf(container), viewModelScope, com.renneno.ecommerce.util.AnalyticsScreenName.DASHBOARD, null, { _, _ -> "" },
                        openProduct, openProduct, ::onContainerClick, { target, element -> onContainerClick(elementClickTarget(target, element)) },
                        cachedProductsFlow = cachedProductsFlow).single() ?: EmptyPageContainerItem
                }
            }
            .cachedIn(viewModelScope)
            .combine(locationRepository.locationFlow) { pagingData, location ->
                // The weather widget is always shown above the dashboard containers
                pagingData.insertHeaderItem(item = createWeatherPageContainerItem(location?.let { UserLocation(it.latitude, it.longitude) }))
            }
            .cachedIn(viewModelScope)

    init {
        loadData()
    }

    /**
     * Built as the list's header item; it becomes `EmptyPageContainerItem` when no forecast can be
     * had, so the header slot is always filled.
     */
    private suspend fun createWeatherPageContainerItem(location: UserLocation?): PageContainerItem {
        // Guests get no name, otherwise the locally stored first name wins over the profile one
        val userName = when {
            preferencesRepository.getAuthToken().isBlank() -> null
            // The check trims the stored name but returns it untrimmed. For example, a name of "
            // " falls through to the nickname, and a null nickname gives "".
            preferencesRepository.getUserName().orEmpty().trim().isNotBlank() -> preferencesRepository.getUserName()
            else -> userPreferencesRepository.getUserDataPreferences().nickname ?: ""
        }
        val forecast = runCatching {
            screenRepository.getCurrentForecast(requireNotNull(arguments.dashboardKind), location).await()
        }.onFailure {
            // A cancelled coroutine rethrows here instead of being logged, so cancellation isn't
            // swallowed by `runCatching`. Any other failure is logged and yields a null forecast.
            if (it is CancellationException) coroutineContext.ensureActive()
            Timber.e(it)
        }.getOrNull()
        return if (forecast == null) {
            EmptyPageContainerItem
        } else {
            WeatherWidgetItem(
                PageContainer(kind = PageContainerKind.WEATHER_WIDGET),
                userName,
                forecast,
                { onContainerClick(it) },
            )
        }
    }

    override fun onInit() {
        loadData()
    }

    /**
     * Called from both `init` and `onInit`. `requireNotNull` fails the load when `dashboardKind`
     * is missing.
     */
    private fun loadData() =
        launchInViewModelScope("dashboard_containers", true) {
            loadingState.value = true
            try {
                // Assigning here pushes the containers into `dashboardsData`.
                pageContainers.value =
                    screenRepository.getDashboardContainers(requireNotNull(arguments.dashboardKind)).await()
            } finally {
                // Runs on success, failure and cancellation alike.
                loadingState.value = false
                isRefreshing.value = false
            }
        }

    fun onContainerClick(container: PageContainer) {
        val kind = container.kind
        val url = container.externalUrl
        // The branch order decides precedence: the two kind checks come before any URL check, and
        // "products_in_store" wins over the clothing-machine URLs.
        when {
            kind == PageContainerKind.CLICKABLE_CODE_COMPONENT -> onClickableCodeComponentClick(container)
            kind == PageContainerKind.ELITE_ACTIVATE_BANNER -> onB2BEliteBannerClick(container)
            url != null && url.contains("products_in_store") -> handleSeeInStoreNavigation()
            // `&&` binds tighter than `||`, so either substring in a non-null URL matches.
            url != null && url.contains("clothing_machine") ||
                url != null && url.contains("4f_change") -> handleWelbeNixCheck(container)
            container.kind == PageContainerKind.PHONE_NUMBER -> container.content?.let {
                // Strips whitespace and hyphens, so "+48 123-456" becomes "+48123456". A null
                // content sends no event.
                phoneNumberEvent.setEvent(it.replace(Regex("[\\s-]"), ""))
            }
            else -> postCommand(queryLinkNavigator.getDirection(container, ::navigateToUrl))
        }
    }

    private fun onClickableCodeComponentClick(container: PageContainer) {
        val code = container.activationCode
        // Without an id or a non-blank code, nothing is activated.
        if (container.id == null || code.isNullOrBlank()) return
        launchInViewModelScope("clickable_code_component_click", true) {
            activateEliteStatusUseCase(code)
        }
    }

    /**
     * Passes `activationCode` on as it stands, with no blank check.
     */
    private fun onB2BEliteBannerClick(container: PageContainer) =
        launchInViewModelScope("activate_elite_status", true) {
            activateEliteStatusUseCase(container.activationCode)
        }

    private fun handleSeeInStoreNavigation() =
        launchInViewModelScope("see_in_store_navigation", true) {
            // Only the favourite stores are loaded to build the direction.
            postCommand(queryLinkNavigator.getSeeInStoreDirection(favoriteStoresRepository.getStores(favoriteOnly = true)))
        }

    /**
     * The direction is built only when clothes machines exist; otherwise the click does nothing.
     */
    private fun handleWelbeNixCheck(container: PageContainer) {
        val onAvailable = {
            postCommand(queryLinkNavigator.getDirection(container, ::navigateToUrl))
        }
        launchInViewModelScope("check_clothes_machines", true) {
            if (welbeNixRepository.hasClothesMachines()) onAvailable()
        }
    }

    /**
     * Callback given to `queryLinkNavigator` for containers that resolve to an external URL.
     */
    private fun navigateToUrl(url: String) {
        openUrlEvent.setEvent(url)
    }

    /** The swipe to refresh (DashboardCategoryBinding): the page's containers again. */
    fun refresh() {
        // `loadData` sets this back to false when it finishes.
        isRefreshing.value = true
        loadData()
    }

    /** The size chooser's choice for a product of this page (SizeChooserResultListener) goes to the cart. */
    fun addProductToCart(product: Product?, variant: ProductVariant?, requestCode: Int) =
        launchInViewModelScope("add_to_cart_$requestCode", true) {
            // The request code goes into the launch tag, so concurrent adds for different requests
            // get distinct tags. A null product or variant makes `requireNotNull` throw inside the
            // launched block.
            addSelectedProductVariantToCartUseCase.addProduct(requireNotNull(product), requireNotNull(variant), null, AnalyticsScreenName.DASHBOARD)
                .awaitCallback()
        }
}
