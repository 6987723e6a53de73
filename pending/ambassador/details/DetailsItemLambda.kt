/*
 * Renders one of two ambassador detail items as a composable lambda: type 0 draws AmbassadorHeader
 * from the state's image URL and name, and any other type draws AmbassadorBio from its bio.
 */
package ambassador.details

import androidx.compose.runtime.Composer
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.AmbassadorBio
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.AmbassadorHeader
import theme.AppColorScheme

class DetailsItemLambda(
    val state: AmbassadorDetailsUiState,
    val type: Int,
) : AppColorScheme {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val type = this.type
        val composer = arg2 as Composer
        val changed = arg3 as Int
        when (type) {
            0 -> {
                // A masked value of 16 (for example changed = 16) passes false as the first
                // argument, which lets the composer skip the group; any other value, such as 0,
                // makes the header run.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val uiState = this.state
                    val name = uiState.name
                    AmbassadorHeader(uiState.imageUrl, name, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // This uses the same skip test as the header branch, and the bio is passed on even
                // when it is null.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    AmbassadorBio(this.state.bio, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
