/*
 * Builds the chat's strings configuration. A configuration the caller supplies passes through
 * unchanged. Otherwise each text is read from the app's string resources through the context that
 * DeviceContextHolder holds, so the defaults follow that context's locale.
 */
package configuration

import app.network.apollo.ChatContextHolder
import app.network.apollo.DeviceContextHolder
import chat.model.StringsConfiguration
import pl.com.renneno.ecommerce.R

/** Builds the chat's texts: the given ones, or the defaults from the app's strings (in the app's language). */
class ConfigurationFactory internal constructor(
    internal val deviceContextHolder: DeviceContextHolder,
    internal val chatContextHolder: ChatContextHolder,
) {
    /**
     * A non-null argument is returned as it is; no field of it is filled from the defaults.
     */
    fun create(strings: StringsConfiguration?): StringsConfiguration = strings ?: with(deviceContextHolder.context) {
        // The arguments are positional, so their order must match StringsConfiguration's
        // constructor: the input hint, the message statuses, the storage permission alert, the
        // attachment texts, then the error messages.
        StringsConfiguration(
            getString(R.string.priledex_new_message_hint),
            getString(R.string.priledex_message_status_delivered),
            getString(R.string.priledex_message_status_read),
            getString(R.string.priledex_message_status_sending_error_message),
            getString(R.string.priledex_message_status_sending_error_try_again),
            getString(R.string.priledex_storage_permission_alert_title),
            getString(R.string.priledex_storage_permission_alert_message),
            getString(R.string.priledex_storage_permission_alert_positive_button),
            getString(R.string.priledex_storage_permission_alert_negative_button),
            getString(R.string.priledex_attachment_placeholder_name),
            getString(R.string.priledex_attachment_file_max_size_exceeded_error_message),
            getString(R.string.priledex_could_not_open_file_error_message),
            getString(R.string.priledex_chat_connection_error_message),
            getString(R.string.priledex_chat_connection_restored_message),
            getString(R.string.priledex_chat_history_download_error_message),
            getString(R.string.priledex_could_not_open_web_browser_error_message),
            getString(R.string.priledex_unexpected_error_message),
            getString(R.string.priledex_file_download_error_message),
        )
    }
}
