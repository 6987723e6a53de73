/*
 * Declares the returns view model, which adds no members to BaseViewModel.
 */
package app.rma.viewmodel

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class ReturnsViewModel: BaseViewModel()
