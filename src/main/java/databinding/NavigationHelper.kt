package databinding

import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections

/** The older point screens' navigation (declared nowhere; written from its caller): the action [actionId] as [event]'s direction. */
object NavigationHelper {
    fun navigate(actionId: Int, event: MutableLiveData<Any?>) {
        event.value = ActionOnlyNavDirections(actionId)
    }
}
