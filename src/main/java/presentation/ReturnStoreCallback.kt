/*
 * Adapts a ReturnStoreFragment to a two-argument function whose role is chosen by the constructor.
 * In mode 0 it takes a (String, Bundle) pair, reads a searched store from the Bundle and writes it
 * into the view model's state. In mode 1 it takes a Composer and an Int and draws the fragment's
 * composable content.
 */
package presentation

import android.os.Bundle
import androidx.compose.runtime.Composer
import app.compose.ComposeCompiled
import androidx.core.os.BundleCompat
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.ReturnStoreFragment
import kotlinx.coroutines.flow.update

// Mode 0 handles the store search result, mode 1 recomposes the fragment content.
class ReturnStoreCallback : Function2<Any?, Any?, Unit> {
    @JvmField
    val mode: Int

    @JvmField
    val fragment: ReturnStoreFragment

    constructor(fragment: ReturnStoreFragment) {
        mode = 0
        this.fragment = fragment
    }

    constructor(fragment: ReturnStoreFragment, unused: Int) {
        mode = 1
        this.fragment = fragment
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                // The String is only checked by the cast and is otherwise ignored.
                p1 as String
                val bundle = p2 as Bundle
                val store = BundleCompat.getParcelable(bundle, "rma_store_search_result",
                    RennenoStoreUiModel::class.java)
                // A Bundle with no parcelable under "rma_store_search_result" leaves the state
                // unchanged.
                if (store != null) {
                    val viewModel = fragment.viewModel
                    // update retries the copy atomically, so a concurrent state change is not
                    // lost, and only selectedStoreBySearch is replaced.
                    viewModel.state.update { it.copy(selectedStoreBySearch = store) }
                }
            }
            else -> {
                val composer = p1 as Composer
                p2 as Int
                // The Int in p2 is not forwarded, and the changed flags are always derived from 1.
                ComposeCompiled.handleNavigation(fragment, composer, ComposeCompiled.updateChangedFlags(1))
            }
        }
    }
}
