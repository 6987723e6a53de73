/*
 * Decides where the return or exchange flow goes after its start screen. The Compose screen
 * reports whether the order is offline, and navigateToNext builds the next destination from the
 * navigation arguments. When the regional config has RMA disabled, or the arguments already mark
 * the order as offline, the start screen is skipped as soon as the view exists.
 */
package com.renneno.ecommerce.ui.modules.account.rma.start

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.renneno.ecommerce.ui.modules.account.rma.RmaItem
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe
import javax.inject.Inject
import app.core.RegionConfig as ConfigManager
import rmastart.ComposeFragment
import rmastart.RmaStartDialogFragmentArgs
import startscreen.RmaStartScreen

@AndroidEntryPoint
class RmaStartDialogFragment : ComposeFragment() {

    private val args: RmaStartDialogFragmentArgs by navArgs()

    @Inject
    lateinit var configManager: ConfigManager

    @Composable
    override fun FragmentContent() {
        RmaStartScreen(
            args.rmaData.isExchange,
            navigateToNext = ::navigateToNext,
        )
    }

    fun navigateToNext(isOfflineOrder: Boolean) {
        val rmaData = args.rmaData
        val products = rmaData.orderProducts
        // An order with a single product of quantity 1 skips the product selection
        val productWithOnlyOneQuantity = products.singleOrNull()?.takeIf { it.quantity == 1 }
        // For that single product the request is prefilled with one item of quantity 1; in every
        // other case rmaItems is set to null.
        val allRmaItems = productWithOnlyOneQuantity?.let {
            listOf(
                RmaItem(
                orderItemId = it.orderItemId,
                sku = it.sku,
                quantity = 1,
                null,
            )
            )
        }
        val newRmaData = rmaData.copy(isOfflineOrder = isOfflineOrder, rmaItems = allRmaItems)
        // The products screen is chosen unless there is one product of quantity 1 that is not
        // exchange-only. For example, a single product with quantity 2 gives null and goes to
        // products, while quantity 1 with isExchangeOnly false goes straight to the reason screen.
        val direction =
            if (productWithOnlyOneQuantity == null || productWithOnlyOneQuantity.isExchangeOnly) {
                RmaStartDialogFragmentDirections.actionRmaProducts(newRmaData)
            } else {
                RmaStartDialogFragmentDirections.actionRmaReason(newRmaData)
            }
        findNavController().navigateSafe(direction, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The config check comes first, so with RMA disabled the flow continues with
        // isOfflineOrder false even if the arguments mark the order offline.
        if (!configManager.isRmaEnabled) {
            navigateToNext(false)
        } else if (args.rmaData.isOfflineOrder) {
            navigateToNext(true)
        }
    }
}
