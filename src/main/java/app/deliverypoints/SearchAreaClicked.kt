/*
 * Wraps one AppLatLng as a PermissionResult value, compared by latLng.
 */
package app.deliverypoints

import app.storemap.AppLatLng

data class SearchAreaClicked(val latLng: AppLatLng) : PermissionResult
