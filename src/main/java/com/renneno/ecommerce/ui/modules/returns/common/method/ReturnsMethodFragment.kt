/*
 * Shows the list of return methods: it binds the view model to the layout and feeds the view
 * model's items LiveData into a RecyclerView adapter. It also sets up Hilt injection itself. On
 * attach, it wraps the host context in a fragment context and injects configStore once, from a
 * component that is created lazily. getContext and onGetLayoutInflater hand out that wrapped
 * context, and the default view model factory goes through Hilt so the viewModels delegate can
 * build an injected view model.
 */
package com.renneno.ecommerce.ui.modules.returns.common.method

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import databinding.ReturnsMethodBinding
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.renneno.ecommerce.ui.base.BaseFragment

public class ReturnsMethodFragment: BaseFragment<ReturnsMethodBinding>(2131558584), GeneratedComponentManager<Any> {
  public override val viewModel: ReturnsMethodViewModel by viewModels()

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with (asView()) {
        // The binding uses the view's lifecycle, so its LiveData bindings stop updating once the
        // view is destroyed.
        setLifecycleOwner(this@ReturnsMethodFragment.getViewLifecycleOwner())
        setVm(this@ReturnsMethodFragment.viewModel);
    }

    val adapter: ReturnsMethodAdapter = ReturnsMethodAdapter(ReturnsMethodAdapter.DIFF_CALLBACK)
      this.asView().recyclerView.setAdapter(adapter)

    // Observing with the view lifecycle owner means a recreated view does not gain a second
    // observer. submitList diffs each new list with DIFF_CALLBACK.
    this.viewModel.items.observe(this.getViewLifecycleOwner(), adapter::submitList)
  }

  public override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
    // Cloning the inflater into the wrapped context lets views inflated here resolve the
    // fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
  }

  public override fun onAttach(context: Context) {
    super.onAttach(context)
    this.ensureContext()
    this.injectFragment()
  }

  fun injectFragment() {
    // Both onAttach overloads call this method, and the flag keeps the injection to a single run.
    if (!this.injected) {
      this.injected = true
      this.configStore = (this.generatedComponent() as app.navigation7.FragmentComponent).applicationComponent.appInfoProvider.get()
    }
  }

  public override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val wrappedContext = this.fragmentContext
    // On the first attach fragmentContext is null, so the check passes. A later attach is rejected
    // if it comes from a different activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
    this.ensureContext()
    this.injectFragment()
  }

  public override fun getContext(): Context? {
    // Returns null only when there is no host context and contextReady is false. Otherwise it
    // returns the wrapper, creating it first if needed.
    if (super.getContext() == null && !this.contextReady) {
      return null
    } else {
        this.ensureContext()
        return this.fragmentContext
    }
  }

  public override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
  }

  fun ensureContext() {
    // The wrapper is built once and reused. contextReady records whether the context fix is
    // disabled.
    if (this.fragmentContext == null) {
        this.fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
        this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  /**
   * Volatile together with the double-checked lock in generatedComponent means only one manager is
   * created, even across threads.
   */
  @Volatile
  private var componentManager: FragmentComponentManager? = null

  private val componentLock: Any = Any()

  private var injected: Boolean = false

  private var fragmentContext: FragmentContextWrapper? = null

  private var contextReady: Boolean = false

  public override fun generatedComponent(): Any {
    if (this.componentManager == null) {
        synchronized (this.componentLock) {
            if (this.componentManager == null) {
                this.componentManager = FragmentComponentManager(this)
            }
          }
    }
    return this.componentManager!!.generatedComponent()
  }

  public companion object {
    public const val INITIAL_STATE: Int = 0

  }
}
