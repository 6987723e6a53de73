/*
 * Hosts Compose content in a fragment. onCreateView wraps BindContent in AppScaffold and provides
 * analytics to the composition. onViewCreated turns the view model's messages into long toasts and
 * its commands into navigation. Analytics is set during attach, so it is ready before the view is
 * created.
 */
package fragments

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.navigation7.FragmentComponent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.config4.screenTrackerLocal as LocalScreenTracker
import app.navigation.navigateSafe
import app.ui5.createComposeView
import theme.AppScaffold
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/**
 * The base of the basketball matches screen (declared nowhere; written from its subclass's calls): its content is
 * [BindContent], its view model [vm] (messages shown and navigation followed as app.ui.base2.ComposeFragment does), and, as a Hilt base,
 * it wraps its context, gives view models from the DI graph and injects analytics on first attach.
 */
abstract class BaseFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Set by inject on first attach. Because it is lateinit, reading it before then throws.
     */
    lateinit var analytics: Analytics

    abstract val vm: BaseViewModel

    @Composable
    abstract fun BindContent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView {
            CompositionLocalProvider(LocalScreenTracker provides analytics) {
                AppScaffold { BindContent() }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to the view's lifecycle, so they stop with the view and are
        // added again for each new view. Null values are skipped.
        vm.messages.observe(viewLifecycleOwner) { message ->
            message?.let { Toast.makeText(requireContext(), it.resolve(requireContext()), Toast.LENGTH_LONG).show() }
        }
        vm.commands.observe(viewLifecycleOwner) { command ->
            command?.let { findNavController().navigateSafe(it.direction, it.navOptions) }
        }
    }

    @Volatile private var componentManager: FragmentComponentManager? = null
    private var contextWrapper: ContextWrapper? = null
    private var contextFixDisabled = false
    private var injected = false

    /**
     * The volatile field is read without a lock, and only a null read takes the lock and checks
     * again, so racing threads still end up with one manager.
     */
    override fun generatedComponent(): Any =
        (componentManager ?: synchronized(this) { componentManager ?: FragmentComponentManager(this).also { componentManager = it } })
            .generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * With no attached context this returns null, unless the context fix is disabled. In that case
     * the stored wrapper is returned instead.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixDisabled) return null
        initContextWrapper()
        return contextWrapper
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A repeat attach is accepted only for the same activity, because the wrapper keeps the
        // context of the first attach.
        Preconditions.checkState(contextWrapper.let { it == null || FragmentComponentManager.findActivity(it) == activity },
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initContextWrapper()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        inject()
    }

    /**
     * Runs once: the wrapper and the fix flag both come from the first attached context and are
     * kept afterwards.
     */
    private fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun inject() {
        // The flag lets only the first call inject, whichever onAttach override runs first and
        // however often the fragment is attached.
        if (!injected) {
            injected = true
            analytics = (generatedComponent() as FragmentComponent).applicationComponent.analyticsManagerProvider.get() as Analytics
        }
    }
}
