/*
 * Lists the products in one package of an order and titles the screen. It binds the view model to
 * the layout and feeds the view model's items into a list adapter. It shows each non-null message
 * after resolving it against the context. It builds the destination label from the package
 * arguments passed in through navigation.
 */
package com.renneno.ecommerce.ui.modules.account.orders.details.products

import adapters.SimpleListAdapter as CategoryListAdapter
import base.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.renneno.ecommerce.R
import com.google.android.material.snackbar.Snackbar
import livedata.observeNonNull
import databinding.FragmentOrderProductsInPackageBinding
import delegate.autoCleared
import adapters.DiffCallbacks

class OrderProductsInPackageFragment : BaseFragment<FragmentOrderProductsInPackageBinding, OrderProductsInPackageViewModel>(R.layout.fragment_order_products_in_package) {

    private val args by navArgs<OrderProductsInPackageFragmentArgs>()

    override val viewModel by viewModels<OrderProductsInPackageViewModel>()

    private var addedToCartSnackbar: Snackbar? by autoCleared()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Without a lifecycle owner, LiveData expressions in the layout would not update.
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }

        val adapter = CategoryListAdapter(DiffCallbacks.DEFAULT, 4)
        binding.orderProducts.adapter = adapter

        with(viewModel) {
            items.observe(viewLifecycleOwner, adapter::submitList)
        }

        viewModel.messages.observeNonNull(viewLifecycleOwner) { showMessage(it.resolve(requireContext())) }

        // The toolbar shows "package X of Y" when packages are counted
        val appBarDescription = args.orderPackageArgs.run {
            // A positive package total takes priority over the stationary flag. For example,
            // currentPackage 2 and totalPackages 3 fill the subscription title with 2 and 3, while
            // totalPackages 0 falls through to the stationary or plain title.
            when {
                totalPackages > 0 -> {
                    getString(
                        R.string.order_products_subscription_title,
                        currentPackage,
                        totalPackages,
                    )
                }

                isStationary -> getString(R.string.order_products_stationary_title)

                else -> getString(R.string.order_products_title)
            }
        }
        // The label is set only when a current destination exists; otherwise the computed title is
        // dropped.
        androidx.navigation.fragment.NavHostFragment.findNavController(this).currentDestination?.run {
            label = appBarDescription
        }
    }
}
