/*
 * Shows the agreement screen: it binds the layout to AppsFlyerAgreementViewModel, observes the
 * model's event stream and takes over system back presses. On attach, ensureContextWrapper wraps
 * the host context once. Then inject gets the component from generatedComponent, which builds it
 * lazily under a double-checked lock, and sets the analytics tracker once. getContext and
 * onGetLayoutInflater hand out the wrapped context, so callers and views resolve through this
 * fragment's component.
 */
package com.renneno.ecommerce.ui.modules.appsflyeragreement

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseFragment
import com.renneno.ecommerce.ui.base.BaseViewModel
import com.renneno.ecommerce.analytics.Analytics
import databinding.FragmentAppsFlyerAgreementBinding
import app.navigation7.FragmentComponent as AppComponentImpl
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

public class AppsFlyerAgreementFragment : BaseFragment<FragmentAppsFlyerAgreementBinding>(R.layout.fragment_apps_flyer_agreement),
    GeneratedComponentManager<Any> {
  /**
   * Read without the lock on the fast path of generatedComponent; volatile makes the instance
   * written inside the lock visible to other threads.
   */
  @Volatile
  var componentManager: FragmentComponentManager? = null

  val lock: Any = Any()

  var contextWrapper: FragmentContextWrapper? = null

  /**
   * Both onAttach overloads call inject, and this flag limits the injection to one run.
   */
  var injected: Boolean = false

  /**
   * True when FragmentGetContextFix reports the fix disabled; getContext then keeps returning the
   * wrapper after the host context is gone.
   */
  var isHiltContext: Boolean = false

  val viewModelLazy: Lazy<AppsFlyerAgreementViewModel> = viewModels<AppsFlyerAgreementViewModel>()

  override val viewModel: BaseViewModel get() = viewModelLazy.value

  public override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(lock) {
        if (componentManager == null) {
          componentManager = FragmentComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  public override fun getContext(): Context? {
    if (super.getContext() == null && !isHiltContext) {
      return null
    }
    ensureContextWrapper()
    return contextWrapper
  }

  public override fun onAttach(context: Context) {
    super.onAttach(context)
    ensureContextWrapper()
    inject()
  }

  public override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val contextWrapper: FragmentContextWrapper? = this.contextWrapper
    // The first attach passes because the wrapper is still null; a later attach to an activity
    // other than the wrapped one fails with IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
    ensureContextWrapper()
    inject()
  }

  public override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val inflater: LayoutInflater = getLayoutInflater(savedInstanceState)
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
  }

  /**
   * Hilt's factory wraps the default one, so view models created through viewModels receive their
   * injected dependencies.
   */
  public override val defaultViewModelProviderFactory: ViewModelProvider.Factory
      get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      viewModel = viewModelLazy.value
      lifecycleOwner = viewLifecycleOwner
    }
    viewModelLazy.value.event.observe(viewLifecycleOwner, ({
    }))
    // An enabled callback with an empty body consumes back presses while the view lifecycle is at
    // least started, so back does not leave this screen.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true, {
    })
  }

  /**
   * Idempotent: the wrapper and the flag are computed only on the first call, from the context the
   * superclass holds at that moment.
   */
  fun ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  // Field injection of the analytics tracker from the generated component, done once.
  fun inject() {
    if (!injected) {
      injected = true
      val appComponentImpl: AppComponentImpl = generatedComponent() as AppComponentImpl
      analyticsProvider = appComponentImpl.applicationComponent.analyticsManagerProvider.get() as Analytics
    }
  }

  companion object {
    const val initialFlag: Int = 0
  }
}
