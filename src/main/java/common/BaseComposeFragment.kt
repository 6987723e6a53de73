package common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import app.navigation7.FragmentComponent
import app.ui.base2.ComposeFragment
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of another version's Compose screens (the programme's ad; declared nowhere, written from it): the build's
 * Compose base, which shows its [viewModel]'s messages and follows its commands, drawing [Content]; analytics is
 * injected once on attach.
 */
abstract class BaseComposeFragment : ComposeFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { it.cloneInContext(FragmentComponentManager.createContextWrapper(it, this)) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            analytics = (generatedComponent() as FragmentComponent).applicationComponent.analyticsManagerProvider.get() as Analytics
        }
    }

    abstract override val viewModel: BaseViewModel

    @Composable
    open fun Content() = FragmentContent()

    /** The older account address form's name of [Content]. */
    @Composable
    open fun FragmentContent() {}

    /**
     * The older account address form's navigation observer: a direction set on the view model's navigation is already
     * followed as its command (the base's), so nothing more is done here.
     */
    fun handleNavigationEvent(event: Any?) = Unit

    @Composable
    override fun handleNavigation() = Content()
}
