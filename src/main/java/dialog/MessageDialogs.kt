package dialog

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/** The message dialogs' style (declared nowhere; written from the review success dialog): the build's one dialog form. */
object DialogStyle

/** Leaves the screen under a message dialog (declared nowhere; written from its callers): that screen's own `action_pop`. */
class NavigateBack : NavDirections {
    override val actionId = R.id.action_pop
    override val arguments = Bundle()
}
