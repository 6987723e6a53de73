package com.renneno.ecommerce.ui.modules.emailchange

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.renneno.ecommerce.util.DialogUtils
import dagger.hilt.android.AndroidEntryPoint
import pl.com.renneno.ecommerce.R
import pl.com.renneno.ecommerce.databinding.FragmentEmailChangeBinding

@AndroidEntryPoint
class EmailChangeFragment :
    BaseFragment<FragmentEmailChangeBinding, EmailChangeViewModel>(
        R.layout.fragment_email_change,
    ) {

    override val viewModel: EmailChangeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Tying the binding to the view lifecycle lets the layout observe LiveData without
            // outliving the view.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@EmailChangeFragment.viewModel
        }

        // Any change of the loading state hands the hosting activity to the dialog helper
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            // The activity is null once the fragment is detached, so no dialog is shown or
            // dismissed then.
            activity?.let { activity ->
                if (isLoading == true) DialogUtils.showLoadingDialog(activity) else DialogUtils.dismissDialog(activity)
            }
        }
    }

    override fun onMessage(text: String) {}
}
