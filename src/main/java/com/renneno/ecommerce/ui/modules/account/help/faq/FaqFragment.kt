/*
 * Binds the FAQ view model to this fragment and renders FaqScreen as the fragment's Compose
 * content.
 */
package com.renneno.ecommerce.ui.modules.account.help.faq

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.faq.HiltFaqBaseFragment

class FaqFragment : HiltFaqBaseFragment() {

    /**
     * Created lazily on first access and scoped to this fragment, so the same instance survives
     * configuration changes.
     */
    override val viewModel: FaqViewModel by viewModels()


    @Composable
    override fun handleNavigation() {
        FaqScreen(viewModel)
    }
}
