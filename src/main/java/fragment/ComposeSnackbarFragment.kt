package fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.navigation7.FragmentComponent
import app.ui.base2.ComposeFragment
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The account version's receipt scanner's base (imported as `fragment.BaseFragment`, whose name the build's
 * data-binding base holds; declared nowhere): `app.ui.base2.ComposeFragment` with the Hilt glue (view models from the
 * fragment's component, analytics injected on attach); its view model's messages go to [showSnackbar], its content is
 * [composeContent].
 */
abstract class ComposeSnackbarFragment : ComposeFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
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

    open fun showSnackbar(text: String) = super.showMessage(text)

    override fun showMessage(text: String) = showSnackbar(text)

    @Composable
    abstract fun composeContent()

    @Composable
    override fun handleNavigation() = composeContent()
}
