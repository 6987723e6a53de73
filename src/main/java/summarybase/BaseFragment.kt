/*
 * Base for data-binding fragments on a Hilt fragment component. onCreateView inflates layoutRes
 * into binding, and onViewCreated wires the subclass's view model. Its messages and texts become
 * long toasts, and its commands navigate with their options. When the view model is also the
 * viewmodel package's BaseViewModel, its navigationEvent navigates too. Subclasses must supply
 * getViewModel and call super.onViewCreated so these observers are set.
 */
package summarybase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Another version's data-binding base of the checkout summary (declared nowhere; written from its fragment's calls):
 * inflates [layoutRes] into [binding], gives view models from the DI graph (as a Hilt base), shows [getViewModel]'s
 * messages and follows its commands and its `navigationEvent`.
 */
abstract class BaseFragment<B : ViewDataBinding>(@LayoutRes val layoutRes: Int) : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Set in onCreateView; reading it before that throws.
     */
    lateinit var binding: B

    /**
     * This is called in onViewCreated, so the view model must be obtainable by then.
     */
    abstract fun getViewModel(): BaseViewModel

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        // Bindings in the layout then follow the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every observer uses viewLifecycleOwner, so the observers stop with the view and are
        // registered again when it is recreated.
        getViewModel().apply {
            // Messages are resolved against the current context before being shown.
            messages.observe(viewLifecycleOwner) { Toast.makeText(requireContext(), it.resolve(requireContext()), Toast.LENGTH_LONG).show() }
            texts.observe(viewLifecycleOwner) { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() }
            commands.observe(viewLifecycleOwner) { findNavController().navigateSafe(it.direction, it.navOptions) }
            (this as? viewmodel.BaseViewModel)?.navigationEvent?.observe(viewLifecycleOwner) {
                findNavController().navigateSafe(it, null)
            }
        }
    }
}
