package regulations

import androidx.navigation.NavDirections
import app.navigation7.ActionToRegulationElement
import com.renneno.ecommerce.data.api.enums.RegulationKind

/** A regulation's element by its id and kind (declared nowhere; written from its caller): the graph's `action_to_regulation_element`. */
fun RegulationRoute(regulationElementId: Int, regulationKind: RegulationKind): NavDirections =
    ActionToRegulationElement(regulationElementId, regulationKind)
