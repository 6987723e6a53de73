/*
 * Opens as a bottom sheet for picking a product variant from the arguments it is given. On each
 * tap it pushes the choice into the activity-scoped product, wishlist and cart view models. A
 * variant without a product triggers navigation through the dialog's own view model. A variant
 * with a product pops the dialog and updates the shared product and wishlist state. The cart is
 * touched only when a cart product argument is present.
 */
package com.renneno.ecommerce.ui.modules.sizechooser

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.renneno.ecommerce.ui.modules.cart.CartViewModel
import com.renneno.ecommerce.ui.modules.product.ProductViewModel
import com.renneno.ecommerce.ui.modules.wishlist.WishListViewModel

import dagger.hilt.android.AndroidEntryPoint

import pl.com.renneno.ecommerce.R

import com.renneno.ecommerce.ui.base.BaseBottomSheetDialogFragment

import app.databinding.BottomDialogSizeChooserBinding

@AndroidEntryPoint
class SizeChooserBottomDialog :
    BaseBottomSheetDialogFragment<BottomDialogSizeChooserBinding, SizeChooserViewModel>(
        R.layout.bottom_dialog_size_chooser) {

  override val viewModel: SizeChooserViewModel by viewModels()

  private val navArgs: SizeChooserBottomDialogArgs by navArgs()
  private val productViewModel: ProductViewModel by activityViewModels()
  private val wishListViewModel: WishListViewModel by activityViewModels()
  private val cartViewModel: CartViewModel by activityViewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The view model's product must be set here, before onViewCreated reads it, because it is
    // lateinit.
    viewModel.selectedVariant = navArgs.selectedVariant
    viewModel.product = navArgs.product
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.viewModel = viewModel
    binding.lifecycleOwner = viewLifecycleOwner

    val recyclerViewAdapter =
        SizeChooserAdapter().apply {
          // A product with a null variant list shows an empty list instead of failing.
          variants = viewModel.product.variants ?: emptyList()
          selectedVariant = viewModel.selectedVariant

          onItemClickListener = {
            // a variant without a product navigates on, otherwise the dialog is popped
            if (it.product == null) {
              viewModel.navigation.value = SizeChooserDirections(true, viewModel.product, it)
            } else {
              NavigationHelper.navigate(R.id.action_pop, viewModel.navigation)
            }

            // update product
            productViewModel.apply {
              // Analytics are sent only when the fromProduct argument is true, and only for
              // variants that have a product.
              val sendAnalytics = navArgs.fromProduct
              // Taps on a variant with a null product leave the product screen's state unchanged.
              if (it.product != null) {
                selectedVariant.value = it
                refreshAvailability()
                refreshState()
                if (sendAnalytics) sendAnalyticsEvent()
              }
            }

            // update wishlist
            wishListViewModel.apply {
              val product = viewModel.product
              if (it.product != null) {
                productVariants.apply {
                  // A new map is built instead of mutating the current one, so observers see a
                  // fresh value. Reselecting the same variant skips the write. For example, {5: A}
                  // with B chosen for product 5 becomes {5: B}.
                  if (value?.get(product.id) != it) {
                    value =
                        (value ?: emptyMap()).let { currentMap ->
                          if (currentMap.isEmpty()) mapOf(product.id to it)
                          else currentMap.toMutableMap().apply { set(product.id, it) }
                        }
                  }
                }
              }
            }

            // update cart
            navArgs.cartProduct?.let { cartProduct ->
              cartViewModel.changeProductSizeInCart(cartProduct, it)
            }
          }
        }

    binding.recyclerView.run {
      layoutManager = LinearLayoutManager(context)
      adapter = recyclerViewAdapter
      // Marks the list's size as fixed, so RecyclerView can skip some layout passes.
      setHasFixedSize(true)
    }
  }
}
