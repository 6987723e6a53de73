package com.renneno.ecommerce.ui.modules.returns.common.bank

import Cd.O4_2
import Cd.R4_2
import Cd.V6_2
import Dd.q3_2
import Dd.y_2
import Ng.f_2
import Ng.j_2
import Pg.b_2
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.a_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import callbacks.FragmentCallback
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseFragment
import com.renneno.ecommerce.ui.base.BaseViewModelHolder
import config.ConfigStore
import di.FragmentComponentImpl
import shared.ComposeContent
import shared.ReturnsBankFragmentInjector

class ReturnsBankFragment : BaseFragment(R.layout.fragment_returns_bank), b_2 {

    override fun getViewModel(): BaseViewModelHolder {
        return viewModelLazy.value
    }

    val viewModelLazy: Lazy<ReturnsBankViewModel> = viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listens for results posted under this key by the country dialog.
        O4_2.d(this, "returns_country_dialog_selection_key", FragmentCallback(this, 7))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return R4_2.a(this, a_2(-710358432, ComposeContent(this, 1), true))
    }

    @Volatile
    var componentManager: f_2? = null
    var contextWrapper: j_2? = null
    var isContextReady = false
    val lock = Any()
    var injected = false

    /**
     * Double-checked locking: the volatile field lets the unlocked check skip the lock once set,
     * and the second check inside the lock keeps two threads from each creating a component
     * manager.
     */
    override fun b(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = f_2(this)
                }
            }
        }

        return componentManager!!.b()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return y_2.a(this, super.getDefaultViewModelProviderFactory())
    }

    /**
     * Returns null until a base context exists, unless the wrapper was already marked ready; after
     * that callers always get the wrapper rather than the raw host context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !isContextReady) {
            return null
        }

        initContextWrapper()
        return contextWrapper
    }

    fun initContextWrapper() {
        // Built only once, so later attaches keep the first wrapper and its readiness flag.
        if (contextWrapper == null) {
            contextWrapper = j_2(super.getContext(), this)
            isContextReady = V6_2.b(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        injectIfNeeded()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = getLayoutInflater(savedInstanceState)
        // The inflater is cloned around a wrapper so views inflated by this fragment see the same
        // wrapped context.
        return inflater.cloneInContext(j_2(inflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        val wrapper = contextWrapper
        // A second attach to a different activity fails here, because the existing wrapper still
        // points at the first one.
        q3_2.a(wrapper == null || f_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.")

        initContextWrapper()
        injectIfNeeded()
    }

    fun injectIfNeeded() {
        // The flag is set before the lookup, so both onAttach overloads calling this inject only
        // once.
        if (!injected) {
            injected = true
            // Takes the config store from the fragment's generated component
            configStore = ((b() as ReturnsBankFragmentInjector) as FragmentComponentImpl)
                    .singletonComponent.configStoreProvider.get() as ConfigStore
        }
    }
}
