/*
 * Shows profile and preference options. onViewCreated first asks the view model to load data, then
 * binds the view model into the layout, then fills a vertical card list from the view model's
 * items, so the layout and the list read the same view model.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref

import adapters.OptionCardAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentProfileAndPrefBinding
import profileandpref.ProfileAndPrefViewModel

@AndroidEntryPoint
public class ProfileAndPrefFragment : BaseFragment<FragmentProfileAndPrefBinding, ProfileAndPrefViewModel>(R.layout.fragment_profile_and_pref) {
  public override val viewModel: ProfileAndPrefViewModel by viewModels()

  public override fun getBaseViewModel(): BaseViewModel = this.viewModel

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs each time the view is created, including on return from the back stack, before any
    // observer here is attached.
    this.viewModel.loadData()
    // Layout expressions that read LiveData only update once a lifecycle owner is set; the view
    // lifecycle ties them to this view.
    binding.setLifecycleOwner(this.getViewLifecycleOwner())
    binding.setViewModel(this.viewModel)
    val optionCardAdapter: OptionCardAdapter = OptionCardAdapter(1)
    val recyclerView: RecyclerView = this.binding.recyclerView
    recyclerView.setAdapter(optionCardAdapter)
    recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.getContext()))
    // Tied to the view lifecycle, so observation ends when the view is destroyed.
    this.viewModel.items.observe(this.getViewLifecycleOwner()) { optionCardAdapter.submitList(it) }
  }
}
