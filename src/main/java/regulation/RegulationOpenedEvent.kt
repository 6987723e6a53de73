package regulation

import com.renneno.ecommerce.data.api.enums.RegulationKind

/** A regulation's link was tapped: the regulation of [kind] (declared nowhere; written from the programme's join of another version). */
class RegulationOpenedEvent(val kind: RegulationKind) {
    companion object {
        fun create(kind: RegulationKind) = RegulationOpenedEvent(kind)
    }
}
