/*
 * Builds the loyalty terms action for a given regulation kind.
 */
package app.ui5

import app.loyalty.join.ActionLoyaltyJoinToTerms
import com.renneno.ecommerce.data.api.enums.RegulationKind

fun regulationState(kind: RegulationKind) =
    ActionLoyaltyJoinToTerms(
        kind = kind
    )
