package terms

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.data.api.enums.RegulationKind
import navigation.NavigationArgs
import java.io.Serializable

/**
 * Every field has a default, so a bundle missing any key still yields valid args.
 */
data class TermsFragmentArgs(
    val kind: RegulationKind = RegulationKind.GENERAL,
    val showToolbar: Boolean = false,
    val showNavBar: Boolean = false,
) : NavigationArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsFragmentArgs {
            // The class loader must be set before reading so the enum value can be resolved from
            // the bundle.
            bundle.setClassLoader(TermsFragmentArgs::class.java.classLoader)
            val __kind : RegulationKind?
            if (bundle.containsKey("kind")) {
                // Enums are Serializable, so this check passes for RegulationKind and the cast
                // below is reached.
                if (Parcelable::class.java.isAssignableFrom(RegulationKind::class.java) ||
                    Serializable::class.java.isAssignableFrom(RegulationKind::class.java)) {
                    __kind =  bundle.get("kind") as RegulationKind?
                } else {
                    throw UnsupportedOperationException(RegulationKind::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected rather than replaced by the default.
                if (__kind == null) {
                    throw IllegalArgumentException("Argument \"kind\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key falls back to GENERAL, matching the constructor default.
                __kind = RegulationKind.GENERAL
            }
            val __showToolbar : Boolean
            // Checking the key first keeps the fallback explicit instead of relying on
            // getBoolean's own default.
            if (bundle.containsKey("showToolbar")) {
                __showToolbar = bundle.getBoolean("showToolbar")
            } else {
                __showToolbar = false
            }
            val __showNavBar : Boolean
            if (bundle.containsKey("showNavBar")) {
                __showNavBar = bundle.getBoolean("showNavBar")
            } else {
                __showNavBar = false
            }
            return TermsFragmentArgs(__kind, __showToolbar, __showNavBar)
        }
    }
}
