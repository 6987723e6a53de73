/*
 * A fragment result callback that ignores the request key and bundle and posts a dialog event to
 * the view model, showing the push-settings-changed success message with an OK button.
 */
package app.agreement

import android.os.Bundle
import app.core.MessageDialogState
import com.renneno.ecommerce.ui.modules.account.settings.agreementsettings.AgreementSettingsFragment
import pl.com.renneno.ecommerce.R

class AgreementSettingsResultListener(private val fragment: AgreementSettingsFragment) :
    (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        fragment.viewModel.dialogEvent
            .setEvent(
                MessageDialogState(
                    messageRes =
                        R.string.blog_push_settings_changed_successfully,
                    okButtonTextRes = R.string.general_ok,
                )
            )
    }
}
