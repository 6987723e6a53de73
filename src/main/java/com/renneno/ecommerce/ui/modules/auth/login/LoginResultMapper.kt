/*
 * Turns a logged-in Customer into a lazy Rx source that runs onCustomerLoggedIn on the IO
 * dispatcher only when subscribed. The result is typed Any, so callers must cast it to a Single or
 * Maybe to match the mode they passed.
 */
package com.renneno.ecommerce.ui.modules.auth.login

import com.renneno.ecommerce.data.api.models.Customer
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxSingle

internal class LoginResultMapper(
    private val viewModel: LoginViewModel,
    private val mode: Int = 0
) : Function<Customer, Any> {

    override fun apply(customer: Customer): Any {
        // Modes 0 and 1 build the same Single, and any other mode wraps that work as a Maybe.
        return when (mode) {
            0 -> rxSingle(Dispatchers.IO) { viewModel.onCustomerLoggedIn(customer) }
            1 -> rxSingle(Dispatchers.IO) { viewModel.onCustomerLoggedIn(customer) }
            // The Google flow continues as a Maybe
            else -> rxSingle(Dispatchers.IO) { viewModel.onCustomerLoggedIn(customer) }.toMaybe()
        }
    }
}
