/*
 * A callback with three behaviours, picked by kind. Kind 0 shows a snackbar with the
 * review-success message and a thank-you action. Kind 1 calls onInit on the fragment's view model.
 * Any other kind passes navigation to the fragment.
 */
package order.navigation

import com.renneno.ecommerce.ui.modules.account.orders.list.OrderListFragment

import app.dispatch4.Snackbar

import kotlin.jvm.functions.Function2

import account.nav.ClickHandler

import pl.com.renneno.ecommerce.R

import r5.i_2
import r5.n_2

class OrderListLambda(val fragment: OrderListFragment, val kind: Int, marker: Byte) : Function2<Any?, Any?, Unit> {

    // Ignores the given kind and always creates the content lambda
    constructor(fragment: OrderListFragment, kind: Int) : this(fragment, 2, 0)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                    val view = fragment.requireView()
                    Snackbar.make(view, R.string.review_success_message, 0).setAction(
                        R.string.general_thank_you, ClickHandler(0),
                    ).show()
            }

            1 -> fragment.viewModel.onInit()
            else -> {
                // Only p1 is used here, and the cast throws ClassCastException unless p1 is an
                // n_2.
                val composer = p1 as n_2
                fragment.handleNavigation(i_2.A(1), composer)
            }
        }
    }
}
