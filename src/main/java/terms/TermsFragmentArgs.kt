/*
 * Holds the terms screen's three navigation arguments and builds them from either a Bundle or a
 * SavedStateHandle. Both factories read each key only if it is present and substitute the declared
 * defaults (GENERAL, false, false) when it is absent. They throw when RegulationKind cannot be
 * stored in a bundle, or when kind is present but null. The SavedStateHandle path is the one
 * TermsViewModel uses to read its arguments.
 */
package terms

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.enums.RegulationKind
import java.io.Serializable
import androidx.navigation.NavArgs as NavigationArgs

/**
 * These defaults match the fallbacks in both factories, so constructing with no arguments and
 * reading an empty bundle give equal instances.
 */
data class TermsFragmentArgs(
    val kind: RegulationKind = RegulationKind.GENERAL,
    val showToolbar: Boolean = false,
    val showNavBar: Boolean = false,
) : NavigationArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsFragmentArgs {
            // Setting the class loader lets the bundle unmarshal RegulationKind using the app's
            // classes.
            bundle.setClassLoader(TermsFragmentArgs::class.java.classLoader)
            val __kind : RegulationKind?
            if (bundle.containsKey("kind")) {
                // The check is on the class, not the stored value, so it either passes on every
                // call or throws on every call that carries a kind key.
                if (Parcelable::class.java.isAssignableFrom(RegulationKind::class.java) ||
                    Serializable::class.java.isAssignableFrom(RegulationKind::class.java)) {
                    __kind =  bundle.get("kind") as RegulationKind?
                } else {
                    throw UnsupportedOperationException(RegulationKind::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__kind == null) {
                    throw IllegalArgumentException("Argument \"kind\" is marked as non-null but was passed a null value.")
                }
            } else {
                __kind = RegulationKind.GENERAL
            }
            val __showToolbar : Boolean
            if (bundle.containsKey("showToolbar")) {
                // getBoolean yields false for a stored null or a non-boolean value, so unlike kind
                // this path never rejects a bad flag.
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
        // Missing arguments fall back to GENERAL / false; present but null ones are rejected.
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TermsFragmentArgs {
            val kind: RegulationKind
            if (savedStateHandle.contains("kind")) {
                if (!Parcelable::class.java.isAssignableFrom(RegulationKind::class.java) &&
                    !Serializable::class.java.isAssignableFrom(RegulationKind::class.java)
                ) {
                    throw UnsupportedOperationException(
                        RegulationKind::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                kind = savedStateHandle.get<RegulationKind>("kind")
                    ?: throw IllegalArgumentException("Argument \"kind\" is marked as non-null but was passed a null value")
            } else {
                kind = RegulationKind.GENERAL
            }
            val showToolbar: Boolean
            if (savedStateHandle.contains("showToolbar")) {
                // Unlike the bundle path, a key that is present with a null value throws here
                // instead of becoming false.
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
