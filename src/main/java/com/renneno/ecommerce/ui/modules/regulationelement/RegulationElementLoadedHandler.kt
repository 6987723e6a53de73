/*
 * Handles a loaded regulation element by writing its title and in-app URL into the view model's
 * stateFlow in two separate updates, with a missing URL stored as an empty string, and then calls
 * retry.
 */
package com.renneno.ecommerce.ui.modules.regulationelement

import com.renneno.ecommerce.data.api.models.RegulationElement
import kotlinx.coroutines.flow.update

private class RegulationElementLoadedHandler(
    private val viewModel: RegulationElementViewModel
): (RegulationElement) -> Unit {
    override fun invoke(regulationElement: RegulationElement) {
        val pdfLink = regulationElement.inAppUrl ?: ""
        val title = regulationElement.title
        viewModel.stateFlow.update { it.copy(title = title) }
        viewModel.stateFlow.update { it.copy(pdfUrl = pdfLink) }
        viewModel.retry()
    }
}
