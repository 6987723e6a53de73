/*
 * Fills an object handed in by the caller, picking the work by kind: kind 0 writes the user's
 * name, email and app language from environment.preferences into a c.g_2, and any other kind
 * writes eighteen localized chat texts from environment.context into a c.i_2.
 */
package app.core

import com.renneno.ecommerce.util.PriledexHelper
import pl.com.renneno.ecommerce.R

class PriledexSetup(
    val environment: PriledexHelper,
    val kind: Int
) : Function1<Any, Unit> {
    /**
     * The argument is changed in place and nothing is returned, so the caller reads the filled
     * fields from the same object afterwards.
     */
    operator override fun invoke(value: Any) {
        when (this.kind) {
            0 -> {
                // The cast throws ClassCastException when value is not a c.g_2, so kind 0 must
                // only be paired with that type.
                val metadata = value as c.g_2
                metadata.a = this.environment.preferences.getUserName()
                metadata.c = this.environment.preferences.getUserEmail()
                // Fields follow no alphabetical order here: a is the name, c the email and b the
                // language.
                metadata.b = this.environment.preferences.getAppLanguage()
            }
            else -> {
                // Every kind except 0 lands here, so kind 1 or 7 both expect a c.i_2 and fail on
                // the cast otherwise.
                val priledexStrings = value as c.i_2
                // Texts are read at each invoke from the context's resources, so they follow the
                // locale that context has at that moment rather than at construction.
                priledexStrings.a = this.environment.context.getString(R.string.priledex_new_message_hint)
                priledexStrings.b = this.environment.context.getString(R.string.priledex_message_status_delivered)
                priledexStrings.c = this.environment.context.getString(R.string.priledex_message_status_read)
                priledexStrings.d = this.environment.context.getString(R.string.priledex_message_status_sending_error_message)
                priledexStrings.e = this.environment.context.getString(R.string.priledex_message_status_sending_error_try_again)
                priledexStrings.f = this.environment.context.getString(R.string.priledex_read_and_write_storage_permission_alert_title)
                priledexStrings.g = this.environment.context.getString(R.string.priledex_read_and_write_storage_permission_alert_message)
                priledexStrings.h = this.environment.context.getString(R.string.priledex_read_and_write_storage_permission_alert_positive_button)
                priledexStrings.i = this.environment.context.getString(R.string.priledex_read_and_write_storage_permission_alert_negative_button)
                priledexStrings.j = this.environment.context.getString(R.string.priledex_attachment_placeholder_name)
                priledexStrings.k = this.environment.context.getString(R.string.priledex_attachment_file_max_size_exceeded_error_message)
                priledexStrings.l = this.environment.context.getString(R.string.priledex_could_not_open_file_error_message)
                priledexStrings.m = this.environment.context.getString(R.string.priledex_chat_connection_error_message)
                priledexStrings.n = this.environment.context.getString(R.string.priledex_chat_connection_restored_message)
                priledexStrings.o = this.environment.context.getString(R.string.priledex_chat_history_download_error_message)
                priledexStrings.p = this.environment.context.getString(R.string.priledex_could_not_open_web_browser_error_message)
                priledexStrings.q = this.environment.context.getString(R.string.priledex_unexpected_error_message)
                priledexStrings.r = this.environment.context.getString(R.string.priledex_file_download_error_message)
            }
        }
    }
}
