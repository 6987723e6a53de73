/*
 * Holds the showroom screen state: it loads showrooms on each loadData call, keeps the full list
 * in allShowrooms and the shown list in showroomsLiveData, and tracks the selection and whether
 * the search is visible. Selecting a showroom also hides the search.
 */
package com.renneno.ecommerce.ui.modules.cartshowroom

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.CartShowroom
import com.renneno.ecommerce.data.repositories.CountryMapper
import preferences.PreferencesRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import viewmodels.BaseViewModel
import app.core.RxSchedulers as SchedulerProvider
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.kotlin.subscribeBy

class CartShowroomViewModel(
    val schedulers: SchedulerProvider,
    val storeRepository: StoreRepository,
    private val preferencesRepository: PreferencesRepository,
    private val moshi: Moshi,
) : BaseViewModel() {

    var cafeOnly: Boolean = false

    val showroomsLiveData: MutableLiveData<List<CartShowroom>> =
        MutableLiveData()
    val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    val searchVisible = MutableLiveData(false)

    val selectedShowroom: MutableLiveData<CartShowroom?> = MutableLiveData()
    val searchText: MutableLiveData<String> = MutableLiveData("")
    /**
     * Unfiltered result of the last load; the search filter reads from this rather than from
     * showroomsLiveData.
     */
    var allShowrooms: List<CartShowroom> = listOf()

    fun onCreate() {
        loadData()
    }

    override fun loadData() {
        // Requests only the "CAFE" type when cafeOnly is set, and otherwise applies no type
        // filter; loadingState stays true from subscription until success, error or disposal.
        storeRepository.regionalService
            .getCartShowrooms(if (cafeOnly) "CAFE" else null)
            .map(CountryMapper.mapShowrooms)
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.mainThread())
            .doOnSubscribe {
                loadingState.value = true
            }
            .doFinally {
                loadingState.value = false
            }
            .subscribeBy(
                onError = ::processError,
                onSuccess = {
                    showroomsLiveData.value = it
                    allShowrooms = it
                }
            )
            .also {
                compositeDisposable.add(it)
            }
    }

    fun selectShowroom(showroom: CartShowroom) {
        selectedShowroom.value = showroom
        searchVisible.value = false
    }

    fun toggleSearch() {
        // Clearing the text lets the debounced search restore the full list.
        searchText.value = ""
        // A null value counts as hidden, so the first toggle shows the search.
        searchVisible.value = searchVisible.value != true
    }
}
