/*
 * Callable that, when invoked, sets the view model's loading value to LoadingState(false).
 */
package com.renneno.ecommerce.ui.modules.debug


class DebugViewModelLoadData (private val viewModel: DebugViewModel) : () -> Unit {
     override fun invoke() {
         viewModel.loading.value = LoadingState(false)
     }
}
