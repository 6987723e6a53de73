/*
 * Shows the profile screen as a vertical list of option cards fed from the view model's pages. It
 * also shows a snackbar when a "pass_change_success" fragment result arrives.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.profile

import profileui.BaseViewModelFragment
import profileui.ProfileViewModel
import adapters.OptionCardAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import bindings.FragmentProfileBinding
import extensions.setFragmentResultListener
import extensions.snackbarDelegate

class ProfileFragment : BaseViewModelFragment() {

    override val viewModel: ProfileViewModel by viewModels()

    private val passwordChangedSnackbar: Snackbar by snackbarDelegate(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is made each time the view is created, so it is never tied to an old view.
        val adapter = OptionCardAdapter()
        with(binding as FragmentProfileBinding) {
            list.adapter = adapter
            list.layoutManager = LinearLayoutManager(list.context)
            // Tells the RecyclerView that changes to its items never change its own size.
            list.setHasFixedSize(true)
        }

        // Pages are held as state, so a recreated view's new adapter gets the list again.
        viewModel.pages.observe(viewLifecycleOwner) { pages ->
            adapter.submitList(pages)
        }

        // Registered in onViewCreated, so it is set up again whenever the view is recreated.
        setFragmentResultListener("pass_change_success") { _, _ ->
            passwordChangedSnackbar.show()
        }
    }
}
