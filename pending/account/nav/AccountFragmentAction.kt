/*
 * Runs one AccountFragment action chosen by kind, mostly through the fragment's view model.
 * Depending on kind, it rebuilds or patches uiState, calls refreshData, or refreshes and then
 * builds a snackbar. Only kind 0 reads p0, and p1 is never read.
 */
package account.nav

import app.ui.ClickListener2
import app.ui.MiscHelpers
import com.renneno.ecommerce.ui.modules.account.AccountFragment
import features.FeatureChecks
import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R
import r5.i_2
import r5.n_2

// Callbacks of AccountFragment; kind picks which one runs.
class AccountFragmentAction(private val kind: Int, private val fragment: AccountFragment) :
   Function2<Any?, Any?, Unit> {
   override fun invoke(p0: Any?, p1: Any?) {
      when (kind) {
         0 -> fragment.handleNavigation(i_2.A(1), p0 as n_2)
         1 -> {
            val viewModel = fragment.getViewModel()
            // The lambda ignores the old state, so any field not passed here takes its constructor
            // value; refreshData runs only after the new state is set.
            viewModel.uiState.update {
               AccountUiState(
                  isLoggedIn = viewModel.isLoggedIn(),
                  isFeatureEnabled = FeatureChecks.isEnabled(viewModel.featureConfig)
               )
            }
            viewModel.refreshData()
         }
         2 -> fragment.getViewModel().refreshData()
         3 -> {
            val viewModel = fragment.getViewModel()
            // update may rerun this lambda if another writer changes the state meanwhile, so
            // getUser() can be called more than once; copy keeps every other field.
            viewModel.uiState.update { state ->
               // A blank name is stored as null
               val displayName = viewModel.userStore.getUser().displayName?.takeUnless { it.isBlank() }
               state.copy(displayName = displayName)
            }
         }
         4 -> fragment.getViewModel().refreshData()
         else -> {
            fragment.getViewModel().refreshData()
            val view = fragment.V()
            m00.n_2.F
            // The fragment's V() result is passed as both view arguments.
            val snackbar = MiscHelpers.makeSnackbar(R.string.agreement_push_snackbar, 0, view, view)
            snackbar.j(R.string.fav_showroom_nearby_snackbar_action, ClickListener2(9, fragment))
            snackbar.k()
         }
      }
   }
}
