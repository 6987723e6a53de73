/*
 * Gives the registration fragment Hilt's fragment plumbing. The component manager is built lazily.
 * The inflater and getContext() answer with a context wrapper tied to this fragment. The view
 * model factory consults Hilt's bindings before the default factory. Fields are injected through
 * the fragment component on the first attach only, after the wrapper has been built.
 */
package com.renneno.ecommerce.ui.modules.auth.registration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.navigation7.FragmentComponent
import app.ui.base2.BindingFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The auth/registration version's Hilt-style base (declared nowhere; the screen is an @AndroidEntryPoint on
 * BindingFragment): its context wrapped, its view model made by the app's view-model map and its fields injected
 * once through the fragment component, as the other fragment bases do.
 */
abstract class Hilt_RegistrationFragment<B : ViewDataBinding>(layoutId: Int) :
    BindingFragment<B>(layoutId), GeneratedComponentManager<Any> {
    /**
     * by lazy builds the manager once, on the first generatedComponent() call, and Kotlin's
     * default lazy is synchronized across threads.
     */
    private val componentManagerGenerator by lazy { FragmentComponentManager(this) }
    private var componentManager: FragmentContextWrapper? = null
    private var disableGetContext = false
    private var injected = false

    override fun generatedComponent(): Any = componentManagerGenerator.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { it.cloneInContext(FragmentComponentManager.createContextWrapper(it, this)) }

    /**
     * Before attach, super has no context, so null is returned unless the fix flag was set true.
     * Otherwise the wrapper is built on the first call and the same one is returned each time
     * after.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContext) return null
        initComponentManager()
        return componentManager
    }

    private fun initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            // The flag is read from the host context once, in the same step that builds the
            // wrapper.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        // The flag is set before injecting, so attaching the same instance again never injects a
        // second time.
        if (!injected) {
            injected = true
            (generatedComponent() as FragmentComponent).injectAuthRegistrationFragment(this as RegistrationFragment)
        }
    }
}
