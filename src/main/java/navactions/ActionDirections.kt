package navactions

import android.os.Bundle
import androidx.navigation.NavDirections

/** Directions of an action id alone (declared nowhere; written from the older added-to-cart screen). */
class ActionDirections(override val actionId: Int) : NavDirections {
    override val arguments: Bundle get() = Bundle()
}
