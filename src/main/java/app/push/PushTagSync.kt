package app.push

import com.jallavo.sdk.Beacon
import com.jallavo.sdk.JallaVo
import java.time.format.DateTimeFormatter

/**
 * The PushPushGo ("JallaVo") analytics provider: sets the subscriber's selectors and tags through
 * the push SDK's beacons.
 */
class PushTagSync(private val jallaVo: JallaVo) {
    /** Format of dates sent as selectors, e.g. "2024-05-31". */
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    fun beacon(): Beacon = jallaVo.createBeacon()

    /** Adds each selected value to the tag list [key] and removes the not selected ones, in one beacon. */
    fun mapTags(selected: List<String>, key: String, notSelected: List<String?>) {
        val beacon = beacon()
        selected.forEach { beacon.addToList(it, key) }
        beacon.removeFromList(notSelected.filterNotNull().associateWith { key })
        beacon.send()
    }

    /** Sets one selector and sends it. */
    fun setAttributeAndLog(attribute: Pair<String, Any?>) = beacon().put(attribute.second, attribute.first).send()
}
