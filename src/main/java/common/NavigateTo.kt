package common

import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/** Puts the action [actionId], with no arguments, on the view model's navigation [event] (declared nowhere; written from its caller). */
fun navigateTo(actionId: Int, event: MutableLiveData<NavDirections>) {
    event.value = ActionOnlyNavDirections(actionId)
}
