/*
 * Holds the boxes dialog state. It reads the donation type from SavedStateHandle, seeds a state
 * flow with it and exposes a LiveData close signal. The argument checks match
 * DonationBoxesDialogArgs.fromBundle, but here they read from the saved state instead of a Bundle.
 */
package app.donation

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.donation.DonationType
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class DonationBoxesViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    // Navigation arguments read from the saved state
    private val args by lazy {
        // The property is lazy, but the uiState initializer reads it, so a missing or null
        // argument throws while the view model is being constructed.
        if (!savedStateHandle.contains("givingAwayType")) {
            throw IllegalArgumentException("Required argument \"givingAwayType\" is missing and does " +
                    "not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(DonationType::class.java) &&
            !Serializable::class.java.isAssignableFrom(DonationType::class.java))
            throw UnsupportedOperationException("${DonationType::class.java.name} must " +
                    "implement Parcelable or Serializable or must be an Enum.")
        val givingAwayType = savedStateHandle.get<DonationType>("givingAwayType")
            ?: throw IllegalArgumentException(
                "Argument \"givingAwayType\" is marked as non-null but was passed a null value")
        DonationBoxesDialogArgs(givingAwayType)
    }
    /**
     * The initial state has no box count, no error and a disabled Continue button.
     */
    val uiState = MutableStateFlow(
        DonationBoxesUiState(args.givingAwayType, null, null, false)
    )
    /**
     * A read-only view for observers; only uiState can be written.
     */
    val uiStateFlow = uiState.asStateFlow()
    val closeEvent = MutableLiveData(false)

    /**
     * Retry here also raises closeEvent after the base retry. Setting value must happen on the
     * main thread.
     */
    override fun retry() {
        super.retry()
        closeEvent.value = true
    }
}
