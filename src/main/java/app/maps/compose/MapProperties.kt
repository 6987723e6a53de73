package app.maps.compose

import com.google.maps.android.compose.MapType
import java.util.Objects
import strings.StringBuilders

/**
 * The parameters that apply to a map.
 *
 * @property mapType A type of map. The type of the map affects the appearance of the map tiles.
 * @property maxZoomPreference Preference for the maximum zoom, fixed at 21.
 * @property minZoomPreference Preference for the minimum zoom, fixed at 3.
 */
public class MapProperties {
    public val mapType: MapType = MapType.NORMAL
    public val maxZoomPreference: Float = 21.0f
    public val minZoomPreference: Float = 3.0f

    /**
     * All three compared fields are constants, so any two instances are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is MapProperties) {
            if (mapType == other.mapType &&
                maxZoomPreference == other.maxZoomPreference &&
                minZoomPreference == other.minZoomPreference
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // The fixed flags and absent options are hashed alongside the stored values.
        val objects = arrayOfNulls<Any>(9)
        val disabled = java.lang.Boolean.FALSE
        objects[0] = disabled
        objects[1] = disabled
        objects[2] = disabled
        objects[3] = disabled
        objects[4] = null
        objects[5] = null
        objects[6] = mapType
        objects[7] = maxZoomPreference
        objects[8] = minZoomPreference
        // Equal instances hash alike because every slot is either constant or a compared field.
        // The slot order follows the field order in toString.
        return Objects.hash(*objects)
    }

    override fun toString(): String {
        // The four disabled flags and two null options are fixed text here, so keep them in step
        // with the FALSE and null slots in hashCode.
        return StringBuilders.appendAndBuild(
            StringBuilder(
                "MapProperties(isBuildingEnabled=false, isIndoorEnabled=false, isMyLocationEnabled=false, isTrafficEnabled=false, latLngBoundsForCameraTarget=null, mapStyleOptions=null, mapType="
            ).append(mapType).append(", maxZoomPreference=").append(maxZoomPreference)
                .append(", minZoomPreference="),
            minZoomPreference,
            ')'
        )
    }
}
