package com.renneno.ecommerce.ui.modules.cart.delivery.paxypoint

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.PaxyPoint
import com.renneno.ecommerce.data.api.models.PaxyPointMapNewLocation
import com.renneno.ecommerce.data.api.models.ShippingAddress
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.DpdPickupRepository
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import kotlin.time.Duration.Companion.milliseconds

class CartPaxyPointViewModel {
    private lateinit var repository: DpdPickupRepository
    private lateinit var cartRepository: CartRepository
    private lateinit var label: String
    private lateinit var shippingAddress: ShippingAddress
    private lateinit var paxyPoints: MutableLiveData<List<PaxyPoint>>

    val selectedPoint = MutableLiveData<PaxyPoint>()

    // URL of the web map showing the points around the shipping address
    val mapUrl = MutableLiveData<String>()


    /**
     * Suspends for as long as the observable emits, so it should run in a scope that is cancelled
     * with the screen.
     */
    suspend fun initializeSearchStream(searchObservable: Observable<String>) {
        searchObservable
            .asFlow()
            .debounce(500.milliseconds)
            .map { searchPaxyPoints(it) }
            .collectLatest {
                paxyPoints.value = it
            }
    }

    private var paxyPointsCache: List<PaxyPoint>? = null

    val navigateToCartDelivery = MutableLiveData<Unit>()
    val loadingState = MutableLiveData<Boolean>()

    suspend fun loadData() {
        loadingState.value = true
        runCatching { repository.getPaxyPoints(shippingAddress) }
            .onFailure { showError(it) }
            .onSuccess { result ->
                mapUrl.value = shippingAddress.run {
                    "${label}paxy?city=$city&postal_code=$postalCode&street=${street!![0]}&run_callback=true"
                }
                paxyPoints.value = result
                // The cache keeps only the address-based result; map moves and searches replace
                // the shown list but leave the cache unchanged.
                paxyPointsCache = result
            }
        // runCatching absorbs failures, so loading is always cleared after either outcome.
        loadingState.value = false
    }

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
            cartRepository.setSelectedPaxyPoint(
                selectedPoint.value
            )
        }
            .onFailure { showError(it) }
            .onSuccess {
                // The delivery event is posted before navigating back, and only once the selected
                // point has been saved.
                navigateToCartDelivery.value = Unit
                navigateBack()
            }
        loadingState.value = false
    }

    private fun showError(e: Throwable) {
        TODO("Not yet implemented")
    }

    private fun navigateBack() {
        TODO()
    }

    private fun searchPaxyPoints(query: String): List<PaxyPoint> {
        TODO("")
    }
}
