/*
 * Shows a Compose screen and connects this fragment to Hilt by hand. Both onAttach overloads build
 * a wrapped context once and inject the config store once. getContext and onGetLayoutInflater then
 * hand out Hilt-aware contexts. The view model is created lazily through viewModels() with Hilt's
 * default factory, and country results from a dialog reach it through a listener registered in
 * onViewCreated.
 */
package com.renneno.ecommerce.ui.modules.returns.common.bank

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.compose.ComposeCompiled
import app.ui5.createComposeView
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import com.renneno.ecommerce.ui.modules.returns.common.country.KEY_PRODUCT_SELECTION_SELECTED_COUNTRY_CODE
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseFragment
import com.renneno.ecommerce.ui.base.BaseViewModelHolder
import core.AppInfo as ConfigStore
import shared.ComposeContent

class ReturnsBankFragment : BaseFragment<androidx.databinding.ViewDataBinding>(R.layout.fragment_returns_bank), GeneratedComponentManager<Any> {

    /**
     * Reading this creates the view model on first use, so it needs the fragment to be attached
     * first.
     */
    override val viewModel: BaseViewModelHolder get() {
        return viewModelLazy.value
    }

    val viewModelLazy: Lazy<ReturnsBankViewModel> = viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing country code becomes an empty string through orEmpty, so onCountrySelected
        // never gets null. The key must match the one the dialog uses when it sets its result.
        setFragmentResultListener("returns_country_dialog_selection_key") { _, bundle -> viewModelLazy.value.onCountrySelected(bundle.getString(KEY_PRODUCT_SELECTION_SELECTED_COUNTRY_CODE).orEmpty()) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView(ComposeCompiled.lambda(-710358432, true, ComposeContent(this, 1)) as @Composable () -> Unit)
    }

    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread has already published.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    var contextWrapper: FragmentContextWrapper? = null
    /**
     * Lets getContext keep returning the wrapper after the base context is gone, but only when the
     * get-context fix is disabled.
     */
    var isContextReady = false
    val lock = Any()
    var injected = false

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                // This second check, made under the lock, stops two threads that both saw null
                // from creating two managers.
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }

        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Wraps the default factory so that Hilt-annotated view models get their dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun getContext(): Context? {
        // Returns null before the fragment is attached. After detach, it returns null unless
        // isContextReady is set.
        if (super.getContext() == null && !isContextReady) {
            return null
        }

        initContextWrapper()
        return contextWrapper
    }

    fun initContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is built only once. That is why onAttach(Activity) checks that a later
            // attach uses the same activity.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            isContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        injectIfNeeded()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated with this inflater resolve their Hilt bindings through the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        val wrapper = contextWrapper
        // Throws IllegalStateException when the fragment is attached again to a different
        // activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.")

        initContextWrapper()
        injectIfNeeded()
    }

    fun injectIfNeeded() {
        if (!injected) {
            // The flag is set before the lookup, so the two onAttach paths that both call this
            // inject only once.
            injected = true
            // Takes the config store from the fragment's generated component
            configStore = (generatedComponent() as app.navigation7.FragmentComponent)
                    .applicationComponent.appInfoProvider.get() as ConfigStore
        }
    }
}
