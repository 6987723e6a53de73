/*
 * Hosts a data-bound dashboard screen inside a Hilt component. The dashboard layout is inflated
 * into a binding that is kept only while the view exists. The inflater and context are wrapped so
 * that views and view models resolve from the fragment's component. Once the view is created, the
 * view model's messages become long toasts and its commands become navigations. Subclasses supply
 * viewModel and reach the binding through requireBinding between onCreateView and onDestroyView.
 */
package loyaltydashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import pl.com.renneno.ecommerce.R

/**
 * The Hilt-style base of another version's programme dashboard (declared nowhere; written from it): inflates the
 * dashboard's layout into its binding, makes [viewModel] by the app's view-model map, shows its messages and follows
 * its commands.
 */
abstract class LoyaltyProgramDashboardBaseFragment<B : ViewDataBinding, VM : BaseViewModel> :
    Fragment(), GeneratedComponentManager<Any> {

    abstract val viewModel: VM

    /**
     * Null outside the view's lifetime: it is set in onCreateView and cleared in onDestroyView, so
     * a destroyed view tree isn't held.
     */
    private var binding: B? = null

    /**
     * Throws IllegalStateException when called before onCreateView or after onDestroyView.
     */
    fun requireBinding(): B = checkNotNull(binding)

    /**
     * The manager is created on first access, which is the first generatedComponent call.
     */
    private val componentManagerGenerator by lazy { FragmentComponentManager(this) }
    private var componentManager: FragmentContextWrapper? = null
    private var disableGetContext = false

    override fun generatedComponent(): Any = componentManagerGenerator.generatedComponent()

    /**
     * Hilt's factory for this fragment wraps the default one, so view models Hilt knows are built
     * from the component and the rest fall back to the default.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Clones the inflater into the wrapped context, so every view this fragment inflates sees the
     * component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { it.cloneInContext(FragmentComponentManager.createContextWrapper(it, this)) }

    /**
     * A detached fragment gets null, unless the flag read at init turned the fix off; otherwise
     * the wrapper is built once and returned in place of the host context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContext) return null
        initComponentManager()
        return componentManager
    }

    private fun initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the wrapper as soon as a host context exists, so later getContext calls return
        // that same wrapper.
        initComponentManager()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        val inflated = DataBindingUtil.inflate<B>(inflater, R.layout.fragment_loyalty_program_dashboard, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they end with the view and are added again when it
        // is recreated; each message is resolved against the current context.
        viewModel.messages.observe(viewLifecycleOwner) { Toast.makeText(requireContext(), it.resolve(requireContext()), Toast.LENGTH_LONG).show() }
        // Each command navigates by its own direction and nav options.
        viewModel.commands.observe(viewLifecycleOwner) { findNavController().navigateSafe(it.direction, it.navOptions) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
