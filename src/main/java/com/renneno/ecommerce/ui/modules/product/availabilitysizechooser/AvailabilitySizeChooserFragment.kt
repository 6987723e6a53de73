/*
 * Shows a product's variants as a vertical list of sizes and passes a tapped size to the view
 * model. On attach it wraps the host context and injects analytics once, and both the layout
 * inflater and getContext hand out that wrapped context. onCreate copies the product from the
 * navigation arguments into the view model, and onViewCreated then reads it to fill the adapter,
 * so that order must hold. The view model comes from Hilt's fragment factory, which wraps the
 * default factory.
 */
package com.renneno.ecommerce.ui.modules.product.availabilitysizechooser

import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.recyclerview.widget.DividerItemDecoration
import availability2.SizeChooserAdapter
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.renneno.ecommerce.R
import app.ui.base2.BindingFragment as BaseFragment
import app.databinding.ListSectionBinding as FragmentAvailabilitySizeChooserBinding
import com.renneno.ecommerce.analytics.Analytics
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.Preconditions
import availability2.AvailabilitySizeChooserFragmentArgs
import availability2.AvailabilitySizeChooserViewModel
import app.navigation7.FragmentComponent

class AvailabilitySizeChooserFragment : BaseFragment<FragmentAvailabilitySizeChooserBinding>(R.layout.fragment_availability_size_chooser), GeneratedComponentManager<Any> {

    /**
     * Built once by initComponentContext and returned by getContext from then on.
     */
    var componentContext: FragmentContextWrapper? = null
    /**
     * Taken from the host context; when true, getContext still returns the wrapper after the
     * fragment has lost its host.
     */
    var disableGetContext: Boolean = false
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentManagerLock = Any()
    /**
     * Both onAttach overloads call injectFragment, and this flag makes only the first call inject.
     */
    var injected = false
    override val viewModel: AvailabilitySizeChooserViewModel by viewModels()
    val navArgs by navArgs<AvailabilitySizeChooserFragmentArgs>()

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Passes on the first attach, when no wrapper exists yet, or when the existing wrapper
        // belongs to the same activity; attaching to a different activity throws.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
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
        // Must run before onViewCreated, which reads product.variants from the view model.
        viewModel.product = navArgs.product
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(layoutInflater, this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            viewModel = this@AvailabilitySizeChooserFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            val availabilitySizeChooserAdapter = SizeChooserAdapter().apply {
                // A null variant list gives an empty adapter.
                variants = this@AvailabilitySizeChooserFragment.viewModel.product.variants.orEmpty()
                // A snapshot taken at view creation, possibly null; later liveData changes are not
                // copied into the adapter here.
                selectedVariant = this@AvailabilitySizeChooserFragment.viewModel.liveData.value
                // Each tapped size goes straight to selectProductVariant through this bound method
                // reference.
                onSizeClick = this@AvailabilitySizeChooserFragment.viewModel::selectProductVariant
            }
            with(recyclerView) {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                adapter = availabilitySizeChooserAdapter
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            }
        }
    }

    override fun generatedComponent(): Any {
        // Component manager is created lazily under a lock, checked twice
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // By this point the block above has assigned componentManager.
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    }

    override fun getContext(): Context? {
        // Returns null only when there is no host context and the flag is false; otherwise it
        // builds the wrapper if needed and returns it.
        if (super.getContext() == null && !disableGetContext) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    fun initComponentContext() {
        if (componentContext != null) {
            return
        }
        // Calls super.getContext rather than getContext, so it does not re-enter the override
        // above.
        componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
        disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }

    fun injectFragment() {
        if (injected) {
            return
        }
        injected = true
        // The cast gives access to applicationComponent, whose provider supplies the analytics
        // instance set on the next line.
        val generatedComponent = generatedComponent() as FragmentComponent
        val fragmentComponent = generatedComponent
        this.analytics = fragmentComponent.applicationComponent.analyticsManagerProvider.get() as Analytics
    }
}
