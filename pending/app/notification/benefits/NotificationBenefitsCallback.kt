/*
 * Handles results for the notification benefits dialog, with behaviour chosen by the branch number
 * fixed at construction. Branch 0 reads the value as a Boolean: true clears the stored disable
 * date and calls register on jallaVo, while false shows the blocked-notifications message and
 * stores today's date. Any other branch ignores the value and stores today's date. Every path then
 * marks the benefits as shown and posts a pop command through the view model taken from the
 * fragment.
 */
package app.notification.benefits

import androidx.navigation.ActionOnlyNavDirections
import com.renneno.ecommerce.ui.modules.notificationbenefits.NotificationBenefitsDialogFragment
import com.renneno.ecommerce.ui.modules.notificationbenefits.NotificationBenefitsViewModel
import java.time.LocalDate
import pl.com.renneno.ecommerce.R

class NotificationBenefitsCallback(
    private val fragment: NotificationBenefitsDialogFragment,
    private val branch: Int
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (branch) {
            0 -> {
                // A value that is not a Boolean makes this cast throw ClassCastException.
                val value = value as Boolean
                val viewModel = (fragment.viewModelLazy.value as NotificationBenefitsViewModel)
                if (value) {
                    viewModel.preferencesRepository.setDateOfDisablePushNotifications(null)
                    viewModel.jallaVo.register()
                    viewModel.preferencesRepository.setNotificationBenefitsShown()
                    viewModel.postCommand(ActionOnlyNavDirections(R.id.action_pop))
                } else {
                    viewModel.showMessageRes(R.string.agreement_settings_notifications_blocked)
                    viewModel.preferencesRepository.setDateOfDisablePushNotifications(LocalDate.now())
                    viewModel.preferencesRepository.setNotificationBenefitsShown()
                    viewModel.postCommand(ActionOnlyNavDirections(R.id.action_pop))
                }
            }

            else -> {
                val viewModel = (fragment.viewModelLazy.value as NotificationBenefitsViewModel)
                viewModel.preferencesRepository.setDateOfDisablePushNotifications(LocalDate.now())
                viewModel.preferencesRepository.setNotificationBenefitsShown()
                viewModel.postCommand(ActionOnlyNavDirections(R.id.action_pop))
            }
        }
    }
}
