/*
 * Base for data-binding cart screens: it inflates the layout named by id and keeps its binding.
 * Once the view exists, it shows the view model's messages as long toasts and hands its commands
 * to the navigation controller. Subclasses supply the view model.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * Base of a data-binding screen with its own view model (the cart's): inflates the layout into
 * [viewBinding], shows the view model's messages and runs its navigation commands.
 */
abstract class BaseCartFragment<B : ViewDataBinding, VM : BaseViewModel>(@LayoutRes val layoutId: Int) : Fragment() {

    abstract val viewModel: VM

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var viewBinding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here because the fragment adds the returned root to the container itself.
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ends these observers when the view is destroyed, so a
        // recreated view does not stack duplicates.
        viewModel.messages.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.resolve(requireContext()), Toast.LENGTH_LONG).show()
        }
        viewModel.commands.observe(viewLifecycleOwner) { findNavController().navigateSafe(it.direction, it.navOptions) }
    }
}
