/*
 * Keeps a searchable list of stores for the favourites screen and lets the user add or remove a
 * store from favourites. Every path that changes the list goes through loadAndGetItems, which
 * fetches stores for the current searchQuery and wraps each one in a BrileMexSearchItem with click
 * callbacks bound back to this view model. The favourite callbacks write to the repository, reload
 * the list, publish it to stores and fire a one-shot event. loading is set around the initial load
 * and each favourite change.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.brilemex.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.core.EventLiveData
import app.core.RegionConfig
import app.brilemex.BrileMexSearchItem
import navigation.newPromotionModel
import com.renneno.ecommerce.data.api.models.FeedbackForm
import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.data.repositories.FavoriteStoresRepository
import com.renneno.ecommerce.data.repositories.FeedbackFormRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class BrileMexSearchViewModel(
    private val favoriteStoresRepository: FavoriteStoresRepository,
    private val configManager: RegionConfig,
    private val feedbackFormRepository: FeedbackFormRepository,
) : BaseViewModel() {

    val stores = MutableLiveData<List<BrileMexSearchItem>>()
    val loading = MutableLiveData<Boolean>()
    val searchVisible = MutableLiveData(false)
    val addedEvent = EventLiveData<Unit>()
    val removedEvent = EventLiveData<Unit>()
    val searchQuery = MutableLiveData("")
    /**
     * Set only after a successful removal, so it holds the last store taken out of favourites.
     */
    @JvmField var selectedStore: RenneNoStore? = null
    private var feedbackForm: FeedbackForm? = null

    init {
        launchInViewModelScope("loadData", true) {
            loading.value = true
            stores.value = loadAndGetItems()
            loading.value = false
        }

        // Reload the store list whenever the search query settles
        searchQuery.asFlow().distinctUntilChanged().debounce(300).map {
            stores.value = loadAndGetItems()
        }.launchInViewModelScope()

        launchInViewModelScope("preload_nps_survey_fav_showroom", true) {
            feedbackForm = feedbackFormRepository.getCurrentFeedbackForm()
        }
    }

    override fun onInit() {
        launchInViewModelScope("loadData", true) {
            loading.value = true
            stores.value = loadAndGetItems()
            loading.value = false
        }
    }

    fun toggleSearch() {
        // Clearing the query before flipping visibility resets the filter, so a non-empty search
        // reloads the full list through the debounced flow.
        searchQuery.value = ""
        searchVisible.value = !(searchVisible.value ?: false)
    }

    /**
     * Errors are reported through handleCoroutineException and turned into an empty list, so a
     * failed fetch clears the displayed stores instead of keeping the old ones.
     */
    private suspend fun loadAndGetItems(): List<BrileMexSearchItem> {
        val fetchedStores = runCatching {
            favoriteStoresRepository.getStores(searchQuery.value)
        }.onFailure {
            handleCoroutineException(it)
        }

        return fetchedStores.getOrDefault(emptyList()).map { store ->
            BrileMexSearchItem(
                showroom = store,
                isFavorite = store.favourite == true,
                onFavouriteClickListener = ::onFavoriteClick,
                onProductsClickListener = ::onProductsClickListener
            )
        }
    }

    private fun onFavoriteClick(store: RenneNoStore) {
        // The choice uses the flag on the store from the last fetch, not a fresh server state.
        if (store.favourite == true) {
            removeFromFavorite(store)
        } else {
            addToFavorite(store)
        }
    }

    fun addToFavorite(store: RenneNoStore) {
        launchInViewModelScope("addToFavorite", true) {
            loading.value = true
            runCatching {
                favoriteStoresRepository.updateFavoriteStore(
                    store = store,
                    isNearbyStore = null
                )
                // loadAndGetItems handles its own errors, so the onFailure below only sees
                // failures from updateFavoriteStore.
                loadAndGetItems()
            }.onFailure {
                handleCoroutineException(it)
            }.onSuccess {
                stores.value = it
                addedEvent.setEvent(Unit)
            }
            loading.value = false
        }
    }

    private fun removeFromFavorite(store: RenneNoStore) {
        launchInViewModelScope("removeFromFavorite", true) {
            loading.value = true
            runCatching {
                favoriteStoresRepository.removeFavoriteStore(store)
                loadAndGetItems()
            }.onFailure {
                handleCoroutineException(it)
            }.onSuccess {
                selectedStore = store
                stores.value = it
                removedEvent.setEvent(Unit)
            }
            loading.value = false
        }
    }

    private fun onProductsClickListener(store: RenneNoStore) {
        postCommand(
            newPromotionModel(
                query = "storeNumber=${store.wmsId}",
                title = store.name
            )
        )
    }
}
