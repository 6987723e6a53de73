package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of another version's data-binding screens of binding [B] and view model [VM] (the subclass's viewModel): the
 * build's data-binding base, with the Hilt glue of the build's Hilt bases (the fragment's component gives its view
 * models the graph's factory). A layout that binds nothing (the screen comes from its layout alone) is inflated as a
 * plain view. One class in Kotlin: the screens that name no types give these two.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : BaseViewModel>(@LayoutRes layoutId: Int = 0) :
    com.renneno.ecommerce.ui.base.BaseFragment<B>(layoutId), GeneratedComponentManager<Any> {

    /** The screens that also name their binding's view-model variable ([variableId]); they set the view model on it themselves. */
    constructor(@LayoutRes layoutId: Int, variableId: Int) : this(layoutId)

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Injects the fields of the screens whose injector the fragment component holds (the store search's location). */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        (generatedComponent() as app.navigation7.FragmentComponent).injectBaseFragment(this)
    }

    /** The view model of the screens that name it so (the programme's join of another version): the screen's view model. */
    open val viewModelDelegate: VM? get() = null

    override val viewModel: BaseViewModel? get() = viewModelDelegate

    /** The screen's view model, for the screens that name it again (the orders and returns menu). */
    open fun getBaseViewModel(): BaseViewModel? = viewModel

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** The binding as [T] (the screens that name it at the call). */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> binding(): T = binding as T

    /** Hides the soft keyboard that [view] holds. */
    fun hideKeyboard(view: View) {
        (view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Shows the view model's error [message] (the point screens'). */
    fun showError(message: String) = showMessage(message)

    /** Back, for the screens that take the back press themselves (the later favourite showroom menu): leaves the screen. */
    fun dispatchOnBackEvent() {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)?.let { otherVersionBinding(it) ?: it }
            ?.also { binding = it as B }?.root
            ?: inflater.inflate(layoutId, container, false)

    /**
     * A screen of another version whose binding [B] is not the one the layout's mapper makes (the older Packeta points
     * screen on fragment_cart_packetery): [B] over the same views; null where the made one is [B].
     */
    private fun otherVersionBinding(made: ViewDataBinding): ViewDataBinding? {
        val type = (javaClass.genericSuperclass as? java.lang.reflect.ParameterizedType)?.actualTypeArguments?.firstOrNull() as? Class<*>
        if (type == null || type.isInstance(made) || !ViewDataBinding::class.java.isAssignableFrom(type)) return null
        return runCatching { type.getConstructor(View::class.java).newInstance(made.root) as ViewDataBinding }.getOrNull()
    }
}
