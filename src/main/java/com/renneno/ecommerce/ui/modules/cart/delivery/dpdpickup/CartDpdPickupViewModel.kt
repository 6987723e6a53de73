package com.renneno.ecommerce.ui.modules.cart.delivery.dpdpickup

import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.data.api.models.DpdPickupPoint
import com.renneno.ecommerce.data.api.models.ShippingAddress
import com.renneno.ecommerce.data.repositories.DpdPickupRepository
import com.renneno.ecommerce.ui.base.BaseViewModel
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.reactivestreams.Publisher
import com.renneno.ecommerce.ui.modules.cart.delivery.dpdpickup.initializeSearchStream as searchStream
import com.renneno.ecommerce.ui.modules.cart.delivery.dpdpickup.loadData as loadPoints

/** Where the chosen DPD pick-up point is kept (the preferences and their JSON). */
class DpdPickupPreferences(val sharedPreferences: SharedPreferences, val moshi: Moshi)

/**
 * The DPD pick-up points of the delivery address (declared nowhere; written from the fragment's and its extension
 * files' calls): the points of the address's city and street, those found by the typed phrase, the one tapped, kept
 * when the screen is left.
 */
class CartDpdPickupViewModel(
    val repository: DpdPickupRepository,
    val preferences: DpdPickupPreferences,
) : BaseViewModel() {

    lateinit var address: ShippingAddress
    val title = MutableLiveData<String>()
    val pickupPoints = MutableLiveData<List<DpdPickupPoint>>()
    var selectedPoints: List<DpdPickupPoint> = emptyList()
    val selectedPoint = MutableLiveData<DpdPickupPoint?>()
    val navigateNext = MutableLiveData<Unit>()
    val navigateBack = MutableLiveData<Unit>()
    val errorScreenEffect = MutableLiveData<Throwable>()
    val mapUrl = MutableLiveData<String>()
    /** The typed phrase (the binding writes it) and the one the field shows. */
    val searchEditTextText = MutableLiveData("")
    val searchText: LiveData<String> get() = searchEditTextText
    val points: LiveData<List<DpdPickupPoint>> get() = pickupPoints

    fun selectedPoint(): LiveData<DpdPickupPoint?> = selectedPoint

    fun addressTitle(address: ShippingAddress) = listOfNotNull(address.street?.firstOrNull(), address.city).joinToString(", ")

    fun initialize(shippingAddress: ShippingAddress) {
        address = shippingAddress
        mapUrl.value = "${repository.mapBaseUrl}dpd?city=${Uri.encode(address.city)}&postal_code=${Uri.encode(address.postcode)}"
    }

    override fun loadData() {
        isLoading.value = true
        viewModelScope.launch { loadPoints() }
    }

    private var searchJob: Job? = null

    @OptIn(FlowPreview::class)
    fun initializeSearchStream(publisher: Publisher<String>) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch { searchStream(Observable.fromPublisher(publisher)) }
    }

    /** The search key: the points of the phrase at once. */
    fun trackPointSearch() = search()

    fun search() {
        val phrase = searchEditTextText.value.orEmpty()
        viewModelScope.launch { runCatching { repository.searchPoints(phrase) }.onSuccess(this@CartDpdPickupViewModel::onSearchPointsReceived).onFailure(::handleError) }
    }

    fun onPointSelect(point: DpdPickupPoint) {
        selectedPoint.value = point
        mapUrl.value = "${repository.mapBaseUrl}dpd?point=${point.sap}"
    }

    /** Back keeps a chosen point before leaving. */
    override fun onBackPressed() = if (selectedPoint.value != null) navigateToCartDelivery() else goBack()

    fun goBack() {
        navigateBack.value = Unit
    }

    override fun handleError(error: Throwable) {
        errorScreenEffect.value = error
    }
}
