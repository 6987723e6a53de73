package app.student

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.cart5.StudentApplicationConfirmer

class StudentViewModel(val studentRepository: StudentApplicationConfirmer) : BaseViewModel() {

    /**
     * Starts idle with an empty email and no error.
     */
    val mutableUiState = MutableStateFlow(
        StudentUiState(
            isLoading = false,
            email = "",
            emailError = null,
        )
    )
    /**
     * Exposes the mutable state read-only so observers get the state without the mutable holder.
     */
    val uiState = mutableUiState.asStateFlow()

}
