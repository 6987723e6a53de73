/*
 * Hosts a Compose page in a Fragment. onCreateView returns a ComposeView that draws
 * FragmentContent. Once the view exists, onViewCreated subscribes to the subclass's viewModel,
 * showing its messages as long toasts and passing each command's direction and navOptions to
 * navigateSafe.
 */
package rmastore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * Base of the older store return (declared nowhere; written from its subclass's calls): its page is [FragmentContent];
 * it shows [viewModel]'s messages and follows its navigation.
 */
abstract class ComposeFragment : Fragment() {

    /**
     * Read in onViewCreated, so it must be usable by then.
     */
    abstract val viewModel: BaseViewModel

    @Composable
    abstract fun FragmentContent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply { setContent { FragmentContent() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // not stacked twice when it is recreated.
        viewModel.apply {
            messages.observe(viewLifecycleOwner) { Toast.makeText(requireContext(), it.resolve(requireContext()), Toast.LENGTH_LONG).show() }
            commands.observe(viewLifecycleOwner) { findNavController().navigateSafe(it.direction, it.navOptions) }
        }
    }
}
