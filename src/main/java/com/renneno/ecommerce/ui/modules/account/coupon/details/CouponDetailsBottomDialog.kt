/*
 * Shows coupon details in a bottom sheet and wires its own Hilt dependencies. On attach it wraps
 * the host context once and then fetches the analytics tracker from the application component.
 * generatedComponent creates the FragmentComponentManager lazily under a lock. getContext and
 * onGetLayoutInflater hand out the wrapped context, so inflated views can reach the component. In
 * onViewCreated the view model is bound to the layout, and the sheet height is set once the
 * container has been laid out.
 */
package com.renneno.ecommerce.ui.modules.account.coupon.details

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseBottomDialog
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.coupon.details.CouponDetailsViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import databinding.CouponDetailsBinding
import app.navigation7.FragmentComponent as AppComponentEntryPoint

class CouponDetailsBottomDialog : BaseBottomDialog<CouponDetailsBinding>(R.layout.fragment_coupon_details), GeneratedComponentManager<Any> {

    /**
     * Wraps the superclass factory so that view models created through viewModels() below can
     * receive injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private var componentContext: ContextWrapper? = null

    // True when Hilt's getContext() fix is disabled
    private var hasBaseContext = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private val componentLock = Object()

    private var injected = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The fragment may be attached again only to the same activity, because componentContext
        // is created once and kept, and a different activity would leave it wrapping the old one.
        Preconditions.checkState(
            componentContext == null ||
                FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        )
        // Both onAttach overloads run the same two steps, and the null check and the injected flag
        // make every call after the first do nothing.
        injectContext()
        injectOnce()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectContext()
        injectOnce()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // The clone uses a wrapper context, so views inflated by this fragment resolve
        // dependencies through the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun generatedComponent(): Any? {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // @Volatile makes a manager assigned on one thread visible to the others.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null while detached unless the fix is disabled, in which case the cached wrapper
        // is returned even after detach.
        return if (super.getContext() == null && !hasBaseContext) {
            null
        } else {
            injectContext()
            componentContext
        }
    }

    private fun injectContext() {
        // The wrapper is built only once, so later attaches reuse it.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    // Field injection, done only on the first attach
    private fun injectOnce() {
        if (!injected) {
            // The flag is set before the lookup, so if the cast or the provider throws, injection
            // is not tried again.
            injected = true
            (generatedComponent() as AppComponentEntryPoint).applicationComponent.let {
                analyticsTracker = it.analyticsManagerProvider.get() as Analytics
            }
        }
    }

    /**
     * Created through defaultViewModelProviderFactory above, on first access.
     */
    private val viewModelDelegate by viewModels<CouponDetailsViewModel>()

    override val viewModel: BaseViewModel
        get() = viewModelDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Without a lifecycle owner, LiveData bound in the layout would not update the views.
            lifecycleOwner = viewLifecycleOwner
            viewModel = viewModelDelegate
        }

        // Posting defers the call until the container has been measured, so the height calculation
        // sees real sizes.
        binding.container.post {
            setBottomSheetHeightRelativeToPercentage(height = 1.5f)
        }
    }

}
