/*
 * Takes the showroom from AppPreferences and adds it to favorites on request. addShowroomToFavList
 * runs the update through launchInViewModelScope and sets isLoading around it. On success it fires
 * addToFavoriteEvent, which the dialog uses to close itself. Failures go to
 * handleCoroutineException.
 */
package com.renneno.ecommerce.ui.modules.dashboard.store.visited

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.FavoriteStoresRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.core.EventLiveData
import app.cart5.AppPreferences

@HiltViewModel
class StoreVisitedViewModel @Inject constructor(
    private val _preferencesRepository: AppPreferences,
    private val _favoriteStoresRepository: FavoriteStoresRepository,
) :
    BaseViewModel() {

    val preferencesRepository get() = _preferencesRepository
    val favoriteStoresRepository get() = _favoriteStoresRepository

    /**
     * Read once when the view model is built, so later preference changes are not seen here.
     */
    val lastVisitedStore = preferencesRepository.lastVisitedShowroom
    val addToFavoriteEvent = EventLiveData<Unit>()

    val isLoading = MutableLiveData<Boolean>()

    fun addShowroomToFavList() {
        // With no stored showroom, nothing is launched and isLoading stays unchanged.
        lastVisitedStore?.let { movieInfo ->
            launchInViewModelScope("addToFavorite", allowInterrupt = true) {
                isLoading.value = true

                runCatching {
                    favoriteStoresRepository.updateFavoriteStore(movieInfo, null)
                }.onSuccess {
                    addToFavoriteEvent.setEvent(Unit)
                    retry()
                }.onFailure { handleCoroutineException(it) }
                // Reached after both success and failure, because runCatching keeps the exception
                // inside the block.
                isLoading.value = false
            }
        }
    }
}
