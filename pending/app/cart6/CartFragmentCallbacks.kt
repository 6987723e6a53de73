/*
 * Dispatches values observed by CartFragment to one of six UI reactions chosen by kind: resetting
 * swiped rows, two confirmation snackbars, a quantity picker dialog, hiding the keyboard and a
 * message snackbar. Each branch first casts value to the type it expects, so a value of another
 * type throws ClassCastException. Every branch returns Unit.
 */
package app.cart6

import android.widget.FrameLayout
import android.widget.NumberPicker
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.ui.modules.cart.CartFragment
import com.renneno.ecommerce.ui.modules.cart.CartQuantityDialogListener
import app.core.MessageDialogState
import messages.MessageSnackbars
import account.nav.ClickHandler
import pl.com.renneno.ecommerce.R
import snackbars.SnackbarFactory
import utils.ActivityUtils

/** Handles values observed by [CartFragment]; [kind] selects the handler. */
class CartFragmentCallbacks(
    val fragment: CartFragment,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                value as List<*>?
                val helper = fragment.swipeHelper
                // d is set before the synchronized block and cleared after it. So within this
                // call, the else-if branch is taken whenever b has no entry for the key.
                helper.d = true
                // Closes the swipe layout registered under the empty id
                synchronized(helper.e) {
                    helper.a.put("", 2)
                    if (helper.b.containsKey("")) {
                        (helper.b.get("") as SwipeRevealLayout).g(true)
                    } else if (helper.d) {
                        helper.a("", helper.b.get("") as SwipeRevealLayout?)
                    }
                }
                helper.d = false
                Unit
            }
            1 -> {
                value as Unit?
                val view = fragment.requireView()
                val snackbar = SnackbarFactory.make(R.string.cart_discount_code_applied, 0, view, view)
                snackbar.j(R.string.general_ok, ClickHandler(2))
                snackbar.k()
                Unit
            }
            2 -> {
                val product = value as CartProduct
                // WRAP_CONTENT width, MATCH_PARENT height and gravity 17 (Gravity.CENTER) centre
                // the picker in its FrameLayout.
                val params = FrameLayout.LayoutParams(-2, -1)
                params.gravity = 17
                val picker = NumberPicker(fragment.requireContext())
                picker.minValue = 1
                val qty = product.salableQty
                // The upper bound comes from salableQty when it is present. For example, qty 5.0
                // gives maxValue 5, and toInt() truncates 5.9 to 5. A missing salableQty allows up
                // to 100.
                picker.maxValue = if (qty != null) qty.qty.toInt() else 100
                picker.value = product.quantity
                val layout = FrameLayout(fragment.requireContext())
                layout.addView(picker, params)
                val builder = yz.b_2(fragment.requireContext())
                val alertParams = builder.i as p1.b_2
                // The listener receives the product and the picker itself. Together with the OK
                // text and the picker layout, it is written into the builder's params before the
                // result of builder.a() is shown.
                val listener = CartQuantityDialogListener(fragment, product, picker)
                alertParams.g = alertParams.a.getText(R.string.general_ok)
                alertParams.h = listener
                alertParams.o = layout
                builder.a().show()
                Unit
            }
            3 -> {
                value as Boolean?
                val activity = fragment.requireActivity()
                ActivityUtils.hideKeyboard(activity)
                Unit
            }
            4 -> {
                val state = value as MessageDialogState
                fragment.messageSnackbar = MessageSnackbars.make(fragment, state)
                Unit
            }
            else -> {
                value as Unit?
                val view = fragment.requireView()
                val snackbar = SnackbarFactory.make(R.string.cart_products_removed, 0, view, view)
                snackbar.j(R.string.general_ok, ClickHandler(2))
                snackbar.k()
                Unit
            }
        }
    }
}
