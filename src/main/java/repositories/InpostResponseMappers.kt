package repositories

import com.renneno.ecommerce.data.api.models.InpostPoint
import com.renneno.ecommerce.data.api.models.InpostPointsResponse
import com.renneno.ecommerce.data.api.models.MapInpostAddress
import com.renneno.ecommerce.data.api.models.MapInpostLocation
import com.renneno.ecommerce.data.api.models.MapInpostPoint
import io.reactivex.rxjava3.functions.Function

/**
 * The newer InPost screen's answer mappers (declared nowhere; written from its calls): the lockers of the stand-in's
 * answer as map points, all of them or those around a spot.
 */
object InpostResponseMappers {
    private fun toMapPoint(point: InpostPoint) = MapInpostPoint(
        point.name,
        MapInpostLocation(point.lat?.toFloatOrNull() ?: 0f, point.lng?.toFloatOrNull() ?: 0f),
        null, point.description, null, null,
        MapInpostAddress(point.city, point.province, point.postCode, point.street, point.buildingNumber, point.flatNumber),
        null,
    )

    val allPoints = Function<InpostPointsResponse, List<MapInpostPoint>> { it.items.map(::toMapPoint) }
    val locationPoints = Function<InpostPointsResponse, List<MapInpostPoint>> { it.items.map(::toMapPoint) }
}
