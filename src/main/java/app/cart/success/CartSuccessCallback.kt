/*
 * Works as a function object tied to the success fragment, so one class can serve as several
 * listeners, picked by callbackId; both branches ignore input.
 */
package app.cart.success

import android.os.Bundle
import com.renneno.ecommerce.ui.modules.cart.success.CartSuccessFragment
import app.navigation7.ActionGlobalToTaxonomy
import androidx.fragment.app.setFragmentResult

// Id 0 posts the refresh-orders result; any other id handles the back press.
class CartSuccessCallback(
    val fragment: CartSuccessFragment,
    val callbackId: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (callbackId) {
            0 -> {
                fragment.setFragmentResult("RefreshOrdersRequestKey", Bundle.EMPTY)
            }
            else -> {
                val viewModel = fragment.viewModel
                // Posts the global taxonomy action, built with false, through the fragment's view
                // model.
                viewModel.postCommand(ActionGlobalToTaxonomy(false))
            }
        }
    }
}
