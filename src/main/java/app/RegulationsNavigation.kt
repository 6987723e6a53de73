package app

import com.renneno.ecommerce.data.api.enums.RegulationKind

/** Open the regulations of a kind (declared nowhere; written from the subscription settings). */
data class RegulationsNavigation(val kind: RegulationKind, val showContent: Boolean, val showAgreements: Boolean)
