package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/**
 * The way to sign in from a screen a guest can't use (declared nowhere, written from the student success's call): the
 * graph's global action to the login, whose one integer argument is `acceptId`.
 */
object WelcomeDirections {
    fun actionGlobalToWelcome(acceptId: Int): NavDirections = object : NavDirections {
        override val actionId = R.id.action_global_to_login
        override val arguments = Bundle().apply { putInt("acceptId", acceptId) }
    }
}
