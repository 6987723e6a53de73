package com.renneno.ecommerce.ui.modules.auth.registration

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/**
 * The registration's way to the login screen (declared nowhere; written from the fragment's calls): the graph's
 * `action_to_login`, with the [acceptId] when one is given (the login's default, 0, otherwise).
 */
data class ActionToLogin(val acceptId: Int?) : NavDirections {
    override val actionId: Int get() = R.id.action_to_login

    override val arguments: Bundle
        get() = Bundle().apply { if (acceptId != null) putInt("acceptId", acceptId) }
}
