package app.cart6

import com.renneno.ecommerce.ui.modules.cart.CartFragment
import com.renneno.ecommerce.ui.modules.cart.CartStudentActivitySnackbar
import i70.l_2
import theme.AppScaffold
import z5.f_2

/**
 * Draws the student-activity snackbar body. It takes the snackbar and composer from the first two
 * arguments and converts the third without using it. It then wraps CartStudentActivitySnackbar,
 * built with success and fragment, in AppScaffold and returns Unit.
 */
class CartSnackbarContent(
    val success: kotlin.Boolean?,
    val fragment: CartFragment,
) : l_2 {
    override fun e(p1: Any?, p2: Any?, p3: Any?): Any? {
        val snackbar = p1 as m00.n_2
        val composer = p2 as r5.n_2
        (p3 as Number).toInt()
        AppScaffold.wrap(
            f_2.c(-104122370, CartStudentActivitySnackbar(success, fragment, snackbar), composer),
            composer,
            6,
        )
        return kotlin.Unit
    }
}
