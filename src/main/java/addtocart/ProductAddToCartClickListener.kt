package addtocart

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import pl.com.renneno.ecommerce.R

/**
 * The confirmation's buttons (declared nowhere; written from its dialog): [index] 0 close, 1 continue shopping, 2 the
 * cart, 3 the configurator. Each closes the dialog; the cart opens the Cart tab (no configurator destination is in
 * this version's graph).
 */
class ProductAddToCartClickListener(private val dialog: DialogFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val navController = dialog.findNavController()
        dialog.dismiss()
        if (index == 2) navController.navigate(R.id.action_global_to_cart)
    }
}
