/*
 * Hosts the password change screen: binds the layout to PassChangeViewModel and turns the view
 * model's loading flag into a loading dialog on the host activity.
 */
package com.renneno.ecommerce.ui.modules.passchange

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.renneno.ecommerce.ui.base.BaseViewModel2
import com.renneno.ecommerce.util.DialogUtils
import pl.com.renneno.ecommerce.R
import pl.com.renneno.ecommerce.databinding.FragmentPassChangeBinding

class PassChangeFragment : BaseFragment<FragmentPassChangeBinding>(R.layout.fragment_pass_change, 24) {

    private val viewModel: PassChangeViewModel by viewModels()

    override fun doViewBinding() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the layout's LiveData bindings follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            activity?.let {
                // A null flag counts as not loading and dismisses the dialog; nothing is shown or
                // dismissed once the fragment has no activity.
                if (isLoading == true) DialogUtils.showLoadingDialog(it) else DialogUtils.dismissDialog(it)
            }
        }
    }

    override fun getViewModel(): BaseViewModel2 = viewModel
}
