package fragments

import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of another version's data-binding dialogs of binding [B] (declared nowhere; written from the coupon dialogs'
 * calls): the build's data-binding dialog on [layout] (its view model's messages shown and navigation followed), with
 * the Hilt glue of the build's Hilt bases (the view models from the DI graph); [isDismissible] false keeps it open
 * against back or a tap outside.
 */
abstract class BaseDialogFragment<B : ViewDataBinding>(@LayoutRes layout: Int) :
    com.renneno.ecommerce.ui.base.BaseDialogFragment<B>(layout), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    open fun isDismissible(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = isDismissible()
    }
}
