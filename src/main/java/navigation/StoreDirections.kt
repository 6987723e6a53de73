package navigation

import androidx.navigation.NavDirections

/** Where a store leads (declared nowhere; written from the favourite showroom list's call): the listing of [query], titled with the store's name. */
object StoreDirections {
    fun toStore(query: String, title: String?): NavDirections = newPromotionModel(query, title)
}
