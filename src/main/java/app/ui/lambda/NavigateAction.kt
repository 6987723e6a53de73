package app.ui.lambda

import android.os.Bundle
import androidx.navigation.NavDirections

/** Follows the action [actionId] with no arguments (written from the other version's added-to-cart dispatch). */
class NavigateAction(override val actionId: Int) : NavDirections {
    override val arguments: Bundle get() = Bundle()
}
