package inbox

import androidx.navigation.ActionOnlyNavDirections
import app.inbox.InboxEvent
import pl.com.renneno.ecommerce.R

/** The inbox's back arrow. */
object BackClicked : InboxEvent

/** Loading the inbox again after an error. */
object RetryClicked : InboxEvent

/** Back from the inbox: the graph's pop action. */
class BackCommand : androidx.navigation.NavDirections by ActionOnlyNavDirections(R.id.action_pop)
