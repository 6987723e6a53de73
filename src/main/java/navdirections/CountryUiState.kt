/*
 * Country screen state: a loading flag, every store choice, the current selection and the initial
 * one.
 */
package navdirections

import parcel.CountryChangeRequest

data class CountryUiState(
    val isLoading: Boolean,
    val appStoreList: List<CountryChangeRequest>,
    val selectedAppStore: CountryChangeRequest?,
    val initSelectedAppStore: CountryChangeRequest?,
)
