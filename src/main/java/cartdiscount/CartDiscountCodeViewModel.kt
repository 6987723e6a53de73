package cartdiscount

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The discount code form's state: the code typed, a request running, the refusal's message, the code applied. */
data class CartDiscountCodeUiState(
    val code: String = "",
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isSuccess: Boolean = false,
)

/**
 * The view model of the cart's discount code dialog (written from its callers: the dialog, its form's references and
 * applyDiscountCouponInCart): the form's state, and the cart as the code left it.
 */
@HiltViewModel
class CartDiscountCodeViewModel @Inject constructor(
    val cartRepository: CartRepository,
) : BaseViewModel() {

    val mutableState = MutableStateFlow(CartDiscountCodeUiState())
    val state: StateFlow<CartDiscountCodeUiState> = mutableState

    /** The cart with the code applied. */
    val updatedCart = MutableLiveData<Cart>()

    fun launch(tag: String, allowInterrupt: Boolean, block: suspend () -> Unit) =
        launchInViewModelScope(tag, allowInterrupt, block)

    fun navigate(directions: NavDirections) = postCommand(directions)
}
