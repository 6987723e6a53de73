/*
 * Hosts the guest return form as a Hilt-injected fragment whose view is the Compose tree built by
 * ReturnsGuestFormContent, not the layout id passed to BaseFragment.
 */
package com.renneno.ecommerce.ui.modules.returns.guest.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseFragment
import com.renneno.ecommerce.ui.base.BaseViewModelHolder
import dagger.hilt.android.AndroidEntryPoint
import extensions.createCompositeComposeView

@AndroidEntryPoint
class ReturnsGuestFormFragment : BaseFragment<androidx.databinding.ViewDataBinding>(R.layout.fragment_returns_guest_form) {

    override val viewModel by viewModels<ReturnsGuestFormViewModel>()

    /**
     * Exposes the same view model instance, typed only as BaseViewModelHolder.
     */
    val viewModelHolder: BaseViewModelHolder
        get() = viewModel

    @kotlin.OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class) override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = createCompositeComposeView { ReturnsGuestFormContent() }

    override fun showMessage(text: String) {
        // no-op
    }
}
