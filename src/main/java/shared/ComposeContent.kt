/*
 * Runs the returns bank page for a fragment. The page watches the view model's navigation LiveData
 * and follows each new direction, then draws ReturnsBankScreen. That screen reads the bankForm
 * state flow and sends every edit, country change and NEXT tap back to the view model, so all
 * state stays in the view model.
 */
package shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe
import com.renneno.ecommerce.ui.modules.returns.common.bank.ReturnsBankFragment
import com.renneno.ecommerce.ui.modules.returns.common.bank.ReturnsBankViewModel
import pl.com.renneno.ecommerce.R

/**
 * The returns bank step's page in its compiled (Composer, changed) form (an R8 holder declared nowhere; written from
 * the fragment's call, kind 1): the country, the account number, the remarks where the shop asks for them, NEXT.
 */
class ComposeContent(private val fragment: ReturnsBankFragment, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * The cast is unchecked because function types are erased at run time. It treats the
     * composable lambda as a plain function of the fragment, the Composer and the change flags,
     * and passes both straight on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (page as (ReturnsBankFragment, Composer, Int) -> Unit)(fragment, composer, changed)
    }
}

/**
 * The page is kept as a composable lambda so invoke can call it with the composer it was handed.
 */
private val page: @Composable (ReturnsBankFragment) -> Unit = { fragment ->
    val direction by fragment.viewModelLazy.value.navigation.observeAsState()
    LaunchedEffect(direction) { direction?.let { fragment.findNavController().navigateSafe(it, null) } }
    ReturnsBankScreen(fragment.viewModelLazy.value)
}

@Composable
fun ReturnsBankScreen(viewModel: ReturnsBankViewModel) {
    // The screen recomposes whenever bankForm emits, and every field below reads this one
    // snapshot.
    val state by viewModel.bankForm.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.returns_bank_header_title))
        // A tap picks the next country and wraps round: with three countries and the second
        // selected, (1 + 1) % 3 = 2 picks the third, and from the third (2 + 1) % 3 = 0 picks the
        // first. An unknown selection gives indexOf -1, so the first is picked. An empty list is
        // counted as size 1 so the modulo never divides by zero, and getOrNull(0) returns null, so
        // nothing is selected.
        Text(stringResource(R.string.returns_bank_prefix_label) + ": " + state.selectedCountry,
            Modifier.clickable { state.countries.getOrNull((state.countries.indexOf(state.selectedCountry) + 1) % state.countries.size.coerceAtLeast(1))?.let(viewModel::onCountrySelected) })
        // The field is marked as an error whenever errorMessage is non-null, but the supporting
        // text is always returns_bank_error, not the message itself.
        OutlinedTextField(state.bankAccountNumber, viewModel::onBankAccountNumberChanged, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.returns_bank_account_number_label)) }, isError = state.errorMessage != null,
            supportingText = state.errorMessage?.let { { Text(stringResource(R.string.returns_bank_error)) } })
        if (state.isDefaultCountryForCurrencyEnabled) {
            OutlinedTextField(state.remarks, viewModel::onRemarksChanged, Modifier.fillMaxWidth())
        }
        // NEXT can't be tapped while the number is blank (spaces only count as blank) or while a
        // request is loading.
        Button(onClick = viewModel::onNextClicked, modifier = Modifier.fillMaxWidth(), enabled = state.bankAccountNumber.isNotBlank() && !state.isLoading) {
            Text(stringResource(R.string.general_next))
        }
        if (state.isLoading) CircularProgressIndicator()
    }
}
