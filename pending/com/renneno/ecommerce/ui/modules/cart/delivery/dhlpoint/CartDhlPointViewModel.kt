package com.renneno.ecommerce.ui.modules.cart.delivery.dhlpoint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.DhlPoint
import com.renneno.ecommerce.data.api.models.ShippingAddress
import com.renneno.ecommerce.ui.base.BaseViewModel2
import com.squareup.moshi.Moshi
import core.AppInfo
import core.SchedulerProvider
import core.SingleLiveEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import navigation.CartDeliveryDirection
import repository.PreferencesRepository
import repository.StoreRepository
import scheduling.SchedulerHelper

class CartDhlPointViewModel(
    private val preferencesRepository: PreferencesRepository,
    private val storeRepository: StoreRepository,
    private val appInfo: AppInfo,
    private val schedulers: SchedulerProvider,
    private val moshi: Moshi,
) : BaseViewModel2() {

    /**
     * Must be set before onStart runs; loadData reads city, postal code and the first street line,
     * and throws if any is null or street is empty.
     */
    lateinit var address: ShippingAddress

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable>()
    val dhlPoints = MutableLiveData<List<DhlPoint>>()
    private val searchResults = MutableLiveData<List<DhlPoint>>()
    val searchResultsData: LiveData<List<DhlPoint>>
        get() = searchResults
    /**
     * Keeps the last successful result so it survives later changes to dhlPoints.
     */
    private var loadedPoints: List<DhlPoint> = listOf()
    private val navigateEvent = SingleLiveEvent<CartDeliveryDirection>()
    val navigateToCart: SingleLiveEvent<CartDeliveryDirection> = navigateEvent
    val mapUrl: MutableLiveData<String> = MutableLiveData()
    val selectedPoint = MutableLiveData<DhlPoint>()

    override fun onStart() {
        loadData()
    }

    /**
     * Runs on every onStart, so returning to the screen refetches points.
     */
    fun loadData() {
        disposables.add(
            SchedulerHelper.applyIoScheduler(
                schedulers,
                storeRepository.getDhlPoints(
                    address.city!!,
                    address.postalCode!!,
                    address.street!![0]
                )
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.value = true }
                .doFinally { loading.value = false }
                .subscribeBy(onError = this::processError, onSuccess = {
                    mapUrl.value =
                        "${appInfo.baseUrl}dhl?city=${address.city}&postal_code=${address.postalCode}&street=${address.street!![0]}"
                    dhlPoints.value = it
                    loadedPoints = it
                })
        )
    }

    /**
     * Serialising and saving run on the IO scheduler; navigation back to the cart happens only
     * after the save completes.
     */
    fun navigateToCartDelivery() {
        disposables.add(
            Single.fromCallable { moshi.adapter(DhlPoint::class.java).toJson(selectedPoint.value) }
                .doOnSuccess { preferencesRepository.saveDhlPoint(it) }
                .ignoreElement()
                .subscribeOn(schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.value = true }
                .doFinally { loading.value = false }
                .subscribeBy(onError = this::processError, onComplete = {
                    navigation.value = CartDeliveryDirection(true)
                })
        )
    }
}
