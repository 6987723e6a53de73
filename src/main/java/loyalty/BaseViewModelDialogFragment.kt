/*
 * Gives a compose dialog its window style, its content, screen logging and its view model's
 * effects, plus the Hilt wiring to create them. onAttach builds the context wrapper and injects
 * [analytics] once; onCreate picks the theme from [isFullScreen]; onCreateView draws
 * [FragmentContent] inside the app scaffold with analytics as the screen tracker; onViewCreated
 * follows the view model's messages and commands; onStart sizes the window; onResume and onPause
 * log the screen on and off. The order matters because analytics is read from onCreateView on and
 * is only set in onAttach.
 */
package loyalty

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.config4.screenTrackerLocal as LocalScreenTracker
import app.navigation.navigateSafe
import app.navigation7.FragmentComponent
import app.ui5.createComposeView
import app.util.screenNameOf
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import pl.com.renneno.ecommerce.R
import theme.AppScaffold

/**
 * The welcome dialog's base (declared nowhere; written from the dialog's calls, as [ui.base.ComposeViewModelDialog]
 * with its Hilt glue): a dialog whose content is [FragmentContent], full screen unless [isFullScreen] says otherwise,
 * logged as a screen, following its [viewModel]'s messages and navigation commands; its view models come from the
 * app's view-model map and its analytics are injected on attach.
 */
abstract class BaseViewModelDialogFragment : DialogFragment(), GeneratedComponentManager<Any> {
    private val componentManagerGenerator by lazy { FragmentComponentManager(this) }
    private var componentManager: FragmentContextWrapper? = null
    private var disableGetContext = false
    private var injected = false

    /**
     * Set in onAttach; reading it before the first attach throws, since it is lateinit.
     */
    lateinit var analytics: Analytics

    abstract val viewModel: BaseViewModel

    /**
     * Read in onCreate and again in onStart, so an override should give the same answer both
     * times.
     */
    open val isFullScreen: Boolean
        get() = true

    @Composable
    abstract fun FragmentContent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog and its window are made, or it has
        // no effect on them.
        setStyle(STYLE_NORMAL, if (isFullScreen) R.style.AppTheme_FullScreenDialog else R.style.AppTheme_AlertDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView {
            // Analytics is provided as the screen tracker to everything inside the content; it is
            // already set here because attach runs before the view is created.
            CompositionLocalProvider(LocalScreenTracker provides analytics) {
                AppScaffold { FragmentContent() }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties both observers to the view, so they stop when the
        // view is destroyed and are added again on the next view; each message is resolved against
        // the context and shown as a long toast.
        viewModel.messages.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.resolve(requireContext()), Toast.LENGTH_LONG).show()
        }
        // Each command carries the direction and the navigation options used for it.
        viewModel.commands.observe(viewLifecycleOwner) { findNavController().navigateSafe(it.direction, it.navOptions) }
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is shown, hence onStart; the width always fills
        // the screen, and the height fills it too or wraps the content when isFullScreen is false.
        // With no dialog the safe calls skip this.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (isFullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onResume() {
        super.onResume()
        // The screen is logged as current on each resume and popped on each pause, so the two
        // calls stay paired.
        analytics.logCurrentScreen(screenNameOf())
    }

    override fun onPause() {
        super.onPause()
        analytics.logPopCurrentScreen(screenNameOf())
    }

    override fun generatedComponent(): Any = componentManagerGenerator.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { it.cloneInContext(FragmentComponentManager.createContextWrapper(it, this)) }

    /**
     * Before attach the base context is null and disableGetContext is still false, so null is
     * returned; when the flag is true, a detached dialog still returns its old wrapper.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContext) return null
        initComponentManager()
        return componentManager
    }

    private fun initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        // Injection runs on the first attach only, so a re-attached dialog keeps the same
        // analytics object.
        if (!injected) {
            injected = true
            analytics = (generatedComponent() as FragmentComponent).applicationComponent.analyticsManagerProvider.get() as Analytics
        }
    }
}
