/*
 * Base for a Compose summary fragment on a Hilt fragment component. On its first attach it takes
 * analytics from the application component and stores them in the inherited analytics field. It
 * renders by routing ComposeFragment's renderContent to the subclass's Content, and navigateBack
 * goes up one step in the fragment's navigation controller.
 */
package summaryscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import app.navigation7.FragmentComponent
import app.ui.fragment.ComposeFragment
import com.renneno.ecommerce.analytics.Analytics
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the Portimao summary (declared nowhere; written from its caller, as the stickers exchange's `BaseComposeFragment`):
 * injects analytics once on attach and draws [Content]; [navigateBack] leaves it.
 */
abstract class BasePortimaoSummaryFragment : ComposeFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Guards the lookup, so a later attach keeps the analytics already set.
     */
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Wraps the inflater's context with this fragment's component so views inflated from it
     * resolve through it.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { it.cloneInContext(FragmentComponentManager.createContextWrapper(it, this)) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            // The generated component must be a FragmentComponent, or this cast throws.
            analytics = (generatedComponent() as FragmentComponent).applicationComponent.analyticsManagerProvider.get() as Analytics
        }
    }

    @Composable
    abstract fun Content()

    @Composable
    override fun renderContent() = Content()

    fun navigateBack() {
        // Uses the navigation controller that hosts this fragment.
        findNavController().navigateUp()
    }
}
