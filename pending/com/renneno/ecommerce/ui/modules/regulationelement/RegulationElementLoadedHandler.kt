package com.renneno.ecommerce.ui.modules.regulationelement

import com.renneno.ecommerce.data.api.models.RegulationElement

private class RegulationElementLoadedHandler(
    private val viewModel: RegulationElementViewModel
): (RegulationElement) -> Unit {
    override fun invoke(regulationElement: RegulationElement) {
        val pdfLink = regulationElement.pdfUrl ?: ""
        val title = regulationElement.title
        // The title goes into pdfError and the link into pdfUrl before retry, so retry reloads
        // with the new link.
        viewModel.pdfError.value = title
        viewModel.pdfUrl = pdfLink
        viewModel.retry()
    }
}
