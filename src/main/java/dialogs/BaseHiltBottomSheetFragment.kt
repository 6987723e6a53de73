/*
 * Gives Compose bottom sheets a Hilt component and a view-model factory from it, and turns their
 * view model's messages into toasts. The subclass supplies viewModel and BottomSheetContent.
 * onCreateView wraps that content in AppScaffold inside a Compose view, and onViewCreated then
 * observes messages, so viewModel must be usable by then.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.ui5.createComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import theme.AppScaffold

/**
 * A bottom sheet whose content is [BottomSheetContent] (written from its caller, the inbox's actions dialog): its
 * view models come from the fragment's Hilt component, and it shows its [viewModel]'s messages.
 */
abstract class BaseHiltBottomSheetFragment : BottomSheetDialogFragment(), GeneratedComponentManager<Any> {

    /**
     * Lazy, so the component manager is built once per fragment instance, on the first
     * generatedComponent call.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    abstract val viewModel: BaseViewModel

    @Composable
    abstract fun BottomSheetContent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView { AppScaffold { BottomSheetContent() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. Each
        // message is resolved against the current context and shown as a long toast.
        viewModel.messages.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.resolve(requireContext()), Toast.LENGTH_LONG).show()
        }
    }
}
