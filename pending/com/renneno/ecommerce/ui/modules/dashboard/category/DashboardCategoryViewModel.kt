package com.renneno.ecommerce.ui.modules.dashboard.category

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
import com.renneno.ecommerce.domain.cart.CartUseCases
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
import app.core.EventLiveData
import parcel.UserLocation
import logging.Logger2
import navigation.QueryLinkNavigator
import network.await
import app.cart5.AppPreferences
import app.cart5.CurrentLocationFetcher
import storage.TempValueRepository
import app.cart5.UserDataPreferencesStore
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class DashboardCategoryViewModel(
    private val screenRepository: ScreenRepository,
    private val preferencesRepository: AppPreferences,
    private val attachAdditionalDataUseCase: AttachAdditionalDataUseCase,
    private val addSelectedProductVariantToCartUseCase: CartUseCases,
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

    val arguments = DashboardCategoryFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val pageContainers = MutableLiveData<List<PageContainer>>()
    val loadingState = MutableLiveData<Boolean>()
    val emptyState = MutableLiveData<Boolean>()
    val phoneNumberEvent = EventLiveData<String>()
    val openUrlEvent = EventLiveData<String>()

    private val selectedVariants = MutableStateFlow<Map<String, String>>(emptyMap())

    /**
     * The first cachedIn keeps attachAdditionalDataUseCase from running again for every location
     * update, and the second caches the list after its header is inserted.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val dashboardsData: Flow<PagingData<PageContainerItem>> =
        pageContainers.asFlow()
            .flatMapLatest { containers ->
                flowOf(PagingData.from(containers))
            }
            .catch { Logger2.e(it) }
            .map { pagingData ->
                pagingData.map { container -> attachAdditionalDataUseCase(container) }
            }
            .cachedIn(viewModelScope)
            .combine(locationRepository.currentLocation) { pagingData, location ->
                // The weather widget is always shown above the dashboard containers
                pagingData.insertHeaderItem(item = createWeatherPageContainerItem(location))
            }
            .cachedIn(viewModelScope)

    /**
     * Data is requested as soon as the view model is created; onInit requests it again.
     */
    init {
        loadData()
    }

    private suspend fun createWeatherPageContainerItem(location: UserLocation?): PageContainerItem {
        // Guests get no name, otherwise the locally stored first name wins over the profile one
        val userName = when {
            // An empty or blank token is treated as a guest, so no name is shown.
            preferencesRepository.token.isBlank() -> null
            preferencesRepository.firstName.trim().isNotBlank() -> preferencesRepository.firstName
            else -> userPreferencesRepository.userData.firstName ?: ""
        }
        // Any failure to fetch the forecast is logged and turns into a null forecast, so the
        // dashboard still loads without the weather data.
        val forecast = runCatching {
            // Throws when arguments.dashboardKind is null, and that failure is logged like any
            // other, leaving an empty header.
            screenRepository.getCurrentForecast(requireNotNull(arguments.dashboardKind), location).await()
        }.onFailure {
            // A cancelled forecast request is rethrown here if this coroutine itself was
            // cancelled, so cancellation is not logged as an ordinary failure and swallowed.
            if (it is CancellationException) coroutineContext.ensureActive()
            Logger2.e(it)
        }.getOrNull()
        // With no forecast, the header slot still gets an item, EmptyPageContainerItem, instead of
        // a weather widget.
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

    private fun loadData() =
        launchInViewModelScope("dashboard_containers", true) {
            // Setting this list triggers dashboardsData to rebuild its paging data.
            pageContainers.value =
                screenRepository.getDashboardContainers(requireNotNull(arguments.dashboardKind)).await()
        }

    fun onContainerClick(container: PageContainer) {
        val kind = container.kind
        val url = container.url
        // Branch order decides the action: container kind is checked before the URL, and the URL
        // checks come before PHONE_NUMBER, so a phone container whose URL matches a keyword never
        // emits a phone event.
        when {
            kind == PageContainerKind.CLICKABLE_CODE_COMPONENT -> onClickableCodeComponentClick(container)
            kind == PageContainerKind.ELITE_ACTIVATE_BANNER -> onB2BEliteBannerClick(container)
            url != null && url.contains("products_in_store") -> handleSeeInStoreNavigation()
            // Both the "clothing_machine" and "4f_change" URLs go through the clothes machine
            // availability check.
            url != null && url.contains("clothing_machine") ||
                url != null && url.contains("4f_change") -> handleWelbeNixCheck(container)
            container.kind == PageContainerKind.PHONE_NUMBER -> container.phoneNumber?.let {
                // Whitespace and dashes are stripped before emitting, so "600 123-456" becomes
                // "600123456".
                phoneNumberEvent.value = it.replace(Regex("[\\s-]"), "")
            }
            else -> navigate(queryLinkNavigator.getDirection(container, ::navigateToUrl))
        }
    }

    private fun onClickableCodeComponentClick(container: PageContainer) {
        val code = container.code
        // Nothing is sent when the container has no id or its code is null or blank.
        if (container.id == null || code.isNullOrBlank()) return
        launchInViewModelScope("clickable_code_component_click", true) {
            loyaltyProgramRepository.activateCode(code).await()
        }
    }

    private fun onB2BEliteBannerClick(container: PageContainer) =
        launchInViewModelScope("activate_elite_status", true) {
            activateEliteStatusUseCase(container)
        }

    private fun handleSeeInStoreNavigation() =
        launchInViewModelScope("see_in_store_navigation", true) {
            navigate(queryLinkNavigator.getSeeInStoreDirection(favoriteStoresRepository.getFavoriteStores()))
        }

    /**
     * Navigation to the container target only happens when the repository reports clothes
     * machines; otherwise the click does nothing.
     */
    private fun handleWelbeNixCheck(container: PageContainer) {
        val onAvailable = {
            navigate(queryLinkNavigator.getDirection(container, ::navigateToUrl))
        }
        launchInViewModelScope("check_clothes_machines", true) {
            if (welbeNixRepository.hasClothesMachines()) onAvailable()
        }
    }

    private fun navigateToUrl(url: String) {
        openUrlEvent.value = url
    }
}
