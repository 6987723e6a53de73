package compose

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import app.navigation7.FragmentComponent
import app.ui.fragment.ComposeFragment
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import timber.log.Timber

/** Hilt base of the receipt scanner: injects analytics once on attach, follows [provideViewModel]'s events and draws [ComposeContent]. */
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

    /** The screen's view model; none for a screen without one (the account version's giving-away success). */
    open fun provideViewModel(): BaseViewModel? = null

    override fun getBaseViewModel(): BaseViewModel? = provideViewModel()

    /** Tells the customer [message]. */
    abstract fun showMessage(message: String)

    /** An event the screen has no case for: logged. */
    fun handleUnknown(event: Any?) = Timber.d("Unhandled event: $event")

    @Composable
    abstract fun ComposeContent()

    @Composable
    override fun renderContent() = ComposeContent()
}
