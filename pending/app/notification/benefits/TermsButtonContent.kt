/*
 * Draws an underlined link label in the given color with the bodyMedium style. Branch 0 shows the
 * regulations link text and any other branch shows the privacy policy text. Both branches cast
 * composer and changed the same way, then either render the Text or call skipToGroupEnd when
 * shouldExecute returns false.
 */
package app.notification.benefits

import app.ui.layout.Text
import app.util.StringResources
import pl.com.renneno.ecommerce.R
import runtime.Composer
import text.TextDecorations
import theme.AppTextStyles

class TermsButtonContent(
    private val branch: Int,
    private val color: Long
) : Function3<Any, Any, Any, Unit> {
    override fun invoke(
        scope: Any,
        composer: Any,
        changed: Any
    ) {
        when (branch) {
            0 -> {
                val composer = composer as Composer
                val changed = changed as Int

                // The second argument is false only when changed masked with 0x11 equals 16; for
                // example, changed 16 gives false, while 17 or 0 give true.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val text = StringResources.stringResource(R.string.cart_summary_agreement_guest_link_regulation, composer)

                    Text(
                        text, null, color, null, 0L, null, null, null, 0L, TextDecorations.underline, null, 0L, 0,
                        false, 0, 0, AppTextStyles.bodyMedium, composer, 805306368, 0, 130554
                    )
                } else {composer.skipToGroupEnd()}
            }

            else -> {
                val composer = composer as Composer
                val changed = changed as Int

                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val text = StringResources.stringResource(R.string.general_privacy_policy, composer)

                    Text(
                        text, null, color, null, 0L, null, null, null, 0L, TextDecorations.underline, null, 0L, 0,
                        false, 0, 0, AppTextStyles.bodyMedium, composer, 805306368, 0, 130554
                    )
                } else {composer.skipToGroupEnd()}
            }
        }
    }
}
