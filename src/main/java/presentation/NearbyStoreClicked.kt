/*
 * Return-store screen event carrying the storeWmsId of the nearby store that was tapped.
 */
package presentation

data class NearbyStoreClicked(val storeWmsId: String) : ReturnStoreEvent
