/*
 * Binds the guest return confirmation layout to its view model and calls updateUiWithPhone after
 * each successful code resend.
 */
package com.renneno.ecommerce.ui.modules.returns.guest.confirm

import androidx.lifecycle.Observer
import databinding.ReturnsGuestConfirmBinding
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
public class ReturnsGuestConfirmFragment : BaseFragment<ReturnsGuestConfirmBinding>(2131558580) {

    public override val viewModel: ReturnsGuestConfirmViewModel by viewModels()

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a lifecycle owner, LiveData values bound in the layout would not refresh when
        // they change.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The emitted Unit carries no data, so only the fact of a successful resend matters here.
        viewModel.resendSuccess.observe(viewLifecycleOwner, Observer { updateUiWithPhone() })
    }
}
