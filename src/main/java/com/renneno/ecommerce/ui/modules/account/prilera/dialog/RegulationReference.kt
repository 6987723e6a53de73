/*
 * Function object that opens a regulation element by posting a navigation command with the id from
 * the view model's nav args.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.dialog

import app.navigation7.ActionToRegulationElement
import app.prilera.PrileRaViewModel
import com.renneno.ecommerce.data.api.enums.RegulationKind

internal class RegulationReference(
    private val viewModel: PrileRaViewModel,
) : () -> Unit {
    override fun invoke() {
        // Without an id, nothing is posted and the call returns.
        val regulationId = viewModel.navArgs.regulationId ?: return
        viewModel.postCommand(
            ActionToRegulationElement(
                regulationElementId = regulationId,
                regulationKind = RegulationKind.UNKNOWN,
            ),
        )
    }
}
