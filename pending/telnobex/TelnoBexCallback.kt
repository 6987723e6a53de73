/*
 * Wraps one view model in a two-argument function whose behaviour is fixed by the constructor that
 * built it. The one-argument constructor sets mode 1, and the two-argument one sets mode 0 with
 * its Int ignored.
 */
package telnobex

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.TelnoBexScreen
import com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.TelnoBexViewModel

// Mode 0 recomposes the screen, mode 1 forwards a quantity click for a product to the view model.
class TelnoBexCallback : Function2<Any?, Any?, Any?> {
    @JvmField
    val mode: Int

    @JvmField
    val viewModel: TelnoBexViewModel

    constructor(viewModel: TelnoBexViewModel) {
        mode = 1
        this.viewModel = viewModel
    }

    constructor(viewModel: TelnoBexViewModel, unused: Int) {
        mode = 0
        this.viewModel = viewModel
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as Composer
                p2 as Int
                // The Int in p2 is only cast and not used, and the changed flags are always
                // computed from 1.
                TelnoBexScreen(viewModel, composer, updateChangedFlags(1))
            }
            else -> {
                // Arguments that are not a String sku and an Int quantity fail the cast with
                // ClassCastException before any event is built.
                val sku = p1 as String
                val quantity = p2 as Int
                viewModel.onEvent(QuantityClicked(sku, quantity))
            }
        }
        return Unit
    }
}
