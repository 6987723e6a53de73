/*
 * Turns the view model's navigateToSource into a plain no-argument function object.
 */
package com.renneno.ecommerce.ui.modules.helpform

internal class NavigateToSourceReference(viewModel: HelpFormViewModel) : () -> Unit by (viewModel::navigateToSource)
