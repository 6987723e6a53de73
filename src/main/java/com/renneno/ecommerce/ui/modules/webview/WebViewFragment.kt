/*
 * Shows a web page in a WebView, using the URL from the navigation arguments, with JavaScript and
 * DOM storage turned on, and registers a back-press handler tied to the view lifecycle. It also
 * joins the fragment to Hilt by hand. The context it returns and the layout inflater it uses are
 * both wrapped by Hilt's fragment component manager. On attach it builds that wrapper and then
 * injects analytics once. The component manager itself is created lazily under a lock and shared
 * by every later injection lookup.
 */
package com.renneno.ecommerce.ui.modules.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui.base2.BindingFragment
import callbacks.FragmentCallback
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager
import app.databinding.FragmentWebViewBinding
import app.navigation7.FragmentComponent as FragmentComponentImpl
import com.renneno.ecommerce.analytics.Analytics
import dagger.hilt.internal.GeneratedComponentManager as ComponentHolder
import dagger.hilt.internal.Preconditions as StateChecks
import timber.log.Timber
import pl.com.renneno.ecommerce.R
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as ViewModelFactories
import webview.BaseFragment_GeneratedInjector
import webview.MultiWebViewClient
import webview.WebViewFragmentArgs

class WebViewFragment :
    BindingFragment<FragmentWebViewBinding>(R.layout.fragment_web_view),
    ComponentHolder<Any> {

    /**
     * The arguments are read lazily, on first access, which here is in onViewCreated.
     */
    val navArgs: WebViewFragmentArgs by navArgs()

    /**
     * This is set again on each view creation, and it stays null until the first view exists.
     */
    var backPressedCallback: OnBackPressedCallback? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.webView) {
            settings.apply {
                // JavaScript must be on for pages that need scripts; the SuppressLint annotation
                // above only silences the lint warning about it.
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            webChromeClient = WebChromeClient()
            webViewClient = MultiWebViewClient(this@WebViewFragment, this, 0)
            loadUrl(navArgs.url)
            Timber.d("WebView url: ${navArgs.url}")
        }
        // Because the callback is tied to viewLifecycleOwner, the dispatcher drops it when the
        // view is destroyed, so a recreated view registers a fresh one. Passing true enables it at
        // once, so it receives back presses ahead of the activity's default handling.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            true,
            FragmentCallback(8, this),
        )
    }

    /**
     * Volatile lets the double-checked lock in generatedComponent see an instance that another
     * thread wrote.
     */
    @Volatile
    private var componentManager: ComponentManager? = null

    private val componentLock = Any()

    /**
     * The base Fragment's onAttach(Context) also calls onAttach(Activity) when the host is an
     * activity. Both overrides can therefore run for one attach, and this flag limits injection to
     * one.
     */
    private var injected = false

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater with the wrapped context makes views inflated for this fragment see
        // the Hilt-aware context.
        val wrappedContext = ComponentManager.createContextWrapper(layoutInflater, this)
        return layoutInflater.cloneInContext(wrappedContext)
    }

    override fun getContext(): Context? {
        // When the fragment is detached this returns null, unless contextChecked is set; in that
        // case it still returns the wrapper.
        if (super.getContext() == null && !contextChecked) return null
        initializeComponentContext()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        ViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private var contextWrapper: ContextWrapper? = null

    // When true, getContext() returns the wrapper even while the base context is null.
    private var contextChecked = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // This throws if a second attach comes from a different activity, because the wrapper
        // built earlier belongs to the first one.
        StateChecks.checkState(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.",
        )
        initializeComponentContext()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    private fun initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = ComponentManager.createContextWrapper(super.getContext(), this)
            // This is computed only once, together with the wrapper, from the base context present
            // at that moment.
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    protected fun inject() {
        if (!injected) {
            injected = true
            val baseFragment_GeneratedInjector: BaseFragment_GeneratedInjector =
                generatedComponent() as BaseFragment_GeneratedInjector
            analytics = (baseFragment_GeneratedInjector as FragmentComponentImpl).applicationComponent.analyticsManagerProvider.get() as Analytics
        }
    }

    override fun generatedComponent(): Any {
        // The first check skips the lock once the manager exists, and the second check inside the
        // lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }
}
