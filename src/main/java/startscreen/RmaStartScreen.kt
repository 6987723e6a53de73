package startscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.com.renneno.ecommerce.R

/** The older return start's page (declared nowhere; written from its call): its title (a return or an exchange) and NEXT, an online return. */
@Composable
fun RmaStartScreen(isExchange: Boolean, navigateToNext: (Boolean) -> Unit) {
    Column {
        Text(stringResource(if (isExchange) R.string.rma_start_exchange_title else R.string.return_title), Modifier.padding(16.dp))
        NextButton(isPayPo = false, onNext = navigateToNext)
    }
}
