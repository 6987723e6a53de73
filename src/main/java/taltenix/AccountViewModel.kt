package taltenix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.ActionOnlyNavDirections
import app.navigation7.ActionGlobalToLogin
import com.renneno.ecommerce.data.api.models.BenefitsScreen
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.taltenix.LoginSuggestType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import pl.com.renneno.ecommerce.R

/**
 * The view model of the login suggestion (written from its callers): the benefits screen and the kind of suggestion
 * that the dialog was opened with, and where each of its buttons leads.
 */
@HiltViewModel
class AccountViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    val benefitsScreen = MutableLiveData(savedStateHandle.get<BenefitsScreen>("screenContent"))

    val suggestType: LoginSuggestType = savedStateHandle.get<LoginSuggestType>("suggestType") ?: LoginSuggestType.ACCOUNT

    fun navigateToLogin() = postCommand(ActionGlobalToLogin())

    fun navigateToRegister() = postCommand(ActionOnlyNavDirections(R.id.action_to_registration))

    /** The cart's guest goes on without signing in: on to the checkout, as the cart's Continue does. */
    fun navigateToSkip() = postCommand(app.navigation7.ActionGlobalToCartOverview())

    fun navigateToSource() = navigateBack()
}
