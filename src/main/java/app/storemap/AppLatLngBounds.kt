/*
 * Rectangular map area given by its southwest and northeast corner points.
 */
package app.storemap

data class AppLatLngBounds(
    val southwest: AppLatLng,
    val northeast: AppLatLng
)
