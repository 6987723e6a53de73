/*
 * Shows a vertical list of option cards fed by the view model. onViewCreated attaches the adapter
 * and layout manager, then observes items so each new list value is handed to the adapter.
 */
package com.renneno.ecommerce.ui.modules.account.ordersandreturns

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
import databinding.FragmentOrdersAndReturnsBinding
import ordersandreturns.OrdersAndReturnsViewModel

@AndroidEntryPoint
public class OrdersAndReturnsFragment : BaseFragment<FragmentOrdersAndReturnsBinding, OrdersAndReturnsViewModel>(R.layout.fragment_orders_and_returns) {
  /**
   * Fragment-scoped view model obtained through Hilt, also exposed to the base class via
   * getBaseViewModel.
   */
  public override val viewModel: OrdersAndReturnsViewModel by viewModels()

  public override fun getBaseViewModel(): BaseViewModel = this.viewModel

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val orderCardAdapter: OptionCardAdapter = OptionCardAdapter(1)
    val recyclerView: RecyclerView = this.binding.recyclerView
    recyclerView.setAdapter(orderCardAdapter)
    recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.getContext()))
    // Observing with the view lifecycle owner stops delivery when the view is destroyed, so a
    // recreated view gets a new adapter and observer.
    this.viewModel.items.observe(this.getViewLifecycleOwner()) { orderCardAdapter.submitList(it) }
  }
}
