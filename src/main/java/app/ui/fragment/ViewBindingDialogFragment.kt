/*
 * A bottom sheet fragment that inflates a data-binding layout and acts as its own Hilt component
 * holder, so view models from its default factory go through Hilt's fragment factory. It forwards
 * the subclass's view model's messages, texts and navigation commands. onCreateView sets binding
 * first, then onViewCreated subscribes with the view's lifecycle, so the observers stop when the
 * view is destroyed.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The data-binding bottom sheet of the newsletter sheet's version (its `ViewBindingFragment<B, VM>`, a dialog unlike the
 * build's `ViewBindingFragment`; written from its caller): inflates [layoutId] into [binding], gives the sheet's view
 * models the graph's factory, and shows [getBaseViewModel]'s messages and runs its commands.
 */
abstract class ViewBindingDialogFragment<B : ViewDataBinding, VM : BaseViewModel>(@LayoutRes private val layoutId: Int) :
    BottomSheetDialogFragment(), GeneratedComponentManager<Any> {

    /**
     * Assigned in onCreateView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    /**
     * Subclasses return the view model whose messages, texts and commands onViewCreated observes.
     */
    abstract fun getBaseViewModel(): VM

    /**
     * Built on the first generatedComponent call, so each fragment instance keeps one manager.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the platform's default factory in Hilt's fragment factory, so view models requested
     * with the default factory can get injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false for attachToParent leaves it to the fragment manager to attach the
        // returned root.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Messages and texts both appear as long toasts. Messages are resolved against the context
        // first.
        val toast = { text: String -> Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show() }
        getBaseViewModel().apply {
            messages.observe(viewLifecycleOwner) { toast(it.resolve(requireContext())) }
            texts.observe(viewLifecycleOwner) { toast(it) }
            // Each command carries its direction and its navigation options.
            commands.observe(viewLifecycleOwner) { findNavController().navigateSafe(it.direction, it.navOptions) }
        }
    }
}
