package app.maps.compose

/**
 * A node of the map's composition (maps-compose's MapNode, which that library keeps internal; declared nowhere under
 * this name, written from MarkerNode): told when it is attached, removed, and when the map is cleared.
 */
public interface MapElementNode {
    public fun onAttached() {}
    public fun onRemoved() {}
    public fun onCleared() {}
}
