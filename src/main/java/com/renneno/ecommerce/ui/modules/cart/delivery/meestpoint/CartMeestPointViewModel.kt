package com.renneno.ecommerce.ui.modules.cart.delivery.meestpoint

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cart5.AppPreferences
import app.cart5.PREFERENCE_MEEST_DELIVERY_POINT_SAP
import app.core.RxSchedulers
import app.network.api.RenneNoApi
import com.renneno.ecommerce.data.api.models.MeestDeliveryPoint
import com.renneno.ecommerce.data.api.models.MeestPointType
import com.renneno.ecommerce.data.api.models.ShippingAddress
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import core.AppInfo
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import navigation.CartDeliveryDirection
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

/**
 * The Meest pick-up points of the delivery address (declared nowhere; written from the fragment's calls): the stand-in's
 * Meest points of the address's city, those of the typed phrase, the one tapped kept when the screen is left.
 */
class CartMeestPointViewModel(
    private val api: RenneNoApi,
    private val preferences: AppPreferences,
    private val appInfo: AppInfo,
    private val schedulers: RxSchedulers,
) : BaseRxViewModel() {

    lateinit var address: ShippingAddress
    val searchQuery = MutableLiveData("")
    val searchText: LiveData<String> get() = searchQuery
    val meestUrl = MutableLiveData<String>()
    val isLoadingState: LiveData<Boolean> get() = isLoading
    val searchResults = MutableLiveData<List<MeestDeliveryPoint>>()
    val selectedMeestPoint = MutableLiveData<MeestDeliveryPoint?>()
    private var searchDisposable: Disposable? = null
    private var searchStreamDisposable: Disposable? = null

    /** The points of the address's city, and the map on it. */
    fun loadData() {
        meestUrl.value = "${appInfo.webBaseUrl}meest?city=${Uri.encode(address.city)}&postal_code=${Uri.encode(address.postcode)}"
        search(address.city.orEmpty())
    }

    /** The points of the typed phrase, half a second after the typing stops. */
    fun initializeSearchStream(publisher: Publisher<String>) {
        searchStreamDisposable?.dispose()
        addDisposable(
            Flowable.fromPublisher(publisher).skip(1).debounce(500L, TimeUnit.MILLISECONDS, schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy(onError = ::processError) { search(it) }
                .also { searchStreamDisposable = it }
        )
    }

    /** The search key: the points of the phrase at once. */
    fun processInputSubmitted(text: String) = search(text)

    private fun search(phrase: String) {
        searchDisposable?.dispose()
        addDisposable(
            api.searchMeestPoints(phrase = phrase, kind = MeestPointType.MEEST_PICKUP)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { isLoading.value = true }
                .doFinally { isLoading.value = false }
                .subscribeBy(onError = ::processError) { searchResults.value = it.meestDeliveryPoints }
                .also { searchDisposable = it }
        )
    }

    fun onPointSelect(point: MeestDeliveryPoint) {
        selectedMeestPoint.value = point
        meestUrl.value = "${appInfo.webBaseUrl}meest?point=${point.sap}"
    }

    /** Back: a tapped point is kept (its SAP), and the delivery step follows. */
    fun navigateToCartDelivery() {
        val point = selectedMeestPoint.value
        point?.sap?.let { preferences.preferences.edit().putString(PREFERENCE_MEEST_DELIVERY_POINT_SAP, it).apply() }
        postCommand(CartDeliveryDirection(pointSaved = point != null))
    }
}
