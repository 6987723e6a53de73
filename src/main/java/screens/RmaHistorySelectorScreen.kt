/*
 * A simple chooser page: a top bar with back, then two full-width text rows that open the returns
 * list or the payment history list.
 */
package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.AppTopBar
import pl.com.renneno.ecommerce.R

/** The returns history selector's page (declared nowhere; written from its call): the top bar, then returns and payments. */
@Composable
fun RmaHistorySelectorScreen(openRmaList: () -> Unit, openHistoryList: () -> Unit, onBackClick: () -> Unit) {
    Column {
        AppTopBar(onNavigationClick = onBackClick, title = stringResource(R.string.return_title))
        // Clickable is applied before the padding, so the whole 16 dp padded row responds to a
        // tap, not only the text.
        Text(stringResource(R.string.rma_history_selector_returns), Modifier.fillMaxWidth().clickable(onClick = openRmaList).padding(16.dp))
        Text(stringResource(R.string.rma_history_selector_payments), Modifier.fillMaxWidth().clickable(onClick = openHistoryList).padding(16.dp))
    }
}
