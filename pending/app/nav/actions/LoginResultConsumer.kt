/*
 * Consumer for login streams that chooses its behaviour by caseIndex. Cases 0, 2 and 4 cast the
 * value to Customer and pass it to analytics.trackLogin with "email", "facebook" or "google".
 * Every other case casts the value to a_2 and calls updateLoadingCount(true).
 */
package app.nav.actions

import com.renneno.ecommerce.data.api.models.Customer
import com.renneno.ecommerce.ui.modules.auth.login.LoginViewModel
import d60.b_2
import io.reactivex.rxjava3.disposables.a_2

class LoginResultConsumer(
    val viewModel: LoginViewModel,
    val caseIndex: Int
) : b_2<Any?> {

    override fun accept(p1: Any?) {
        when (caseIndex) {
            0, 2 -> {
                val customer = p1 as Customer
                viewModel.analytics.trackLogin(
                    customer,
                    if (caseIndex == 0) "email" else "facebook"
                )
            }
            4 -> {
                val customer = p1 as Customer
                viewModel.analytics.trackLogin(customer, "google")
            }
            else -> {
                // The cast only checks the type; the value itself is not used.
                p1 as a_2
                viewModel.updateLoadingCount(true)
            }
        }
    }
}
