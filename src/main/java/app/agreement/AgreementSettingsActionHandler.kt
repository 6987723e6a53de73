/*
 * Runs one of three agreement-settings actions on the fragment, chosen by the kind fixed at
 * construction. Kind 0 shows a message dialog, kind 1 requests notification permission, and any
 * other kind opens the system notification-channel settings. Each instance is a function value
 * that takes an optional argument, and only kind 0 reads it.
 */
package app.agreement

import android.content.Intent
import android.provider.Settings
import app.core.MessageDialogState
import app.dialog.SnackbarFactory
import com.renneno.ecommerce.ui.modules.account.settings.agreementsettings.AgreementSettingsFragment
import pl.com.renneno.ecommerce.R

class AgreementSettingsActionHandler(
    private val fragment: AgreementSettingsFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 needs a MessageDialogState argument; any other value, including null,
                // fails the cast with an exception.
                val dialog = SnackbarFactory.create(fragment, value as MessageDialogState)

                fragment.messageDialog = dialog
            }
            1 -> {
                fragment.notificationPermissionManager.requestPermission()
            }
            else -> {
                val manager = fragment.notificationPermissionManager
                val intent = Intent()
                intent.action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
                // packageName, getString and startActivity all resolve against the permission
                // manager's context, so the screen opens for this app's default channel.
                with(manager.context) {
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    intent.putExtra(
                        Settings.EXTRA_CHANNEL_ID,
                        getString(R.string.jallavo_notification_default_channel_id),
                    )
                    startActivity(intent)
                }
            }
        }
    }
}
