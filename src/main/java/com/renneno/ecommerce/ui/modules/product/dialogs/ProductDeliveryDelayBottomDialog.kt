/*
 * Shows a bottom-sheet dialog that puts the navigation argument's data into its layout binding,
 * and connects itself to Hilt's fragment component by hand. Each onAttach overload builds a
 * wrapped component context and then injects the analytics dependency from that component.
 * getContext and onGetLayoutInflater both hand out the wrapper, so inflated views resolve through
 * this fragment's component. The component manager is created lazily under a lock the first time
 * it is requested and is reused after that.
 */
package com.renneno.ecommerce.ui.modules.product.dialogs

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.renneno.ecommerce.R
import com.renneno.ecommerce.analytics.Analytics as AnalyticsTracker
import com.renneno.ecommerce.ui.base.BaseBottomDialog as BaseBottomDialogFragment
import databinding.DialogProductDeliveryDelayBinding
import app.navigation7.FragmentComponent as FragmentComponentImpl
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager as ComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import productdialogs.ProductDeliveryDelayBottomDialogArgs
import productdialogs.ProductDeliveryDelayBottomDialogInjector
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.Preconditions

class ProductDeliveryDelayBottomDialog :
    BaseBottomDialogFragment<DialogProductDeliveryDelayBinding>(R.layout.dialog_product_delivery_delay),
    ComponentManager<Any> {

    /**
     * Wrapper handed out by getContext. It stays null until the first attach and is never replaced
     * afterwards, because initializeComponentContext only assigns it while it is null.
     */
    var componentContext: FragmentContextWrapper? = null
    /**
     * Captured together with componentContext. When true, getContext keeps returning the wrapper
     * even after the host context has gone.
     */
    var disableGetContextFix = false

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread published.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentManagerLock = Any()
    /**
     * Guards inject so the analytics lookup runs at most once, even though either onAttach
     * overload may call it.
     */
    var injected = false

    private val navArgs: ProductDeliveryDelayBottomDialogArgs by navArgs()

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // A wrapper kept from an earlier attach must resolve to the same activity; otherwise
        // checkState throws with the message below.
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater with a wrapper context, so views inflated for this dialog look up
        // dependencies through the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.post(Runnable {
            requireActivity().window
        })

        // Binds the data carried by the navigation argument into the layout's value variable.
        binding.setValue(navArgs.data)
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            // Double-checked locking: the second null check inside the lock stops two threads from
            // each creating a manager.
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    fun initializeComponentContext() {
        if (componentContext == null) {
            // Calls super.getContext, because the overridden getContext would call back into this
            // method.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        if (!injected) {
            // The flag is set before the lookup, so a lookup or cast that throws is not retried on
            // a later attach.
            injected = true
            analyticsTracker = ((generatedComponent() as ProductDeliveryDelayBottomDialogInjector) as FragmentComponentImpl)
                .applicationComponent.analyticsManagerProvider.get() as AnalyticsTracker
        }
    }

    override fun getContext(): Context? {
        // Returns null only while the host context is missing and the fix is enabled. In every
        // other case it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }
}
