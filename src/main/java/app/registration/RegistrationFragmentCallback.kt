package app.registration

import app.ui.lambda.NavigateAction
import app.util2.hideKeyboard
import androidx.activity.OnBackPressedCallback as BackPressedCallback
import com.renneno.ecommerce.ui.modules.auth.registration.RegistrationFragment
import pl.com.renneno.ecommerce.R

/**
 * Callbacks of [RegistrationFragment]: variant 0 hides the keyboard, any other variant handles back press.
 */
internal class RegistrationFragmentCallback(
    private val `fragment`: RegistrationFragment,
    private val variant: Int,
) : Function1<Any?, Unit> {
    /**
     * p1 is cast only to check its type; its value is not used.
     */
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                p1 as Boolean?
                val immutableActivity = fragment.activity
                // The activity may be null, and then the keyboard is left alone.
                if (immutableActivity != null) immutableActivity.hideKeyboard()
            }
            else -> {
                p1 as BackPressedCallback
                val viewModel = fragment.viewModel
                // The flag decides between going to the dashboard and popping back.
                if (viewModel.navigateToDashboardOnBack) {
                    viewModel.postCommand(NavigateAction(R.id.action_global_to_dashboard))
                } else {
                    viewModel.postCommand(NavigateAction(R.id.action_pop))
                }
            }
        }
    }
}
