package app.result

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * The registration-after-order dialog's view model (its graph arguments; the name is the built app's). No code of this
 * version names the screens behind "source" and "next": both leave the dialog, back to where it was opened.
 */
class EasterEggResultViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    val isSuccess: Boolean = savedStateHandle.get<Boolean>("isSuccess") ?: false

    fun navigateToSource() = navigateBack()

    fun navigateToNextScreen() = navigateBack()
}
