package ui

import androidx.navigation.NavDirections
import app.navigation7.ActionGlobalToTerms
import com.renneno.ecommerce.data.api.enums.RegulationKind
import military.ActionMilitaryToMilitarySuccess

/** Where the loyalty military form leads (declared nowhere): the terms, and after submitting the built military success screen. */
sealed interface LoyaltyMilitaryNavigation : NavDirections {
    class Regulation(kind: RegulationKind) : LoyaltyMilitaryNavigation, NavDirections by ActionGlobalToTerms(kind)
    class Submitted : LoyaltyMilitaryNavigation, NavDirections by ActionMilitaryToMilitarySuccess()
}
