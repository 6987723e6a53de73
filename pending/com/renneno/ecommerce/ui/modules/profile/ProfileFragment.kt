/*
 * Shows the profile menu as a list of four entries, each an icon glyph paired with a title string
 * resource. A tapped entry's position is passed to the view model, which picks where to navigate.
 * The view model is also bound into the layout, so its LiveData reaches the views.
 */
package com.renneno.ecommerce.ui.modules.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentProfileBinding
import decoration.DividerItemDecoration
import fragment.BaseFragment
import pl.com.renneno.ecommerce.R

class ProfileFragment :
    BaseFragment<FragmentProfileBinding, ProfileViewModel>(R.layout.fragment_profile) {

    override val viewModel: ProfileViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(dataBinding) {
            // Using the view's lifecycle rather than the fragment's stops bound LiveData updates
            // once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ProfileFragment.viewModel
        }

        val adapter = ProfileAdapter().apply {
            // The order of the pairs below must match positions 0 to 3 in navigateToNextView.
            // Reordering or adding entries without changing it leads to the wrong screen or an
            // IllegalArgumentException.
            onItemClickListener = viewModel::navigateToNextView

            // Icon glyph paired with the menu entry title
            val titles = listOf(
                "\uf0e0" to R.string.profile_change_email,
                "\uf023" to R.string.profile_change_password,
                "\uf005" to R.string.profile_hobbies,
                "\uf1f8" to R.string.profile_delete_account,
            )
            items = titles
        }

        val recyclerViewManager = dataBinding.recyclerView
        recyclerViewManager.adapter = adapter
        recyclerViewManager.layoutManager = LinearLayoutManager(recyclerViewManager.context)
        recyclerViewManager.addItemDecoration(DividerItemDecoration(recyclerViewManager.context))
        recyclerViewManager.setHasFixedSize(true)
    }
}
