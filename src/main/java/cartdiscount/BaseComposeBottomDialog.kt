/*
 * Gives Compose-based bottom sheets Hilt injection and a link to a view model. The lazily built
 * component manager supplies the fragment component and the Hilt view model factory. onCreateView
 * hosts Content inside AppScaffold, and onViewCreated subscribes to the view model's messages and
 * commands. Subclasses implement Content and override getViewModel to get toasts and navigation.
 */
package cartdiscount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe
import app.ui5.createComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import theme.AppScaffold

/**
 * A bottom dialog whose content is [Content] (written from its callers, the cart's discount code dialog): its view
 * models come from the fragment's Hilt component, and it shows its [getViewModel]'s messages and follows its
 * navigation commands.
 */
abstract class BaseComposeBottomDialog : BottomSheetDialogFragment(), GeneratedComponentManager<Any> {

    /**
     * Lazy, so the component is built only when something first asks for it.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory so Hilt view models resolve through this fragment, with the plain
     * factory as the fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Returning null means no message or command observers are registered.
     */
    open fun getViewModel(): BaseViewModel? = null

    @Composable
    abstract fun Content()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView { AppScaffold { Content() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view registers fresh ones rather than stacking them.
        getViewModel()?.messages?.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.resolve(requireContext()), Toast.LENGTH_LONG).show()
        }
        // Each command carries its own directions and nav options, which go to navigateSafe.
        getViewModel()?.commands?.observe(viewLifecycleOwner) { findNavController().navigateSafe(it.direction, it.navOptions) }
    }
}
