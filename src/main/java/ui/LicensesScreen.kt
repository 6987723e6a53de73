/*
 * Renders LicensesViewModel's state as one scrolling column. It shows a bold title, a spinner
 * while the state says it is loading, and one tappable row per library. Each tap goes back to the
 * view model as an event.
 */
package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.ui.modules.account.settings.licenses.LicensesViewModel
import licenses.LibraryClicked
import pl.com.renneno.ecommerce.R
import theme.AppTextStyles

/** The open-source licences: the app's libraries, one row each; a tapped one is sent as LibraryClicked (declared nowhere; written from the fragment's call and the view model). */
@Composable
fun LicensesScreen(viewModel: LicensesViewModel) {
    // Collected with the lifecycle, so state updates stop reaching the screen while it is below
    // started and resume after.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.settings_open_source_licenses), style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold),
            modifier = Modifier.padding(16.dp))
        // The spinner sits above the rows rather than replacing them, so libraries already in the
        // state still show while loading.
        if (uiState.isLoading) CircularProgressIndicator(Modifier.padding(32.dp).align(Alignment.CenterHorizontally))
        // Every row is composed at once inside the plain scrolling column, not lazily; an empty
        // list leaves only the title on screen.
        uiState.libraries.forEach { lib ->
            Text(lib.name, style = AppTextStyles.bodyMedium,
                modifier = Modifier.fillMaxWidth().clickable { viewModel.onEvent(LibraryClicked(lib)) }.padding(16.dp))
        }
    }
}
