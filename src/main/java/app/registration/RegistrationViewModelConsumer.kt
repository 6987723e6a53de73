/*
 * Handles RxJava consumer callbacks on the view model, chosen by variant. Variants 0 and 2 receive
 * a Customer and log a registration event tagged facebook or google. Variant 1 and every other
 * number receive a Disposable, as an on-subscribe hook would, and set the loading state to in
 * progress.
 */
package app.registration

import com.renneno.ecommerce.data.api.models.Customer
import com.renneno.ecommerce.ui.modules.auth.registration.LoadingModel
import com.renneno.ecommerce.ui.modules.auth.registration.RegistrationViewModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer as EventConsumer

/**
 * Consumers of [RegistrationViewModel]: tracks social sign-ups and shows loading on subscription.
 */
internal class RegistrationViewModelConsumer(
    private val `viewModel`: RegistrationViewModel,
    private val variant: Int,
) : EventConsumer<Any> {
    public final override fun accept(`it`: Any) {
        when (variant) {
            0 -> {
                // The Customer is only cast here; none of its fields are read.
                it as Customer
                viewModel.analytics.logRegistrationEvent("facebook")
            }
            1 -> {
                it as Disposable
                viewModel.loadingState.value = LoadingModel.InProgress
            }
            2 -> {
                it as Customer
                viewModel.analytics.logRegistrationEvent("google")
            }
            else -> {
                it as Disposable
                viewModel.loadingState.value = LoadingModel.InProgress
            }
        }
    }
}
