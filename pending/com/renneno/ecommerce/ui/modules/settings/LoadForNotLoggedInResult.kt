/*
 * Rebuilds the settings items, adding the clothes-machine entry only when the loaded list is
 * non-empty.
 */
package com.renneno.ecommerce.ui.modules.settings

internal class LoadForNotLoggedInResult(private val viewModel: SettingsViewModel) : (List<*>) -> Unit {
    override fun invoke(clothesMachines: List<*>) {
        viewModel.updateItems(clothesMachines.isNotEmpty())
    }
}
