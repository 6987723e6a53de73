/*
 * A CountryEvent that carries the chosen CountryChangeRequest.
 */
package navdirections

import parcel.CountryChangeRequest

data class AppStoreSelected(val appStore: CountryChangeRequest) : CountryEvent
