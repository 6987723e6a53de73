/*
 * Shows a cart error dialog whose message and back behaviour come from its navigation args, and
 * wires itself into Hilt by hand. On attach it wraps the host context once and injects analytics
 * from a lazily built component. That wrapper then backs getContext and the layout inflater. The
 * icon and the button both lead to goBackToCart.
 */
package com.renneno.ecommerce.ui.modules.errors.cart

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.base.BindingDialogFragment
import app.databinding.ErrorBaseBinding as DialogCartSummaryErrorBinding
import ui.cart.GeneralCartErrorDialogArgs
import carterror.GeneralCartErrorDialog_GeneratedInjector
import dagger.hilt.internal.Preconditions
import app.navigation7.FragmentComponent
import com.renneno.ecommerce.analytics.Analytics
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.navigation.navigateSafe as navigateCompat
import pl.com.renneno.ecommerce.R
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

class GeneralCartErrorDialog :
        BindingDialogFragment(R.layout.dialog_cart_summary_error),
        GeneratedComponentManager<Any> {
    /**
     * Holds the navigation args, not a view model, and is read lazily from the fragment's
     * arguments on first use.
     */
    private val viewModel: GeneralCartErrorDialogArgs by navArgs()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base binding is cast to the error layout's binding type, so the layout given to the
        // constructor must produce that binding.
        val binding = binding as DialogCartSummaryErrorBinding
        binding.error = viewModel.errorMessage
        binding.icon.setOnClickListener { goBackToCart() }
        binding.button.setOnClickListener { goBackToCart() }
    }

    private fun goBackToCart() {
        // Back mode pops only this dialog's entry. Otherwise the action_pop_to_cart action is sent
        // through navigateCompat with null as its second argument.
        if (viewModel.isBackMode) {
            findNavController().popBackStack()
        } else {
            findNavController().navigateCompat(ActionOnlyNavDirections(R.id.action_pop_to_cart), null)
        }
    }

    override fun getContext(): Context? {
        // Returns null only while there is no host context and isHiltContext is false. In every
        // other case the wrapper is built if needed and returned.
        return if (super.getContext() == null && !isHiltContext) {
            null
        } else {
            injectContext()
            layoutContext
        }
    }

    private fun injectContext() {
        // The wrapper is built at most once per instance, and isHiltContext is read from the same
        // host context at that moment.
        if (layoutContext == null) {
            layoutContext = ComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(
                ComponentManager.createContextWrapper(layoutInflater, this)
        )
    }

    private fun injectIfNeeded() {
        if (!injected) {
            injected = true
            // The injected flag makes this run at most once, even though both onAttach overloads
            // call it.
            analytics = ((generatedComponent() as GeneralCartErrorDialog_GeneratedInjector) as FragmentComponent)
                    .applicationComponent.analyticsManagerProvider.get() as Analytics
        }
    }

    @Volatile
    private var componentManager: ComponentManager? = null

    private val lock: Any = Any()

    private var injected = false

    override fun generatedComponent(): Any {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside it stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized(lock) { if (componentManager == null) componentManager = ComponentManager(this) }
        }
        return componentManager!!.generatedComponent()
    }

    private var layoutContext: FragmentContextWrapper? = null

    private var isHiltContext = false

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.defaultViewModelProviderFactory
        )
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = layoutContext
        // Throws if a wrapper already exists for a different activity, meaning this same instance
        // is being attached to a new host.
        Preconditions.checkState(
                contextWrapper == null || ComponentManager.findActivity(contextWrapper) === activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        )
        injectContext()
        injectIfNeeded()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectContext()
        injectIfNeeded()
    }


}
