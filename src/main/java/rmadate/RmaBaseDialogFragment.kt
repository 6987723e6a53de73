package rmadate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the older returns' pick-up date and time dialogs (declared nowhere; written from their calls): a dialog
 * drawing [Content], its view models from the DI graph (as a Hilt base), [getViewModel]'s messages shown.
 */
abstract class RmaBaseDialogFragment : DialogFragment(), GeneratedComponentManager<Any> {

    abstract fun getViewModel(): BaseViewModel

    @Composable
    abstract fun Content()

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply { setContent { Content() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().messages.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.resolve(requireContext()), Toast.LENGTH_LONG).show()
        }
    }
}
