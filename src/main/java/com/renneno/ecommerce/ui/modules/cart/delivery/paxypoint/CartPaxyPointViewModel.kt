/*
 * Backs the cart's pickup-point picker: once built, it reads the cart's first shipping address,
 * then fetches points and a map URL for it. The shown list can then be replaced by debounced text
 * search or by map moves. Points found for the address are cached, so a blank search restores
 * them. Selecting a point saves it to the cart and goes back only if saving succeeds.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.paxypoint

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.PaxyPoint
import com.renneno.ecommerce.data.api.models.PaxyPointMapNewLocation
import com.renneno.ecommerce.data.api.models.ShippingAddress
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.DpdPickupRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import org.reactivestreams.Publisher as Observable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await
import kotlin.time.Duration.Companion.milliseconds

class CartPaxyPointViewModel(
    dpdPickupRepository: DpdPickupRepository,
    cartRepo: CartRepository,
) : BaseViewModel() {
    private lateinit var repository: DpdPickupRepository
    private lateinit var cartRepository: CartRepository
    private lateinit var label: String
    private lateinit var shippingAddress: ShippingAddress
    private lateinit var paxyPoints: MutableLiveData<List<PaxyPoint>>

    val points: LiveData<List<PaxyPoint>> get() = paxyPoints
    val webUrl: LiveData<String> get() = mapUrl
    val searchQuery = MutableLiveData<String>()
    val searchClearEvent = MutableLiveData<Unit>()
    val errorMessage = MutableLiveData<String>()

    val selectedPoint = MutableLiveData<PaxyPoint>()

    // URL of the web map showing the points around the shipping address
    val mapUrl = MutableLiveData<String>()


    /**
     * Searching waits until 500 ms pass without a new phrase, so typing does not send one request
     * per keystroke.
     */
    fun initializeSearchStream(searchObservable: Observable<String>) = launchInViewModelScope("search", true) {
        searchObservable
            .asFlow()
            .debounce(500.milliseconds)
            .map { searchPaxyPoints(it) }
            .collectLatest {
                paxyPoints.value = it
            }
    }

    /**
     * Stays null until loadData succeeds, so a blank search before then gives an empty list.
     */
    private var paxyPointsCache: List<PaxyPoint>? = null

    val events = MutableLiveData<Unit>()
    val loadingState = MutableLiveData<Boolean>()

    /**
     * Needs shippingAddress, which the init block sets first. On failure the list, cache and map
     * URL are left as they were. Loading is cleared either way.
     */
    suspend fun loadData() {
        loadingState.value = true
        // The map URL is the repository's map base URL plus the paxy path, with city, postcode and
        // first street line encoded. A null or empty street list leaves street= empty.
        runCatching { repository.getPaxyPoints(shippingAddress) }
            .onFailure { showError(it) }
            .onSuccess { result ->
                mapUrl.value = shippingAddress.run {
                    "${label}paxy?city=${Uri.encode(city)}&postal_code=${Uri.encode(postcode)}&street=${Uri.encode(street?.firstOrNull().orEmpty())}&run_callback=true"
                }
                paxyPoints.value = result
                paxyPointsCache = result
            }
        loadingState.value = false
    }

    /**
     * Map moves replace the shown list but not the cache, so a blank search still returns the
     * address-based points.
     */
    suspend fun processNewMapLocation(location: PaxyPointMapNewLocation) {
        runCatching {
            repository.api.getPaxyPointsNear(
                location.location.lat,
                location.location.lng,
                location.zoom,
                true
            ).map { it.points }.await()
        }
            .onFailure { showError(it) }
            .onSuccess { paxyPoints.value = it }
    }

    suspend fun navigateToCartDelivery() {
        loadingState.value = true
        runCatching {
            // Sends whatever selectedPoint holds, which may be null.
            cartRepository.setSelectedPaxyPoint(
                selectedPoint.value
            )
        }
            .onFailure { showError(it) }
            .onSuccess {
                events.value = Unit
                navigateBack()
            }
        loadingState.value = false
    }

    fun onPointSelect(point: PaxyPoint) {
        selectedPoint.value = point
        launchInViewModelScope("select") { navigateToCartDelivery() }
    }

    override fun showError(e: Throwable) {
        errorMessage.value = e.message.orEmpty()
    }

    // An empty phrase shows the address-based points again.
    private suspend fun searchPaxyPoints(query: String): List<PaxyPoint> =
        if (query.isBlank()) paxyPointsCache.orEmpty() else repository.searchPaxyPoints(query)

    // Last, so that every field above is set before the first load.
    init {
        repository = dpdPickupRepository
        cartRepository = cartRepo
        label = dpdPickupRepository.mapBaseUrl
        paxyPoints = MutableLiveData()
        launchInViewModelScope("load") {
            // first() throws if the cart has no shipping address, and the load then stops before
            // loadData runs.
            shippingAddress = cartRepository.getCart().await().shippingAddresses.first()
            loadData()
        }
    }
}
