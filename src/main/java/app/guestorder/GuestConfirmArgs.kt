/*
 * Holds the four navigation arguments of a guest order confirmation screen and rebuilds them from
 * an Android Bundle. fromBundle defaults the two Boolean flags to false and rejects a bundle
 * lacking either String field. equals, hashCode and toString all work over the same four fields,
 * so instances behave as value objects.
 */
package app.guestorder

import android.os.Bundle
import androidx.navigation.NavArgs

class GuestConfirmArgs(
    val email: String,
    val orderNumber: String,
    val showNavBar: Boolean,
    val showToolbar: Boolean
) : NavArgs {

    /**
     * Compares all four properties field by field. The reference check returns true at once when
     * an instance is compared with itself.
     */
    override fun equals(other: Any?): Boolean {
        return other === this || (other is GuestConfirmArgs && this.email == other.email && this.orderNumber == other.orderNumber && this.showNavBar == other.showNavBar && this.showToolbar == other.showToolbar)
    }

    /**
     * Folds the four field hashes with multiplier 31, so every field that affects equals also
     * affects the hash.
     */
    override fun hashCode(): Int {
        return ((this.email.hashCode() * 31 + this.orderNumber.hashCode()) * 31 + this.showNavBar.hashCode()) * 31 + this.showToolbar.hashCode()
    }

    companion object {
        /**
         * JvmStatic lets Java callers use fromBundle as a static method on the class.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): GuestConfirmArgs {
            var showNavBar: Boolean
            var showToolbar: Boolean
            // Points the bundle at this class's own class loader before any value is read from it.
            bundle.classLoader = GuestConfirmArgs::class.java.classLoader
            // An absent flag defaults to false; getBoolean is called only when the key exists.
            if (bundle.containsKey("showNavBar")) {
                showNavBar = bundle.getBoolean("showNavBar")
            } else {
                showNavBar = false
            }
            if (bundle.containsKey("showToolbar")) {
                showToolbar = bundle.getBoolean("showToolbar")
            } else {
                showToolbar = false
            }
            // email is checked before orderNumber, so a bundle lacking both reports the email
            // error. A key that is present but holds null fails with its own message, separate
            // from a missing key.
            if (!bundle.containsKey("email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            } else if (bundle.getString("email") == null) {
                throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else if (!bundle.containsKey("orderNumber")) {
                throw IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue")
            } else if (bundle.getString("orderNumber") != null) {
                // The !! assertions rest on the null checks just made for both keys.
                return GuestConfirmArgs(bundle.getString("email")!!, bundle.getString("orderNumber")!!, showNavBar, showToolbar)
            } else {
                throw IllegalArgumentException("Argument \"orderNumber\" is marked as non-null but was passed a null value.")
            }
        }
    }

    /**
     * Lists all four fields by name and value.
     */
    override fun toString(): String {
        return "RmaGuestConfirmFragmentArgs(email=" + this.email + ", orderNumber=" + this.orderNumber + ", showNavBar=" + this.showNavBar + ", showToolbar=" + this.showToolbar + ")"
    }
}
