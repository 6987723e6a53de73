/*
 * Shows a 360-degree product view by loading an HTML snippet into a WebView with JavaScript on.
 * The snippet has a container element and a script tag, both built from the navigation argument's
 * data. Its inline CSS removes the page margins, hides the fullscreen button wrapper, stacks the
 * inner container vertically, borders the thumbnails and lays out the views wrapper as a row. The
 * close button navigates up. Hilt is set up by hand on attach: a wrapped component context is
 * built first, then the analytics tracker is injected once from the fragment component. The same
 * wrapper is used by getContext and the layout inflater.
 */
package com.renneno.ecommerce.ui.modules.product.photo360

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.renneno.ecommerce.R
import com.renneno.ecommerce.analytics.Analytics as AnalyticsTracker
import com.renneno.ecommerce.ui.base.BaseFragment
import databinding.FragmentProductPhoto360Binding
import app.navigation7.FragmentComponent as FragmentComponentImpl
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager as ComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import productphoto360.ProductPhoto360FragmentArgs
import productphoto360.ProductPhoto360FragmentInjector
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.Preconditions

class ProductPhoto360Fragment :
    BaseFragment<FragmentProductPhoto360Binding>(R.layout.fragment_product_photo_360),
    ComponentManager<Any> {

    /**
     * Set on the first attach and kept afterwards, because initializeComponentContext only assigns
     * it while it is null.
     */
    var componentContext: FragmentContextWrapper? = null
    /**
     * When true, getContext returns the wrapper even after the host context has become null.
     */
    var disableGetContextFix = false

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that was created on
     * another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentManagerLock = Any()
    /**
     * Ensures inject resolves the tracker only once, whichever onAttach overload runs.
     */
    var injected = false
    /**
     * Filled by inject during attach; reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsTracker: AnalyticsTracker

    private val navArgs: ProductPhoto360FragmentArgs by navArgs()

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Rejects a reattach to a different activity: a stored wrapper has to resolve to the same
        // activity, or checkState throws.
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
        // The cloned inflater uses the component wrapper, so views inflated here, including the
        // WebView, get this fragment's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // with exposes the argument data's div and src directly to the HTML template below.
        with(navArgs.data) {
            binding.webView.apply {
                // The viewer markup comes from the script tag, and the WebView only runs it with
                // JavaScript enabled.
                settings.javaScriptEnabled = true
                // A base URL is supplied so the script source and any relative references resolve
                // against it and the page gets that origin. The trailing null means no history URL
                // is set. The id built from div must match the CSS selector that targets the views
                // wrapper.
                loadDataWithBaseURL(
                    "https://shop.example/",
                    //language=HTML
                    """
                    <div id="orbittour-$div" class="orbittour-container"></div>
                    <style>
                        html, body {
                            padding: 0;
                            margin: 0;
                        }
                        .orbittour-fullscreen-button-wrapper {
                            display: none;
                        }
                        .orbittour-inner-container {
                            flex-direction: column !important;
                        }
                        .orbittour-thumbnail {
                            border: 1px solid #cccccc !important;
                        }
                        #orbittour-$div-views_wrapper {
                            display: flex;
                            flex-flow: row;
                        }
                    </style>
                    <script type="text/javascript" src="$src"></script>
                """.trimIndent(), "text/html", "utf-8", null
                )
            }
        }

        binding.closeButton.setOnClickListener {
            // Pops this screen off the back stack.
            findNavController().navigateUp()
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            // The null check is repeated under the lock, so concurrent first calls create only one
            // manager.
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
            // Uses super.getContext, because the overridden getContext would call back into this
            // method.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        if (!injected) {
            // The flag is set before the lookup, so a lookup that throws is not retried on a later
            // attach.
            injected = true
            analyticsTracker = ((generatedComponent() as ProductPhoto360FragmentInjector) as FragmentComponentImpl)
                .applicationComponent.analyticsManagerProvider.get() as AnalyticsTracker
        }
    }

    override fun getContext(): Context? {
        // Returns null only while the host context is missing and the fix is enabled; otherwise it
        // returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }
}
