package dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The data-binding bottom sheets of the clothes machine (written from the QR sheet): the build's
 * [com.renneno.ecommerce.ui.base.BaseBottomDialog], with the fragment component that gives its view model.
 */
abstract class BaseBottomDialog<B : ViewDataBinding>(@LayoutRes layout: Int) :
    com.renneno.ecommerce.ui.base.BaseBottomDialog<B>(layout), GeneratedComponentManager<Any> {

    private var componentContext: Context? = null
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The sheet's binding (the old colour chooser's name for it). */
    fun requireBinding(): B = binding

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        val context = super.getContext() ?: return null
        return componentContext ?: FragmentComponentManager.createContextWrapper(context, this).also { componentContext = it }
    }
}
