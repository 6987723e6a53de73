package directions

import android.os.Bundle
import androidx.navigation.NavDirections

/** The step to the graph's action [actionId] (declared nowhere; written from its callers, which give the action). */
data class ActionPopStickersToSource(override val actionId: Int) : NavDirections {
    override val arguments: Bundle get() = Bundle()
}
