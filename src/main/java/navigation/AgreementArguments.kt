package navigation

import androidx.lifecycle.SavedStateHandle

/** The older consents screen's arguments (declared nowhere; its view model reads none of them). */
class AgreementArguments {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle) = AgreementArguments()
    }
}
