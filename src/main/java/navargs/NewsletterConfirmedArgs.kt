package navargs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Nav arguments of the newsletter confirmed dialog: the subscription's id and confirmation code from the
 * deep link, and isDialog (false when absent).
 */
data class NewsletterConfirmedArgs(val code: String, val id: String, val isDialog: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsletterConfirmedArgs = NewsletterConfirmedArgs(
            bundle.getString("code") ?: throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value."),
            bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value."),
            bundle.getBoolean("isDialog", false),
        )

        /** The same arguments from the view model's saved state (where the dialog's arguments are). */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewsletterConfirmedArgs = NewsletterConfirmedArgs(
            savedStateHandle.get<String>("code") ?: throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value."),
            savedStateHandle.get<String>("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value."),
            savedStateHandle.get<Boolean>("isDialog") ?: false,
        )
    }
}
