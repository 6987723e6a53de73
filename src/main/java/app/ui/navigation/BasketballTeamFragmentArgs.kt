/*
 * Rebuilds the basketball team screen's arguments from a Bundle or a SavedStateHandle. fromBundle
 * requires a non-null team and defaults showToolbar to false when its key is absent, matching what
 * ActionToBasketballTeam writes. fromSavedStateHandle copies every key of the handle into a Bundle
 * and then calls fromBundle, so both paths apply the same rules.
 */
package app.ui.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.BasketballTeam
import java.io.Serializable

public data class BasketballTeamFragmentArgs(
    public val team: BasketballTeam,
    public val showToolbar: Boolean = false,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): BasketballTeamFragmentArgs {
            // Sets the class loader so that the stored team can be unmarshalled with this app's
            // classes.
            bundle.setClassLoader(BasketballTeamFragmentArgs::class.java.classLoader)
            val __team : BasketballTeam?
            if (bundle.containsKey("team")) {
                if (Parcelable::class.java.isAssignableFrom(BasketballTeam::class.java) ||
                        Serializable::class.java.isAssignableFrom(BasketballTeam::class.java)) {
                    // The cast accepts either storage form; a value of any other type throws
                    // ClassCastException here.
                    __team = bundle.get("team") as BasketballTeam?
                    if (__team == null) {
                        throw IllegalArgumentException(
                                "Argument \"team\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(BasketballTeam::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // team has no default, so a missing key fails at once instead of producing
                // arguments without a team.
                throw IllegalArgumentException("Required argument \"team\" is missing and does not have an android:defaultValue")
            }
            val __showToolbar : Boolean
            if (bundle.containsKey("showToolbar")) {
                // A missing key leaves showToolbar false, the same default as the constructor.
                __showToolbar = bundle.getBoolean("showToolbar")
            } else {
                __showToolbar = false
            }
            return BasketballTeamFragmentArgs(__team, __showToolbar)
        }

        /** The same arguments as the view model's saved state holds them. */
        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle): BasketballTeamFragmentArgs =
            fromBundle(androidx.core.os.bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))
    }
}
