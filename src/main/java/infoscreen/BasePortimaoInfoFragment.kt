/*
 * Wires Hilt into a Compose fragment by hand. A lazily made component manager serves the
 * component, wraps the inflater's context and feeds the view model factory, and onAttach uses it
 * once to set the analytics and player fields. Subclasses supply the view model returned from
 * getBaseViewModel and the Content drawn by renderContent, and the navigate helpers go through the
 * fragment's nav controller.
 */
package infoscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.core.PlayerFactory
import app.navigation7.FragmentComponent
import app.ui.fragment.ComposeFragment
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.portimao.info.PortimaoInfoFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the Portimao info (declared nowhere; written from its caller, as `summaryscreen.BasePortimaoSummaryFragment`):
 * injects analytics and the video player source once on attach, draws [Content] and observes [provideViewModel]'s events.
 */
abstract class BasePortimaoInfoFragment : ComposeFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The inflater is cloned with the component manager's context wrapper, so views this fragment
     * inflates get that context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { it.cloneInContext(FragmentComponentManager.createContextWrapper(it, this)) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag sets the fields only on the first attach, so a re-attached fragment keeps its
        // analytics and player. Only a PortimaoInfoFragment subclass passes the cast below.
        if (!injected) {
            injected = true
            analytics = (generatedComponent() as FragmentComponent).applicationComponent.analyticsManagerProvider.get() as Analytics
            (this as PortimaoInfoFragment).exoPlayerHelper = PlayerFactory(context.applicationContext)
        }
    }

    abstract fun provideViewModel(): BaseViewModel

    override fun getBaseViewModel(): BaseViewModel? = provideViewModel()

    @Composable
    abstract fun Content()

    @Composable
    override fun renderContent() = Content()

    fun navigateBack() {
        findNavController().navigateUp()
    }

    fun navigate(directions: NavDirections) {
        findNavController().navigate(directions)
    }
}
