package donationstart

import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The account version's giving-away start (declared nowhere; written from its screen's actions): the code typed,
 * and the events its actions send: a step of the graph, or [EmptyCodeEvent], which marks the code missing. The other
 * version's Continue/Select actions call [navigate] and [repository] (the code kept here, as no file names another).
 */
class DonationStartViewModel : BaseViewModel() {

    val code = MutableStateFlow("")
    val isCodeEmpty = MutableStateFlow(false)
    val repository = DonationStartRepository(code)

    fun navigate(directions: NavDirections) = postCommand(directions)

    fun sendEvent(event: Any) {
        when (event) {
            is EmptyCodeEvent -> isCodeEmpty.value = true
            is NavDirections -> postCommand(event)
        }
    }
}
