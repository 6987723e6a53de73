package com.renneno.ecommerce.ui.modules.product.availabilitysizechooser

import Ae.g_2
import Ae.k_2
import Ce.b_2
import Ne.a_2
import U3.v_2
import adapters.SizeChooserAdapter
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.m0_2
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseFragment
import databinding.FragmentAvailabilitySizeChooserBinding
import di.AppComponentEntryPoint
import eb.S3_2
import eb.y_2
import sizechooser.AvailabilitySizeChooserFragmentArgs
import sizechooser.AvailabilitySizeChooserViewModel
import sizechooser.FragmentComponent

class AvailabilitySizeChooserFragment : BaseFragment(R.layout.fragment_availability_size_chooser), b_2 {

    var componentContext: k_2? = null
    var disableGetContext: Boolean = false
    @Volatile
    var componentManager: g_2? = null
    val componentManagerLock = Any()
    var injected = false
    override val viewModel: AvailabilitySizeChooserViewModel by viewModels()
    val navArgs by navArgs<AvailabilitySizeChooserFragmentArgs>()

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Fails fast when the fragment is attached again to a different activity than the stored
        // context wraps.
        y_2.a(
            componentContext == null || g_2.b(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        injectFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        injectFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The product from the navigation arguments is copied into the view model before
        // onViewCreated, which reads its variants.
        viewModel.product = navArgs.product
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned onto the component context so views inflated for this fragment
        // receive that context.
        return layoutInflater.cloneInContext(
            k_2(layoutInflater, this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding as FragmentAvailabilitySizeChooserBinding) {
            viewModel = this@AvailabilitySizeChooserFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            val availabilitySizeChooserAdapter = SizeChooserAdapter().apply {
                // A product with null variants shows an empty list rather than failing.
                items = this@AvailabilitySizeChooserFragment.viewModel.product.variants.orEmpty()
                selectedItem = this@AvailabilitySizeChooserFragment.viewModel.selectedVariant.value
                onItemClick = this@AvailabilitySizeChooserFragment.viewModel::selectProductVariant
            }
            with(sizeChooser) {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                adapter = availabilitySizeChooserAdapter
                addItemDecoration(v_2(context))
            }
        }
    }

    override fun d(): Any {
        // Component manager is created lazily under a lock, checked twice
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = g_2(this)
                }
            }
        }
        // The double check above leaves componentManager non-null here, so the !! cannot throw;
        // the @Volatile field lets a thread that skips the lock see the published instance.
        return componentManager!!.d()
    }

    override fun getDefaultViewModelProviderFactory(): m0_2 {
        return a_2.b(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }

    override fun getContext(): Context? {
        // While the fragment is detached, null is returned unless disableGetContext is set, in
        // which case the wrapped context is built and handed out anyway.
        if (super.getContext() == null && !disableGetContext) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    fun initComponentContext() {
        // The wrapping context is built once and reused; later attaches keep the first one, which
        // the check in onAttach(Activity) requires to wrap the same activity.
        if (componentContext != null) {
            return
        }
        componentContext = k_2(super.getContext(), this)
        disableGetContext = S3_2.b(super.getContext())
    }

    fun injectFragment() {
        if (injected) {
            return
        }
        // The flag is set before injecting, so the second onAttach overload or a repeat attach
        // never injects the analytics tracker twice.
        injected = true
        val generatedComponent = d() as FragmentComponent
        val fragmentComponent = generatedComponent as AppComponentEntryPoint
        this.analyticsTracker = fragmentComponent.singletonComponent.analyticsTrackerProvider.get()
    }
}
