/*
 * Confirms a student application once the view model is created, using the token from the
 * navigation arguments, and exposes a loading flag for the screen. Without a stored auth token, it
 * redirects to the welcome flow instead. The catch block hands exceptions to the base handler, and
 * the showError override also navigates to a generic error screen.
 */
package com.renneno.ecommerce.ui.modules.account.activities.student.success

import androidx.lifecycle.SavedStateHandle
import app.navigation7.ActionGlobalToGenericError
import app.ui.compose3.StudentSuccessFragmentArgs
import com.renneno.ecommerce.data.api.models.PromotionalActivityType
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import directions.WelcomeDirections
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.cart5.AppPreferences
import app.cart5.StudentApplicationConfirmer

@HiltViewModel
class StudentSuccessViewModel @Inject constructor(
    private val preferencesRepository: AppPreferences,
    private val studentRepository: StudentApplicationConfirmer,
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val token = StudentSuccessFragmentArgs.fromSavedStateHandle(savedStateHandle).token

    /**
     * Starts as true, so the screen shows loading before confirmation begins.
     */
    private val loadingState = MutableStateFlow(true)
    val isLoading = loadingState.asStateFlow()

    /** Confirmation runs once per view model, not again on each view creation of the screen. */
    init {
        onInit()
    }

    override fun onInit() {
        confirmStudent()
    }

    override fun showError(error: Throwable) {
        super.showError(error)
        postCommand(ActionGlobalToGenericError())
    }

    fun confirmStudent() {
        // A blank auth token skips the request entirely, and the loading flag is left as it was.
        if (preferencesRepository.getAuthToken().isBlank()) {
            postCommand(WelcomeDirections.actionGlobalToWelcome(3))
            return
        }
        loadingState.update { true }

        launchInViewModelScope("runConfirmation", true) {
            try {
                // The promotion lookup acts as a gate. If no activity has the student-verification
                // type, error throws an IllegalStateException that is caught below, and the
                // confirmation is never sent.
                loyaltyProgramRepository.getPromotionalActivities()
                    .firstOrNull { it.type == PromotionalActivityType.VERIFY_STUDENT_STATUS }
                    ?: error("No student promotion")
                studentRepository.confirmStudentApplication(token)
            } catch (e: Exception) {
                handleCoroutineException(e)
            } finally {
                // Runs after both success and failure, so the loading indicator clears either way.
                loadingState.update { false }
            }
        }
    }
}
