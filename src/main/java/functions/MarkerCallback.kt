package functions

import com.google.android.gms.maps.model.Marker

/** A callback given the map's marker (declared nowhere; written from MarkerNode's drag start and end callbacks). */
typealias MarkerCallback = (Marker) -> Unit
