package com.renneno.ecommerce.ui.modules.account.rma.success.inpost

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toPublisher
import com.renneno.ecommerce.data.api.models.MapInpostPoint
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import core.AppInfo
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import repositories.InpostResponseMappers
import threads.MainThread

/**
 * The older returns InPost screen's view model (declared nowhere; written from the fragment's calls): the InPost map
 * page, cities by the typed phrase, a chosen city's lockers; a failed load shows the dialog that closes the screen.
 */
class RmaInpostViewModel(private val storeRepository: StoreRepository, private val appInfo: AppInfo) : BaseViewModel() {

    private val disposables = CompositeDisposable()

    val webViewUrl = MutableLiveData("${appInfo.webBaseUrl}inpost")
    val showDialogEvent = MutableLiveData<Unit>()
    /** A page to open in the browser (nothing of this version sets it). */
    val openUrlEvent = MutableLiveData<String>()
    /** The typed phrase (the binding's search field). */
    val searchQuery = MutableLiveData<String>()
    val cities = MutableLiveData<List<String>>(emptyList())
    val points = MutableLiveData<List<MapInpostPoint>>(emptyList())
    val pointsVisibleEvent = MutableLiveData<Boolean>()
    val isSearching = MutableLiveData(false)

    /** The cities holding the typed phrase, half a second after the typing stops. */
    fun initializeSearchStream(owner: LifecycleOwner) {
        disposables.add(Flowable.fromPublisher(searchQuery.toPublisher(owner))
            .debounce(500L, TimeUnit.MILLISECONDS)
            .filter { it.isNotBlank() }
            .switchMapMaybe { query -> storeRepository.getCities(query).toMaybe().observeOn(MainThread.scheduler())
                .doOnError { e -> handleError(e) }.onErrorComplete() }
            .observeOn(MainThread.scheduler())
            .subscribeBy(onError = ::handleError, onNext = { if (isSearching.value == true) cities.value = it.cities.orEmpty() }))
    }

    /** The typed phrase: searching while it holds text; the lockers' list hides meanwhile. */
    fun onSearch(text: String) {
        isSearching.value = text.isNotEmpty()
        if (text.isNotEmpty()) pointsVisibleEvent.value = false else cities.value = emptyList()
        searchQuery.value = text
    }

    /** A city chosen: the search ends, the map and the list show its lockers. */
    fun onCitySelect(city: String) {
        isSearching.value = false
        cities.value = emptyList()
        webViewUrl.value = "${appInfo.webBaseUrl}inpost?city=$city"
        disposables.add(storeRepository.api.getPoints(city).map(InpostResponseMappers.allPoints)
            .observeOn(MainThread.scheduler())
            .subscribeBy(onError = { showDialogEvent.value = Unit }, onSuccess = {
                points.value = it
                pointsVisibleEvent.value = true
            }))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
