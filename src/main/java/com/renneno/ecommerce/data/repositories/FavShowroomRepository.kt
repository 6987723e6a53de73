package com.renneno.ecommerce.data.repositories

import app.network.api.RenneNoApi
import com.renneno.ecommerce.data.api.models.FavShowroom
import kotlinx.coroutines.rx3.await

/**
 * The signed-in customer's favourite showrooms (declared nowhere; written from the favourite showroom list's calls): the
 * shop's stores with each one's favourite flag, and marking or unmarking one.
 */
class FavShowroomRepository(private val api: RenneNoApi) {
    suspend fun getFavShowrooms(): List<FavShowroom> = api.getFavShowrooms().await().getValue("renneno_stores")

    suspend fun removeFavShowroom(showroom: FavShowroom) = api.deleteUserRenneNoStore(showroom.id.toString()).await()

    suspend fun addFavShowroom(showroom: FavShowroom) =
        api.addUserRenneNoStore(mapOf("user_renneno_store" to mapOf("renneno_store_id" to showroom.id.toString()))).await()
}
