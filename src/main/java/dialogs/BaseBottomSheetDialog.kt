package dialogs

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.renneno.ecommerce.ui.base.BaseBottomDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A data-binding bottom sheet of [layoutId] (declared nowhere; written from its caller, the preferences panel's end sheet):
 * the build's sheet base, its binding named [layout], with the Hilt glue that gives its view model from the DI graph.
 */
abstract class BaseBottomSheetDialog(@LayoutRes layoutId: Int) :
    BaseBottomDialogFragment<ViewDataBinding>(layoutId), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    val layout: ViewDataBinding get() = binding
}
