/*
 * Every favourite-store operation branches on whether the stored auth token is blank. Without a
 * token, favourites are store ids kept as strings in a shared-preferences set under
 * "saved_fav_showroom_ids", and those ids are merged onto the store list fetched from the API.
 * With a token, the API lists, adds and deletes them. All three methods use the same preference
 * key, so the set that update and remove write is the one getStores reads when marking favourites.
 */
package com.renneno.ecommerce.data.repositories

import androidx.core.content.edit
import app.network.api.RenneNoApi
import com.renneno.ecommerce.data.api.models.RenneNoStore
import app.cart5.AppPreferences
import kotlinx.coroutines.rx3.await

class FavoriteStoresRepository(
    private val goodylabsService: RenneNoApi,
    private val preferencesRepository: AppPreferences
) {

    // Guests keep their favourite stores locally, signed-in users on the server.
    suspend fun getStores(
        searchPhrase: String? = null,
        favoriteOnly: Boolean = false
    ): List<RenneNoStore> {
        // A blank phrase such as "  " becomes null, so the API gets no search filter instead of an
        // empty one.
        val phrase = searchPhrase?.takeIf { it.isNotBlank() }
        return if (preferencesRepository.getAuthToken().isBlank()) {
            // getValue throws if the response map has no "renneno_stores" entry.
            goodylabsService.getRenneNoStoresByPhrase(phrase, type = null)
                .map { it.getValue("renneno_stores") }
                .map { stores ->
                    val savedFavRenneNoStoreIds = preferencesRepository.preferences
                        .getStringSet("saved_fav_showroom_ids", emptySet())
                        .orEmpty()
                    // Ids are compared as strings because the set stores strings, so a store with
                    // id 7 is a favourite only if "7" is in the set.
                    stores.map { it.copy(favourite = it.id.toString() in savedFavRenneNoStoreIds) }
                }
                .await()
                .let { stores ->
                    if (favoriteOnly) stores.filter { it.favourite == true }
                    else stores
                }
        } else {
            // The server's own favourite flag is trusted here; when favoriteOnly is false the list
            // comes back unfiltered.
            goodylabsService.getUserRenneNoStores(phrase).await()
                .getValue("renneno_stores")
                .filter { !favoriteOnly || it.favourite == true }
        }
    }

    suspend fun updateFavoriteStore(store: RenneNoStore, isNearbyStore: Boolean?) {
        if (preferencesRepository.getAuthToken().isBlank()) {
            val preferences = preferencesRepository.preferences
            val savedFavRenneNoStoreIds = preferences.getStringSet(
                "saved_fav_showroom_ids",
                emptySet()
            ) ?: emptySet()

            // The plus operator builds a new set instead of changing the one getStringSet
            // returned, and adding an id that is already saved leaves the set as it was.
            preferences.edit {
                this.putStringSet(
                    "saved_fav_showroom_ids",
                    savedFavRenneNoStoreIds + store.id.toString()
                )
            }
        } else {
            // isNearbyStore is only sent on the signed-in path, and guests' local favourites
            // ignore it.
            val userRenneNoStoreParams = mapOf<String, Any?>(
                "renneno_store_id" to store.id.toString(),
                "is_nearby_store" to isNearbyStore
            )
            val params = mapOf("user_renneno_store" to userRenneNoStoreParams)
            goodylabsService.addUserRenneNoStore(params).await()
        }
    }

    suspend fun removeFavoriteStore(store: RenneNoStore) {
        if (preferencesRepository.getAuthToken().isBlank()) {
            val preferences = preferencesRepository.preferences
            val savedFavRenneNoStoreIds = preferences.getStringSet(
                "saved_fav_showroom_ids",
                emptySet()
            ) ?: emptySet()

            // Removing an id that is not in the set writes the same contents back.
            preferences.edit {
                this.putStringSet(
                    "saved_fav_showroom_ids",
                    savedFavRenneNoStoreIds - store.id.toString()
                )
            }
        } else {
            goodylabsService.deleteUserRenneNoStore(store.id.toString()).await()
        }
    }
}
