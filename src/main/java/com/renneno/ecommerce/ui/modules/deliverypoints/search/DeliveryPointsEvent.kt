/*
 * Defines the events the delivery-points screen emits and translates each one into the handler's
 * event type. The file opts into Accompanist's experimental permissions API for PermissionStatus.
 * toHandlerEvent returns null for back, which has no handler event, so callers must deal with that
 * case themselves.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package com.renneno.ecommerce.ui.modules.deliverypoints.search

import app.deliverypoints2.DeliveryPointClicked
import app.deliverypoints2.LocationPermissionsResult
import app.deliverypoints2.SearchInputFocused
import app.deliverypoints2.SearchQueryChanged
import app.deliverypoints2.DeliveryPointsEvent as HandlerEvent
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel

/** What the delivery points screen (DeliveryPointsScreenKt) sends; the view model hands each to its handler under the handler's name. */
sealed interface DeliveryPointsEvent {
    /**
     * Maps permission names to grant results, and any granted entry counts. For example,
     * {fine=false, coarse=true} becomes LocationPermissionsResult(true), and an empty map becomes
     * false.
     */
    data class PermissionResult(val results: Map<String, Boolean>) : DeliveryPointsEvent
    /**
     * Applies the same rule to live statuses: true if any is granted, false for an empty list.
     */
    data class PermissionsChanged(val statuses: List<PermissionStatus>) : DeliveryPointsEvent
    data class SearchFocusChanged(val isFocused: Boolean) : DeliveryPointsEvent
    data object BackClicked : DeliveryPointsEvent
    data class SearchValueChanged(val query: String) : DeliveryPointsEvent
    data object SearchCleared : DeliveryPointsEvent
    data class OpenMap(val kind: DeliveryPointKind) : DeliveryPointsEvent
    data class PointClicked(val point: DeliveryPointUiModel) : DeliveryPointsEvent
    data object PointDetailsDismissed : DeliveryPointsEvent
}

/** The screen's event under the handler's name; a tap on the point already selected (in its sheet) saves it. Back has none. */
internal fun DeliveryPointsEvent.toHandlerEvent(selectedPoint: DeliveryPointUiModel?): HandlerEvent? = when (this) {
    is DeliveryPointsEvent.PermissionResult -> LocationPermissionsResult(results.values.any { it })
    is DeliveryPointsEvent.PermissionsChanged -> LocationPermissionsResult(statuses.any { it.isGranted })
    is DeliveryPointsEvent.SearchFocusChanged -> SearchInputFocused(isFocused)
    DeliveryPointsEvent.BackClicked -> null
    is DeliveryPointsEvent.SearchValueChanged -> SearchQueryChanged(query)
    // The map kind is dropped, because the handler's OpenMap carries none. A clicked point equal
    // (==) to selectedPoint is saved. Any other point, or any point while nothing is selected,
    // becomes DeliveryPointClicked.
    DeliveryPointsEvent.SearchCleared -> deliverypoints.ClearSearchQuery
    is DeliveryPointsEvent.OpenMap -> deliverypoints.OpenMap
    is DeliveryPointsEvent.PointClicked -> if (point == selectedPoint) deliverypoints.SaveSelectedPoint else DeliveryPointClicked(point)
    // Closing the details sheet reaches the handler as SearchClosed.
    DeliveryPointsEvent.PointDetailsDismissed -> deliverypoints.SearchClosed
}
