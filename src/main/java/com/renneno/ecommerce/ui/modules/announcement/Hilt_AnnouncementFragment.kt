/*
 * Wraps the fragment's context and inflater in Hilt's fragment context wrapper, and routes
 * view-model creation through Hilt's default factory. The wrapper is built once, either in
 * onAttach or on the first getContext after attach. From then on getContext returns that wrapper
 * rather than the host's context.
 */
package com.renneno.ecommerce.ui.modules.announcement

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.AnnouncementScreenBindingBase
import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BindingFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The announcement screen's Hilt-style base (declared nowhere; the screen is an @AndroidEntryPoint on
 * BindingFragment): its context wrapped and its view model made by the app's view-model map, as the other
 * fragment bases do; it injects no fields.
 */
abstract class Hilt_AnnouncementFragment(layoutId: Int) :
    BindingFragment<AnnouncementScreenBindingBase>(layoutId), GeneratedComponentManager<Any> {
    private val componentManagerGenerator by lazy { FragmentComponentManager(this) }
    private var componentManager: FragmentContextWrapper? = null
    /**
     * Set from Hilt's flag when the wrapper is built; it decides what getContext does once the
     * fragment is detached.
     */
    private var disableGetContext = false

    override fun generatedComponent(): Any = componentManagerGenerator.generatedComponent()

    /**
     * Hilt's factory is tried with the superclass default as its fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Views inflated through this inflater get a context wrapped around this fragment.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { it.cloneInContext(FragmentComponentManager.createContextWrapper(it, this)) }

    override fun getContext(): Context? {
        // With the flag off, a detached fragment reports no context, as a plain Fragment does.
        // With it on, the wrapper from the last attach is returned.
        if (super.getContext() == null && !disableGetContext) return null
        initComponentManager()
        return componentManager
    }

    private fun initComponentManager() {
        // The null check makes the wrapper and the flag one-time values per instance, so a later
        // attach reuses them.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after the base attach, so the host context that super.getContext reads is already
        // set.
        initComponentManager()
    }
}
