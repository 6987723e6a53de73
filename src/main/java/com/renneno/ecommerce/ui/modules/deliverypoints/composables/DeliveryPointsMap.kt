/*
 * Shows delivery points as markers on a Google map and lets the user move the camera or search the
 * visible area. Once the map reports it has loaded, bounds emitted by moveCameraBoundsFlow are
 * animated into view and the search-area button appears. The button turns the camera's current
 * visible region into AppLatLngBounds for onSearchAreaClick. Marker and map clicks are passed on
 * unchanged. boundsOf builds the smallest box holding a list of points, in the same
 * AppLatLngBounds type the camera flow takes.
 */
package com.renneno.ecommerce.ui.modules.deliverypoints.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.deliverypoints2.DeliveryPointMarkers
import app.storemap.AppLatLng
import app.storemap.AppLatLngBounds
import app.ui.compose4.ElevatedButton
import com.renneno.ecommerce.ui.common.utils.CollectAsEvent
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel
import mapstandin.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import mapstandin.GoogleMap
import mapstandin.MapUiSettings
import mapstandin.rememberCameraPositionState
import kotlinx.coroutines.flow.Flow
import pl.com.renneno.ecommerce.R
import theme.AppTextStyles
import androidx.compose.ui.text.font.FontWeight
import com.google.android.gms.maps.model.LatLngBounds.Builder

@Composable
fun DeliveryPointsMap(
  moveCameraBoundsFlow: Flow<AppLatLngBounds>,
  deliveryPoints: List<DeliveryPointUiModel>,
  deliveryPointKind: DeliveryPointKind,
  onMarkerClick: (DeliveryPointUiModel) -> Unit,
  onMapClick: () -> Unit,
  onSearchAreaClick: (AppLatLngBounds) -> Unit,
  modifier: Modifier,
) {

  // True in Compose previews, where the map does not load but the button should still render.
  val isInspectionMode = LocalInspectionMode.current

  // Gates both camera collection and the button, and is set only by onMapLoaded, so neither is
  // active before the map is ready.
  var mapLoaded by remember { mutableStateOf(false) }

  // Shared by the camera animation above and the button's visible-region read below.
  val cameraPositionState = rememberCameraPositionState()

  // Collection of camera bounds starts only after load; this block does not collect while
  // mapLoaded is false.
  if (mapLoaded) {
    com.renneno.ecommerce.ui.common.utils.CollectAsEvent(moveCameraBoundsFlow) { bounds ->
      val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
        LatLngBounds(
          LatLng(bounds.southwest.latitude, bounds.southwest.longitude),
          LatLng(bounds.northeast.latitude, bounds.northeast.longitude),
        ),
        /* padding = */ 200,
      )
      // Each AppLatLng corner is converted to the map library's LatLng before building the update.
      cameraPositionState.animate(cameraUpdate, Int.MAX_VALUE)
    }
  }

  Box(
    modifier = modifier,
  ) {

    GoogleMap(
      modifier = Modifier.fillMaxSize(),
      cameraPositionState = cameraPositionState,
      uiSettings = MapUiSettings(zoomControlsEnabled = false),
      onMapLoaded = { mapLoaded = true },
      onMapClick = { onMapClick() },
    ) {

      // Markers are drawn inside the map content scope so they follow the camera.
      DeliveryPointMarkers(
        deliveryPoints = deliveryPoints,
        deliveryPointKind = deliveryPointKind,
        onMarkerClick = onMarkerClick,
      )

    }

    // Also shown in previews, where the map never finishes loading
    if (mapLoaded || isInspectionMode) {
      // If the projection or its visible region is still null, the click does nothing.
      ElevatedButton(
        text = stringResource(R.string.delivery_points_map_search_area).uppercase(),
        onClick = {
          cameraPositionState.projection?.visibleRegion?.latLngBounds?.let { bounds ->
            onSearchAreaClick(
              AppLatLngBounds(
                AppLatLng(bounds.southwest.latitude, bounds.southwest.longitude),
                AppLatLng(bounds.northeast.latitude, bounds.northeast.longitude),
              ),
            )
          }
        },
        modifier = Modifier
          .align(Alignment.TopCenter)
          .padding(top = 16.dp),
        shape = androidx.compose.foundation.shape.CircleShape,
        padding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        style = AppTextStyles.button.copy(fontWeight = FontWeight.SemiBold),
      )
    }

  }

}

/**
 * Example: points (52.1, 21.0) and (52.3, 20.9) give southwest (52.1, 20.9) and northeast (52.3,
 * 21.0).
 */
fun List<DeliveryPointUiModel>.boundsOf(): AppLatLngBounds? {
  // An empty list returns null instead of reaching build, which needs at least one included point.
  if (isEmpty()) {
    return null
  }
  val boundsBuilder = Builder()
  forEach { point ->
    boundsBuilder.include(LatLng(point.lat, point.lng))
  }
  // With a single point, southwest and northeast are the same coordinate.
  val bounds = boundsBuilder.build()
  return AppLatLngBounds(
    AppLatLng(bounds.southwest.latitude, bounds.southwest.longitude),
    AppLatLng(bounds.northeast.latitude, bounds.northeast.longitude),
  )
}
