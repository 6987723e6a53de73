package com.renneno.ecommerce.ui.modules.account.favshowroom.search

import common.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cart5.AppPreferences
import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.data.repositories.FavoriteStoresRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.favshowroom.list.FavShowroomItem

/**
 * The account's favourite showroom search (declared nowhere; written from its fragment's and helpers' calls): every
 * store with its heart, which marks or unmarks it ([ToggleFavoriteReference]); a tap shows the store's number
 * ([ShowStoreNumber]). The list loads on each refresh of the query, the first one given at the start. Nothing sets
 * [querySubmitted], and nothing observes [actions], [removedFromFavorite] or [addedToFavorite].
 */
class FavShowroomSearchViewModel(
    val repository: FavoriteStoresRepository,
    preferences: AppPreferences,
) : BaseViewModel() {

    val localeProvider = LocaleProvider(preferences)

    val loadingState = MutableLiveData(false)

    val searchResults = MutableLiveData<List<FavShowroomItem>>()

    val categories: LiveData<List<FavShowroomItem>> = searchResults

    /** The store unmarked last. */
    var removedStore: RenneNoStore? = null

    val removedFromFavorite = SingleLiveEvent<Unit>()

    val addedToFavorite = SingleLiveEvent<Unit>()

    val actions = SingleLiveEvent<Any>()

    val querySubmitted = SingleLiveEvent<String>()

    val clearSearchEditTextEvent = SingleLiveEvent<Unit>()

    val refreshQuery = MutableLiveData(Unit)

    fun sendAction(action: Any) {
        actions.value = action
    }

    fun launchTask(tag: String, showProgress: Boolean = false, block: suspend () -> Unit) = executeTask(tag, showProgress, block)

    suspend fun loadAndGetItems(): List<FavShowroomItem> =
        repository.getStores().map { FavShowroomItem(it, ToggleFavoriteReference(this), ShowStoreNumber(this)) }

    fun loadCategories() = launchTask("loadData", showProgress = true) { loadData() }

    fun clearSearchEditText() {
        clearSearchEditTextEvent.value = Unit
    }

    fun hideFragment() = navigateBack()
}
