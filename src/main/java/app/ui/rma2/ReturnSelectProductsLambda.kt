/*
 * Wraps a view model in a two-argument function whose action depends on the constructor used. Mode
 * 0 renders ReturnSelectProductsScreen and takes the first argument as the Composer. Mode 1 reads
 * the arguments as a SKU and a quantity and sends QuantityClicked to the view model.
 */
package app.ui.rma2

import androidx.compose.runtime.Composer
import app.compose.ComposeCompiled
import com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.ReturnSelectProductsViewModel

class ReturnSelectProductsLambda : (Any?, Any?) -> Unit {
    private val mode: Int
    private val viewModel: ReturnSelectProductsViewModel

    // Quantity selection callback
    constructor(viewModel: ReturnSelectProductsViewModel) {
        mode = 1
        this.viewModel = viewModel
    }

    // Recomposition of the screen; the second argument only selects this constructor
    constructor(viewModel: ReturnSelectProductsViewModel, marker: Int) {
        mode = 0
        this.viewModel = viewModel
    }

    override operator fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> ReturnSelectProductsCalls.ReturnSelectProductsScreen(viewModel, p1 as Composer, ComposeCompiled.updateChangedFlags(1))
            else -> {
                // Both casts run before onEvent, so wrong argument types throw before any event is
                // sent.
                val sku = p1 as String
                val quantity = p2 as Int
                viewModel.onEvent(QuantityClicked(sku, quantity))
            }
        }
    }
}
