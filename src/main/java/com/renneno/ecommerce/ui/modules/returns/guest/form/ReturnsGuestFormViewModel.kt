package com.renneno.ecommerce.ui.modules.returns.guest.form

import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.RmaAllowed
import com.renneno.ecommerce.data.repositories.ReturnsRepository
import com.renneno.ecommerce.ui.base.BaseViewModelHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/** The guest form's state (declared nowhere; written from the screen's and view model's calls). */
data class ReturnsGuestFormState(
    val orderNumber: String = "",
    @StringRes val orderNumberError: Int? = null,
    val email: String = "",
    @StringRes val emailError: Int? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
)

/** The state as the form's checks read it. */
class FormStateHolder(val flow: MutableStateFlow<ReturnsGuestFormState>)

/** The lines of the order the token opens (the build's `RmaAllowed` keeps them in its order). */
val RmaAllowed.items get() = order.items.orEmpty()

/**
 * The other version's guest return form's view model (declared nowhere; written from its extensions' and the screen's
 * calls): the order number and e-mail; NEXT asks the stand-in (`/rma/rmaInitializeGuest`) and goes on to the
 * confirmation; a refusal shows its message.
 */
class ReturnsGuestFormViewModel(val repository: ReturnsRepository) : BaseViewModelHolder() {

    val state = MutableStateFlow(ReturnsGuestFormState())
    val formStateHolder = FormStateHolder(state)
    val isLoading: Flow<Boolean> = state.map { it.isLoading }
    val navigationEvents = MutableStateFlow<NavDirections?>(null)

    fun runWithLoading(tag: String, allowInterrupt: Boolean, block: suspend () -> Unit) = launchInViewModelScope(tag, allowInterrupt, block)

    fun reportError(error: Throwable) = handleError(error)

    fun onBackPressed() = navigateBack()

    suspend fun subscribeToNavigationEvents() = navigationEvents.filterNotNull().collect {
        navigationEvents.value = null
        postCommand(it)
    }
}
