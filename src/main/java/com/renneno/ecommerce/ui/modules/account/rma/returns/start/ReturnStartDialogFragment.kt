/*
 * Moves a return flow past its start step. Outside the Polish region, or inside it for an order
 * already marked offline, it navigates at once. Otherwise it shows a button wired to the same
 * navigation. navigateToNext copies the return data from the navigation arguments, sets the
 * offline flag, fills in items for a lone product of quantity 1, and picks either the reason
 * screen or the product selection screen.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.start

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnItem
import javax.inject.Inject
import app.core.RegionConfig
import app.navigation.navigateSafe
import app.rma.nav.ActionToReturnReason
import app.rma.nav.ActionToReturnSelectProducts
import app.rma.nav.ReturnStartDialogArgs as ReturnStartDialogFragmentArgs
import app.rma.nav.ReturnStartHiltBase
import startscreen.NextButton

class ReturnStartDialogFragment : ReturnStartHiltBase() {

    /**
     * Despite its name, this holds the navigation arguments; rmaReturnData from them is only read
     * and copied here, never assigned.
     */
    private val viewModel by navArgs<ReturnStartDialogFragmentArgs>()

    @Inject
    lateinit var configManager: RegionConfig

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside the Polish region the copy always gets offlineOrder false, which clears any
        // offline flag from the arguments. Inside it, only orders already marked offline skip the
        // button.
        if (!configManager.isPolish()) {
            navigateToNext(false)
        } else if (viewModel.rmaReturnData.isOfflineOrder) {
            navigateToNext(true)
        }
    }

    @Composable
    override fun renderContent() {
        // navigateToNext is passed as the callback, so the Boolean it receives becomes
        // isOfflineOrder in the copied data.
        NextButton(viewModel.rmaReturnData.isPayPo, ::navigateToNext)
    }

    fun navigateToNext(offlineOrder: Boolean) {
        // Only an order with exactly one product of quantity 1 is treated as a single-product return.
        // Otherwise items stays null and the user picks the products.
        val product = viewModel.rmaReturnData.orderProducts
            .singleOrNull()
            ?.takeIf { it.quantity == 1 }
        // Both isOfflineOrder and items are overwritten. For example, one product with quantity 2
        // gives a null product and null items, so the flow goes to product selection; one
        // non-personalized product with quantity 1 goes to the reason screen.
        val rmaReturnData = viewModel.rmaReturnData.copy(
            isOfflineOrder = offlineOrder,
            items = product?.let {
                listOf(
                    RmaReturnItem(
                        orderItemId = it.orderItemId,
                        sku = it.sku,
                        quantity = 1,
                        reason = null,
                    )
                )
            },
        )
        // A single non-personalized product skips the product selection step
        findNavController().navigateSafe(
            if (product != null && !product.isPersonalized) ActionToReturnReason(rmaReturnData)
            else ActionToReturnSelectProducts(rmaReturnData),
            null,
        )
    }
}
