/*
 * Gives the preferences suggestion bottom sheet a Hilt component. A lazily made
 * FragmentComponentManager supplies the component, and the sheet's context and layout inflater are
 * wrapped in Hilt's fragment context wrapper so views and lookups reach that component. View
 * models come from Hilt's fragment factory, which wraps the base class's default factory. The
 * wrapper is built once, on attach or on the first getContext call, and reused afterwards; no
 * fields are injected here.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.suggestpref

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.renneno.ecommerce.ui.base.BaseBottomDialog
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import databinding.PreferencesSuggestBinding

/**
 * The preferences suggestion sheet's Hilt-style base (declared nowhere, as the other sheets' bases): its context wrapped
 * and its view model made by the app's view-model map; it injects no fields.
 */
abstract class Hilt_PreferencesSuggestBottomDialog(layoutId: Int) :
    BaseBottomDialog<PreferencesSuggestBinding>(layoutId), GeneratedComponentManager<Any> {
    private val componentManagerGenerator by lazy { FragmentComponentManager(this) }
    private var componentManager: FragmentContextWrapper? = null
    private var disableGetContext = false

    override fun generatedComponent(): Any = componentManagerGenerator.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The base inflater is cloned into a wrapper context, so views it inflates see the sheet's
     * component rather than the host's plain context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { it.cloneInContext(FragmentComponentManager.createContextWrapper(it, this)) }

    /**
     * Returns null while the host context is absent, unless the context fix is disabled; otherwise
     * it hands back the wrapper, never the host's own context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContext) return null
        initComponentManager()
        return componentManager
    }

    /**
     * The null check builds the wrapper and reads the fix flag only once, from whatever host
     * context exists at that moment.
     */
    private fun initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        // The superclass attach must run first so that the host context exists before the wrapper
        // is built from it.
        super.onAttach(context)
        initComponentManager()
    }
}
