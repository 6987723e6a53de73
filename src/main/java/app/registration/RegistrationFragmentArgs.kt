/*
 * Reads the registration fragment's four navigation arguments back out of a Bundle. Every key is
 * optional: a missing boolean becomes false and a missing guestEmailAfterOrder becomes null, so
 * fromBundle never throws because a key is absent.
 */
package app.registration

import android.os.Bundle
import androidx.navigation.NavArgs

public data class RegistrationFragmentArgs(
    public val isMainGraph: Boolean,
    public val guestEmailAfterOrder: String?,
    public val isSkipToCard: Boolean,
    public val showToolbar: Boolean,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): RegistrationFragmentArgs {
            val __guestEmailAfterOrder: String?
            val __isMainGraph: Boolean
            val __isSkipToCard: Boolean
            val __showToolbar: Boolean
            // The class loader has to be set before any value is read, because the bundle uses it
            // to unpack stored values.
            bundle.setClassLoader(RegistrationFragmentArgs::class.java.classLoader)
            __isMainGraph = if (bundle.containsKey("isMainGraph")) {
                bundle.getBoolean("isMainGraph")
            } else {
                false
            }
            __guestEmailAfterOrder = if (bundle.containsKey("guestEmailAfterOrder")) {
                // A key that is present but holds null also gives null here.
                bundle.getString("guestEmailAfterOrder")
            } else {
                null
            }
            __isSkipToCard = if (bundle.containsKey("isSkipToCard")) {
                bundle.getBoolean("isSkipToCard")
            } else {
                false
            }
            __showToolbar = if (bundle.containsKey("showToolbar")) {
                bundle.getBoolean("showToolbar")
            } else {
                false
            }
            return RegistrationFragmentArgs(__isMainGraph, __guestEmailAfterOrder, __isSkipToCard,
                    __showToolbar)
        }
    }
}
