/*
 * Holds the account screen's three boolean navigation arguments, each false by default, and
 * rebuilds them from either a Bundle or a SavedStateHandle under the same keys.
 */
package com.renneno.ecommerce.ui.modules.account

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** The account screen's arguments (account_fragment; ActionGlobalToAccount sets scrollToAchievableActivities). */
data class AccountFragmentArgs(
    val showNavBar: Boolean = false,
    val showToolbar: Boolean = false,
    val scrollToAchievableActivities: Boolean = false,
) : NavArgs {
    /**
     * Both factories read keys named after the properties. A key that is missing, or that the
     * handle holds as null, becomes false.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountFragmentArgs = AccountFragmentArgs(
            bundle.getBoolean("showNavBar", false),
            bundle.getBoolean("showToolbar", false),
            bundle.getBoolean("scrollToAchievableActivities", false),
        )

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountFragmentArgs = AccountFragmentArgs(
            savedStateHandle.get<Boolean>("showNavBar") ?: false,
            savedStateHandle.get<Boolean>("showToolbar") ?: false,
            savedStateHandle.get<Boolean>("scrollToAchievableActivities") ?: false,
        )
    }
}
