package com.renneno.ecommerce.ui.modules.account.rma.success.dhl

import android.webkit.WebChromeClient
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toPublisher
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import core.AppInfo
import dhl.DhlPointItem
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import threads.MainThread

/**
 * The older returns DHL screen's view model (declared nowhere; written from the fragment's calls): the stand-in's DHL
 * points of a searched city, the map page of the city (or of the picked point).
 */
class RmaDhlViewModel(private val storeRepository: StoreRepository, private val appInfo: AppInfo) : BaseViewModel() {

    private val disposables = CompositeDisposable()
    private val pointsRequest = SerialDisposable().also { disposables.add(it) }

    val searchQuery = MutableLiveData<String>()
    val dhlPoints = MutableLiveData<List<DhlPointItem>>(emptyList())
    /** The picked point: the search field takes its city. */
    val dhlPoint = MutableLiveData<DhlPointItem>()
    /** The map page's address. */
    val htmlCode = MutableLiveData<String>()
    /** Leaves the screen (nothing of this version sets it). */
    val navigateBack = MutableLiveData<Unit>()

    /** The typed phrase's points, half a second after the typing stops. */
    fun initializeSearchStream(owner: LifecycleOwner) {
        disposables.add(Flowable.fromPublisher(searchQuery.toPublisher(owner))
            .debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(MainThread.scheduler())
            .subscribeBy(onError = ::handleError, onNext = ::requestDhlBox))
    }

    /** The DHL points of [city] and its map page. */
    fun requestDhlBox(city: String) {
        if (city.isBlank()) return
        htmlCode.value = "${appInfo.baseUrl}dhl?city=$city"
        pointsRequest.set(storeRepository.getDhlPoints(city, "", "")
            .observeOn(MainThread.scheduler())
            .subscribeBy(onError = ::handleError, onSuccess = { points -> dhlPoints.value = points.map(::DhlPointItem) }))
    }

    fun onPointSelect(point: DhlPointItem) {
        htmlCode.value = "${appInfo.baseUrl}dhl?city=${point.city}&point=${point.point.id}"
        dhlPoint.value = point
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}

/** The map page's client (declared nowhere; written from the fragment's call): the page's location prompt is answered while the fragment is added. */
internal fun RmaDhlFragment.createWebChromeClient(): WebChromeClient = object : WebChromeClient() {
    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: android.webkit.GeolocationPermissions.Callback?) {
        callback?.invoke(origin, isAdded, false)
    }
}
