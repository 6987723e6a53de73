/*
 * Shows the child help entries of one help category as a vertical list. When the view is created,
 * it binds the view model to the layout, passes it the category from the navigation arguments and
 * starts loading. It then builds the recycler, whose adapter is refilled whenever the categories
 * LiveData emits.
 */
package com.renneno.ecommerce.ui.modules.helpcategory

import core.AppInfo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.ui.modules.help.BaseFragment
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import javax.inject.Inject
import pl.com.renneno.ecommerce.R
import decorations.CartItemDecoration as ListDividerDecoration
import app.databinding.FragmentHelpCategoryBinding

class HelpCategoryFragment :
    BaseFragment<FragmentHelpCategoryBinding>(R.layout.fragment_help_category, 10) {

    @Inject
    lateinit var appInfo: AppInfo

    private val viewModel by viewModels<HelpCategoryViewModel>()

    private val navArgs by navArgs<HelpCategoryFragmentArgs>()

    override fun createViewModel(): BaseRxViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Must come before loadData, which reads the lateinit helpCategory and would throw if it
        // were still unset.
        viewModel.helpCategory = navArgs.helpCategory
        viewModel.loadData()

        initializeRecycler()
    }

    private fun initializeRecycler() {
        val adapter = HelpCategoryAdapter()

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this.adapter = adapter
            addItemDecoration(ListDividerDecoration(context))
        }

        // Tied to viewLifecycleOwner so the observer is dropped with the view; each emission
        // replaces the whole list and the contact link id, then redraws every row.
        viewModel.categories.observe(viewLifecycleOwner, Observer {
            adapter.categories = it
            adapter.contactLinkId = appInfo.contactLinkId
            adapter.notifyDataSetChanged()
        })
    }
}
