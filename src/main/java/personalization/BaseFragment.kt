/*
 * Hilt-style wiring for a Compose dialog fragment. renderContent delegates to the subclass's
 * Content, the component comes from a lazy FragmentComponentManager, the inflater and getContext
 * are wrapped in the component's context, and view models go through Hilt's fragment factory.
 * onAttach assigns analytics once, reaching the application component through the fragment
 * component. getParentFragmentListener lets the dialog find the receiver of its result.
 */
package personalization

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.navigation7.FragmentComponent
import app.ui.fragment.ComposeDialogFragment
import com.renneno.ecommerce.analytics.Analytics
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of the product personalization dialog (written from its calls): builds the fragment's component,
 * injects analytics, shows [Content], and finds the listener that the dialog hands its result to.
 */
abstract class BaseFragment : ComposeDialogFragment(), GeneratedComponentManager<Any> {
    /**
     * A cached wrapper, made on the first getContext call while attached and reused after that.
     */
    private var componentContext: Context? = null
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * This guard keeps a later onAttach from fetching analytics again.
     */
    private var injected = false

    @Composable
    abstract fun Content()

    @Composable
    override fun renderContent() = Content()

    /** The fragment under the dialog: the parent, else the navigation host's current fragment. */
    inline fun <reified T> getParentFragmentListener(): T =
        (parentFragment as? T) ?: parentFragment?.childFragmentManager?.primaryNavigationFragment as T

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        // Returns null while detached, without making a wrapper.
        val context = super.getContext() ?: return null
        return componentContext ?: FragmentComponentManager.createContextWrapper(context, this).also { componentContext = it }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            // generatedComponent() must be a FragmentComponent and the provider must yield an
            // Analytics, or these casts throw ClassCastException.
            analytics = (generatedComponent() as FragmentComponent).applicationComponent.analyticsManagerProvider.get() as Analytics
        }
    }
}
