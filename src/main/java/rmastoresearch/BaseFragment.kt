/*
 * A base fragment for Compose screens: onCreateView builds a ComposeView that draws the subclass's
 * Content, and onViewCreated ties the subclass's view model to the screen. It also serves as its
 * own Hilt component manager, so view models are built through Hilt's factory wrapped around the
 * default one.
 */
package rmastoresearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the other version's store search (declared nowhere; written from its subclass's calls): its page is
 * [Content]; it gives view models from the DI graph (as a Hilt base), shows [getViewModel]'s messages and follows its
 * navigation.
 */
abstract class BaseFragment : Fragment(), GeneratedComponentManager<Any> {

    abstract fun getViewModel(): BaseViewModel

    @Composable
    abstract fun Content()

    /**
     * Lazy, so the fragment component is built on the first generatedComponent call and reused by
     * every later one.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply { setContent { Content() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().apply {
            // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so
            // rebuilding the view from the back stack does not stack a second observer.
            messages.observe(viewLifecycleOwner) { Toast.makeText(requireContext(), it.resolve(requireContext()), Toast.LENGTH_LONG).show() }
            // Each command's direction and options go to navigateSafe rather than straight to
            // navigate.
            commands.observe(viewLifecycleOwner) { findNavController().navigateSafe(it.direction, it.navOptions) }
        }
    }
}
