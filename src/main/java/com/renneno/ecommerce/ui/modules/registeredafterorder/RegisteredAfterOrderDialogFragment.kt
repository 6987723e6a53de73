/*
 * Hosts the registration result dialog in a fragment. It hands the fragment-scoped view model to
 * the base class, turns off the toolbar and draws RegisteredAfterOrderDialog.
 */
package com.renneno.ecommerce.ui.modules.registeredafterorder

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.result.EasterEggResultViewModel
import result.ResultBaseFragment

@AndroidEntryPoint
class RegisteredAfterOrderDialogFragment : ResultBaseFragment() {

    /**
     * viewModels() creates the instance lazily on first access, scoped to this fragment.
     */
    private val viewModel: EasterEggResultViewModel by viewModels()

    /**
     * The base class and the composed content get the same instance, so they share its state.
     */
    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun hasToolbar(): Boolean = false

    @Composable
    override fun FragmentContent() {
        RegisteredAfterOrderDialog(viewModel = viewModel)
    }
}
