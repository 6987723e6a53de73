package navigation

import android.os.Bundle
import androidx.navigation.NavDirections

/** Follow the graph's action [actionId], with no arguments (declared nowhere; written from its callers). */
data class NavigationEvent(override val actionId: Int) : NavDirections {
    override val arguments: Bundle get() = Bundle()
}
