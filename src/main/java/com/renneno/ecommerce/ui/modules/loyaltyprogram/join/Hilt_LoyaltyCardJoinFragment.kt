/*
 * Hooks a data-binding fragment base into Hilt. It wraps the fragment's context and layout
 * inflater in Hilt's fragment context wrapper and routes the default ViewModel factory through
 * Hilt's fragment factory. The wrapper is created once, on attach or on the first getContext call,
 * and then reused.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.join

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.renneno.ecommerce.ui.base.BaseFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The third version's programme join's Hilt-style base (declared nowhere; the screen is an @AndroidEntryPoint on
 * BaseFragment): its context wrapped and its view model made by the app's view-model map, as the other
 * fragment bases do; it injects no fields.
 */
abstract class Hilt_LoyaltyCardJoinFragment<B : ViewDataBinding>(layoutId: Int) :
    BaseFragment<B>(layoutId), GeneratedComponentManager<Any> {
    /**
     * Lazy, so the component manager is only built when a component is first requested.
     */
    private val componentManagerGenerator by lazy { FragmentComponentManager(this) }
    /**
     * Stays null until initComponentManager runs.
     */
    private var componentManager: FragmentContextWrapper? = null
    private var disableGetContext = false

    override fun generatedComponent(): Any = componentManagerGenerator.generatedComponent()

    /**
     * Hilt's factory is layered over the inherited one, which it receives as the fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The inflater is cloned onto the wrapped context, so views inflated by this fragment see
     * Hilt's context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { it.cloneInContext(FragmentComponentManager.createContextWrapper(it, this)) }

    override fun getContext(): Context? {
        // With no host context this returns null, unless Hilt's getContext fix is disabled. In
        // that case the kept wrapper is returned instead.
        if (super.getContext() == null && !disableGetContext) return null
        initComponentManager()
        return componentManager
    }

    private fun initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            // The flag is read once, from the host context, at the moment the wrapper is made.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Called after super so that super.getContext() is already set when the wrapper is built.
        initComponentManager()
    }
}
