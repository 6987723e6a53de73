/*
 * Declares a view model that adds no members beyond BaseViewModel.
 */
package app.ui.screens3

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class ScreenViewModel : BaseViewModel()
