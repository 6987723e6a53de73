/*
 * Shows the account deletion screen. It binds the fragment_delete_account layout to
 * DeleteAccountViewModel and turns the model's loading flag into a modal loading dialog that is
 * shown or dismissed on the host activity.
 */
package com.renneno.ecommerce.ui.modules.deleteaccount

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.renneno.ecommerce.util.DialogUtils
import databinding.FragmentDeleteAccountBinding
import pl.com.renneno.ecommerce.R

class DeleteAccountFragment :
    BaseFragment<FragmentDeleteAccountBinding, DeleteAccountViewModel>(R.layout.fragment_delete_account, 4) {

    override val viewModel: DeleteAccountViewModel by viewModels<DeleteAccountViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Binding to the view's lifecycle lets LiveData in the layout update the views, and
            // these updates stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@DeleteAccountFragment.viewModel
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            activity?.let {
                // Comparing with true treats a null value the same as false. The observer does
                // nothing when the fragment is not attached to an activity.
                if (isLoading == true) DialogUtils.showLoadingDialog(it) else DialogUtils.dismissDialog(it)
            }
        }
    }

    override fun setToolbarTitle(text: String) {
        // This screen ignores the title.
    }
}
