/*
 * Holds the feedback dialog's state. At construction it reads the navigation arguments from
 * SavedStateHandle and throws if feedbackForm or source is missing or null. It exposes a read-only
 * StateFlow of DorneVoUiState and passes each incoming event to a new DorneVoEventHandler. The
 * mutable uiState and both EventLiveData channels are public, so the handler can change state and
 * emit events through this instance.
 */
package app.dornevo

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.core.EventLiveData
import com.renneno.ecommerce.data.api.models.FeedbackForm
import com.renneno.ecommerce.data.repositories.FeedbackFormRepository
import com.renneno.ecommerce.domain.dornevo.DorneVoSource
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.dornevo.DorneVoEventHandler
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DorneVoViewModel(
    val feedbackFormRepository: FeedbackFormRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    // Navigation arguments read from the saved state
    private val args: DorneVoDialogFragmentArgs = run {
        // Same rules as DorneVoDialogFragmentArgs.fromBundle, applied to saved state: first the
        // key must be present, then the type must be readable, then the value must be non-null.
        if (!savedStateHandle.contains("feedbackForm")) {
            throw IllegalArgumentException("Required argument \"feedbackForm\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(FeedbackForm::class.java) &&
            !Serializable::class.java.isAssignableFrom(FeedbackForm::class.java)
        ) {
            throw UnsupportedOperationException(FeedbackForm::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val feedbackForm: FeedbackForm = savedStateHandle.get<FeedbackForm>("feedbackForm")
            ?: throw IllegalArgumentException("Argument \"feedbackForm\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("source")) {
            throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(DorneVoSource::class.java) &&
            !Serializable::class.java.isAssignableFrom(DorneVoSource::class.java)
        ) {
            throw UnsupportedOperationException(DorneVoSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val source: DorneVoSource = savedStateHandle.get<DorneVoSource>("source")
            ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
        // A missing isDialog defaults to true, but a key that is present yet stored as null throws
        // instead of taking the default.
        val isDialog: Boolean = if (savedStateHandle.contains("isDialog")) {
            savedStateHandle.get<Boolean>("isDialog")
                ?: throw IllegalArgumentException("Argument \"isDialog\" of type boolean does not support null values")
        } else {
            true
        }
        DorneVoDialogFragmentArgs(feedbackForm, source, isDialog)
    }
    val source = args.source
    /**
     * Starts with no rating, an empty comment, submit disabled and no form; init then fills in the
     * form.
     */
    val uiState = MutableStateFlow(
        DorneVoUiState(
            null,
            "",
            false,
            null
        )
    )
    val uiStateFlow: StateFlow<DorneVoUiState> = uiState.asStateFlow()
    val eventChannel = EventLiveData(0)
    val effectChannel = EventLiveData(0)

    /**
     * Runs after the property initializers above, so args and uiState already exist when the form
     * is copied into the state.
     */
    init {
        uiState.update { it.copy(feedbackForm = args.feedbackForm) }
    }

    /**
     * Each call builds a new handler bound to this view model and applies it to the event.
     */
    fun onEvent(event: DorneVoEvent) = DorneVoEventHandler(this)(event)
}
