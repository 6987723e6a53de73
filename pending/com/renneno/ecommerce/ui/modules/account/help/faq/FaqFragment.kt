package com.renneno.ecommerce.ui.modules.account.help.faq

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.faq.HiltFaqBaseFragment

/**
 * The screen's events and state come from this fragment's FaqViewModel, which is also exposed to
 * the base class.
 */
class FaqFragment : HiltFaqBaseFragment() {

    private val viewModel: FaqViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    @Composable
    override fun Content() {
        FaqScreen(viewModel)
    }
}
