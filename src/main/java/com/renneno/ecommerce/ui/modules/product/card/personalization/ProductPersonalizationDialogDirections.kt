/*
 * Turns a regulation kind into the global navigation action that opens the terms screen.
 */
package com.renneno.ecommerce.ui.modules.product.card.personalization

import androidx.navigation.NavDirections
import app.navigation7.ActionGlobalToTerms
import com.renneno.ecommerce.data.api.enums.RegulationKind

/** The personalization dialog's way out: the terms. */
object ProductPersonalizationDialogDirections {
    /**
     * Returns a new action on each call.
     */
    fun actionGlobalToTerms(kind: RegulationKind): NavDirections = ActionGlobalToTerms(kind)
}
