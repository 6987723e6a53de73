/*
 * Base for data-binding dialog fragments that also act as their own Hilt component holder. The
 * layout is inflated into binding in onCreateView. getContext and onGetLayoutInflater hand out
 * context wrappers built from the fragment component, and the default view-model factory comes
 * from that component too. On the first attach, analytics is pulled from the application
 * component, and for the size instruction dialog dataBindingHolder is pulled as well.
 */
package dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.navigation7.FragmentComponent
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.sizeinstruction.SizeInstructionDialog
import core.AppInfo
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import ui.base.BaseDialogFragment

/**
 * The data-binding dialogs' base (written from the size instruction dialog, with its Hilt-style component): inflates
 * [layout] into [binding]; the subclass's view model (its getViewModel) drives messages and navigation.
 */
abstract class BaseDialog<B : ViewDataBinding, VM : BaseViewModel>(@LayoutRes private val layout: Int) :
    BaseDialogFragment(), GeneratedComponentManager<Any> {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B
    private var componentContext: Context? = null
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        return binding.root
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        // Without a host context this returns null; otherwise the first wrapper is cached and
        // handed back on every later call.
        val context = super.getContext() ?: return null
        return componentContext ?: FragmentComponentManager.createContextWrapper(context, this).also { componentContext = it }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag makes injection run once per instance, so a detach and re-attach keeps the same
        // analytics object.
        if (!injected) {
            injected = true
            val app = (generatedComponent() as FragmentComponent).applicationComponent
            analytics = app.analyticsManagerProvider.get() as Analytics
            if (this is SizeInstructionDialog) dataBindingHolder = app.appInfoProvider.get() as AppInfo
        }
    }
}
