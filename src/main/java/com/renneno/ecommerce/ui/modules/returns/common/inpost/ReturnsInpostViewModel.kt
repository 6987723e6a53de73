package com.renneno.ecommerce.ui.modules.returns.common.inpost

import android.location.Location
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toPublisher
import com.renneno.ecommerce.data.api.models.MapInpostPoint
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.BaseViewModelHolder
import core.AppInfo
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import repositories.InpostResponseMappers
import threads.MainThread

/**
 * The other version's InPost step of a return (declared nowhere; written from the fragment's and its error handlers'
 * calls): the stand-in's InPost map page, cities by the typed phrase, a city's lockers (or those near the device);
 * a locker tapped is the return's pick.
 */
class ReturnsInpostViewModel(private val storeRepository: StoreRepository, private val appInfo: AppInfo) : BaseViewModelHolder() {

    private val disposables = CompositeDisposable()

    /** The map page (its address). */
    val mapUrl = MutableLiveData("${appInfo.webBaseUrl}inpost")
    /** A locker picked (the map's or the list's). */
    val pickEvent = MutableLiveData<MapInpostPoint>()
    /** A city chosen: the search field shows it. */
    val deliveryEvent = MutableLiveData<String>()
    /** A search sent: the typed phrase. */
    val searchTextEvent = MutableLiveData<String>()
    val searchQuery = MutableLiveData<String>()
    val citySearchResults = MutableLiveData<List<String>>(emptyList())
    val points = MutableLiveData<List<MapInpostPoint>>(emptyList())
    val isSearchActive = MutableLiveData(false)

    fun processError(error: Throwable) = handleError(error)

    /** The cities holding the typed phrase, half a second after the typing stops. */
    private var searchDisposable: Disposable? = null

    fun initializeSearchStream(owner: LifecycleOwner) {
        searchDisposable?.dispose()
        disposables.add(Flowable.fromPublisher(searchQuery.toPublisher(owner))
            .debounce(500L, TimeUnit.MILLISECONDS)
            .switchMapMaybe { storeRepository.getCities(it).toMaybe().observeOn(MainThread.scheduler())
                .doOnError { e -> processError(e) }.onErrorComplete() }
            .observeOn(MainThread.scheduler())
            .subscribeBy(onError = SearchStreamErrorHandler(this), onNext = { citySearchResults.value = it.cities.orEmpty() }).also { searchDisposable = it })
    }

    fun onSearch(text: String) {
        isSearchActive.value = text.isNotEmpty()
        searchTextEvent.value = text
        searchQuery.value = text
    }

    /** A city chosen from the search: the search closes, the map and the list show its lockers. */
    fun onCitySelect(city: String) {
        isSearchActive.value = false
        deliveryEvent.value = city
        mapUrl.value = "${appInfo.webBaseUrl}inpost?city=$city"
        disposables.add(storeRepository.api.getPoints(city).map(InpostResponseMappers.allPoints)
            .observeOn(MainThread.scheduler())
            .subscribeBy(onError = CitySelectErrorHandler(this), onSuccess = { points.value = it }))
    }

    /** The device's location (null when denied): the lockers near it. */
    fun onLocation(location: Location?) {
        location ?: return
        mapUrl.value = "${appInfo.webBaseUrl}inpost?lat=${location.latitude}&lng=${location.longitude}"
        disposables.add(storeRepository.api.getPointsByLocalization(location.latitude, location.longitude, 5000.0, true)
            .map(InpostResponseMappers.locationPoints)
            .observeOn(MainThread.scheduler())
            .subscribeBy(onError = LocalizationErrorHandler(this), onSuccess = { points.value = it }))
    }

    fun onPointSelect(point: MapInpostPoint) {
        pickEvent.value = point
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
