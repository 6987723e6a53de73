/*
 * Shows the loyalty card dashboard: it binds the layout to LoyaltyCardDashboardViewModel, puts an
 * OptionCardAdapter on the recycler view and observes the model's items. Hilt setup runs in
 * onAttach: the host context is wrapped once, then the analytics tracker is pulled from the lazily
 * built component and assigned a single time. getContext returns the wrapped context, and the
 * layout inflater is cloned with it.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.dashboard

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseFragment
import com.renneno.ecommerce.ui.base.BaseViewModel
import databinding.FragmentLoyaltyCardDashboardBinding
import app.navigation7.FragmentComponent as AppComponentImpl
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import adapters.OptionCardAdapter

public class LoyaltyCardDashboardFragment : BaseFragment<FragmentLoyaltyCardDashboardBinding>(R.layout.fragment_loyalty_card_dashboard),
    GeneratedComponentManager<Any> {
  /**
   * lateinit: assigned only in inject, so reading it before the first onAttach throws
   * UninitializedPropertyAccessException.
   */
  lateinit var analyticsTracker: com.renneno.ecommerce.analytics.Analytics

  @Volatile
  var componentManager: FragmentComponentManager? = null

  /**
   * Monitor for the one-time creation of componentManager; the null check inside the block stops
   * two threads that both saw null from each building one.
   */
  val lock: Any = Any()

  /**
   * Stays null until the first onAttach or getContext call creates it.
   */
  var contextWrapper: FragmentContextWrapper? = null

  var injected: Boolean = false

  var isHiltContext: Boolean = false

  val viewModelLazy: Lazy<LoyaltyCardDashboardViewModel> =
      viewModels<LoyaltyCardDashboardViewModel>()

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
    // Example: after detach super.getContext() is null; with isHiltContext false this returns
    // null, and with it true the old wrapper is still returned.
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
    // Guards against reattaching to a different activity: the activity found in an existing
    // wrapper must be the same object as the new one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
    ensureContextWrapper()
    inject()
  }

  public override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
    // Inflated views get the Hilt wrapper as their context, so they can resolve through this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
  }

  public override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
      DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      // Setting the lifecycle owner lets LiveData-bound expressions in the layout update while the
      // view lives.
      lifecycleOwner = viewLifecycleOwner
      viewModel = viewModelLazy.value
    }
    // The argument selects the adapter variant used for the dashboard list.
    val adapter: OptionCardAdapter = OptionCardAdapter(2)
    binding.recyclerView.adapter = adapter
    viewModelLazy.value.items.observe(viewLifecycleOwner, ({
    }))
  }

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
      // The provider's instance is cast to Analytics; an instance of a different type throws
      // ClassCastException.
      analyticsTracker = appComponentImpl.applicationComponent.analyticsManagerProvider.get() as com.renneno.ecommerce.analytics.Analytics
    }
  }

  companion object {
    const val initialFlag: Int = 0
  }
}
