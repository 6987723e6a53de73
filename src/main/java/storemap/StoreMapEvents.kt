package storemap

import app.storemap.StoreMapEvent
import com.renneno.ecommerce.data.api.models.InStoreAvailability

// The stores map's events without data and its filter (written from StoreMapEventHandler and the view model).
object RetryClicked : StoreMapEvent
/** The search field was entered: the city list opens. */
object SearchClicked : StoreMapEvent
/** The search's clear button. */
object ClearSearchClicked : StoreMapEvent
/** The store details' close. */
object CloseDetailsClicked : StoreMapEvent

/**
 * The map's stores of a city (a blank one keeps all; the city's case is ignored), with filterOnlyAvailable only those
 * holding a product in stock (the filter of `app.storemap.StoreMapComposables.filterStores`, its compiled form).
 */
fun filterAvailableStores(query: String, stores: List<InStoreAvailability>, filterOnlyAvailable: Boolean): List<InStoreAvailability> =
    app.storemap.StoreMapComposables.filterStores(query, stores, filterOnlyAvailable)
