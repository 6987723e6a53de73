/*
 * Supplies the no-connection dialog's Compose content and fields. renderContent draws the
 * subclass's Content, and onAttach fills the fields of the NoConnectionDialogFragment subclass
 * from the application component the first time it attaches; any other subclass fails at the cast.
 */
package noconnection

import android.content.Context
import androidx.compose.runtime.Composable
import app.cart5.AppPreferences
import app.core.RegionConfig
import app.navigation7.FragmentComponent
import app.ui.fragment.ComposeDialogFragment
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.ui.modules.noconnection.NoConnectionDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import loyalty.LoyaltyMilitaryState

/** Hilt base of the no-connection dialog: its content is [Content]; its fields are filled once, on first attach. */
abstract class BaseComposeDialogFragment : ComposeDialogFragment() {

    /**
     * Kept across re-attaches, so a later onAttach leaves the already-set view model and services
     * in place.
     */
    private var injected = false

    @Composable
    abstract fun Content()

    @Composable
    override fun renderContent() = Content()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            val app = (FragmentComponentManager(this).generatedComponent() as FragmentComponent).applicationComponent
            val fragment = this as NoConnectionDialogFragment
            fragment.analytics = app.analyticsManagerProvider.get() as Analytics
            val preferences = app.preferencesRepositoryProvider.get() as AppPreferences
            // The view model is built here from the preferences and this fragment, not taken from
            // a provider.
            fragment.viewModel = LoyaltyMilitaryState(preferences, fragment)
            fragment.configManager = app.userSessionProvider.get() as RegionConfig
        }
    }
}
