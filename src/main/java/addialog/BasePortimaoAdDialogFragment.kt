/*
 * Gives a Compose dialog fragment its Hilt wiring: a context wrapper tied to the fragment's
 * component, plus an inflater and a view-model factory built on that wrapper. Analytics is read
 * from the component once, on the first attach. Subclasses supply Content, which renderContent
 * draws, and can close themselves with navigateBack.
 */
package addialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.navigation7.FragmentComponent
import app.ui.fragment.ComposeDialogFragment
import com.renneno.ecommerce.analytics.Analytics
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the Portimao ad (declared nowhere; written from its caller, as `loyalty.BaseComposeDialogFragment`):
 * its content is [Content], which [navigateBack] closes; its analytics are injected on attach.
 */
abstract class BasePortimaoAdDialogFragment : ComposeDialogFragment(), GeneratedComponentManager<Any> {
    /**
     * Built on the first generatedComponent call, so the component is made once per fragment
     * instance.
     */
    private val componentManagerGenerator by lazy { FragmentComponentManager(this) }
    private var componentManager: FragmentContextWrapper? = null
    /**
     * Read from the base context when the wrapper is made. While it is false, getContext returns
     * null whenever the fragment has no base context.
     */
    private var disableGetContext = false
    /**
     * Guards onAttach so analytics is fetched only on the first attach.
     */
    private var injected = false

    @Composable
    abstract fun Content()

    @Composable
    override fun renderContent() = Content()

    override fun generatedComponent(): Any = componentManagerGenerator.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Clones the inflater into a context wrapper, so views inflated by this fragment see its Hilt
     * component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { it.cloneInContext(FragmentComponentManager.createContextWrapper(it, this)) }

    override fun getContext(): Context? {
        // Before attach or after detach the base context is null; unless the fix flag is set, that
        // null is returned instead of the cached wrapper.
        if (super.getContext() == null && !disableGetContext) return null
        initComponentManager()
        return componentManager
    }

    private fun initComponentManager() {
        // Only the first call builds the wrapper; later calls keep it, even on a new attach.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        if (!injected) {
            injected = true
            // Reaches the application component through this fragment's component and casts its
            // analytics provider's result to Analytics.
            analytics = (generatedComponent() as FragmentComponent).applicationComponent.analyticsManagerProvider.get() as Analytics
        }
    }

    fun navigateBack() {
        // navigateUp leaves this dialog's destination; its Boolean result is ignored.
        findNavController().navigateUp()
    }
}
