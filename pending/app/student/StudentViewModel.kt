package app.student

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import la0.g_2
import la0.s_2
import app.cart5.StudentApplicationConfirmer

class StudentViewModel(private val studentRepository: StudentApplicationConfirmer) : BaseViewModel() {

    /**
     * Starts idle with an empty email and no error.
     */
    private val mutableUiState = g_2.c(
        StudentUiState(
            isLoading = false,
            email = "",
            emailError = null,
        )
    )
    /**
     * Exposes the mutable state through s_2 so observers get the state without the mutable holder.
     */
    val uiState = s_2(mutableUiState)

}
