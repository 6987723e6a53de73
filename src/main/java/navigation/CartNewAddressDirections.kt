package navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/**
 * Another version's address form's way back (declared nowhere; written from its view model): back to the screen that
 * opened it (`action_pop`), with whether the address was saved.
 */
object CartNewAddressDirections {
    fun back(saved: Boolean): NavDirections = Back(saved)

    private data class Back(val saved: Boolean) : NavDirections {
        override val actionId: Int get() = R.id.action_pop
        override val arguments get() = bundleOf("saved" to saved)
    }
}
