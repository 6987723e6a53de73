package terms

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.enums.RegulationKind
import java.io.Serializable

data class TermsFragmentArgs(
    val kind: RegulationKind,
    val showToolbar: Boolean,
    val showNavBar: Boolean,
) {
    companion object {
        // Missing arguments fall back to GENERAL / false; present but null ones are rejected.
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TermsFragmentArgs {
            // Each argument follows the same rule: absent key gives the default, present key with
            // null value throws.
            val kind: RegulationKind
            if (savedStateHandle.contains("kind")) {
                // RegulationKind is an enum, which is Serializable, so this check passes for it.
                if (!Parcelable::class.java.isAssignableFrom(RegulationKind::class.java) &&
                    !Serializable::class.java.isAssignableFrom(RegulationKind::class.java)
                ) {
                    throw UnsupportedOperationException(
                        RegulationKind::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The cast is unchecked at runtime; a wrong stored type would fail where kind is
                // first used.
                kind = savedStateHandle.get<RegulationKind>("kind")
                    ?: throw IllegalArgumentException("Argument \"kind\" is marked as non-null but was passed a null value")
            } else {
                kind = RegulationKind.GENERAL
            }
            val showToolbar: Boolean
            // A missing key yields false, but a key stored with null throws rather than
            // defaulting.
            if (savedStateHandle.contains("showToolbar")) {
                showToolbar = savedStateHandle.get<Boolean>("showToolbar")
                    ?: throw IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values")
            } else {
                showToolbar = false
            }
            val showNavBar: Boolean
            if (savedStateHandle.contains("showNavBar")) {
                showNavBar = savedStateHandle.get<Boolean>("showNavBar")
                    ?: throw IllegalArgumentException("Argument \"showNavBar\" of type boolean does not support null values")
            } else {
                showNavBar = false
            }
            return TermsFragmentArgs(kind, showToolbar, showNavBar)
        }
    }
}
