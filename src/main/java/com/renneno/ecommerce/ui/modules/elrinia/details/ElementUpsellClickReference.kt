/*
 * Element upsell callback that forwards each string to the view model's postMessage.
 */
package com.renneno.ecommerce.ui.modules.elrinia.details

internal class ElementUpsellClickReference(
    private val viewModel: RennenoEventDetailsViewModel
) : (String) -> Unit by viewModel::postMessage
