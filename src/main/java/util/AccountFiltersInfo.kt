/*
 * Shows the preferences info card as a full-width white column holding a bold title, a
 * description, a Continue button and a Close text button. Both callbacks are passed straight to
 * the buttons.
 */
package util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import components.TextButton as AppButton
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.White

/**
 * What the preferences are for (declared nowhere; written from the filters info dialog's call): the title, the
 * text, Continue ([onContinue]) and Close ([onClose]).
 */
@Composable
fun AccountFiltersInfo(onContinue: () -> Unit, onClose: () -> Unit) {
    // The white background is applied before the padding, so the 16 dp inset sits inside the white
    // area.
    Column(Modifier.fillMaxWidth().background(AppColors.White).padding(16.dp)) {
        Text(stringResource(R.string.account_filters_info_title), fontWeight = FontWeight.Bold)
        // The top padding separates the description from the title by 8 dp.
        Text(stringResource(R.string.account_filters_info_description), Modifier.padding(top = 8.dp))
        // Continue uses the app's button, and its label is uppercased in code, so the string
        // resource itself can stay in normal case.
        AppButton(stringResource(R.string.account_filters_info_continue).uppercase(), onContinue, Modifier.fillMaxWidth().padding(top = 16.dp))
        // Close uses the Material text button rather than the app's, which keeps it lighter than
        // Continue.
        TextButton(onClick = onClose, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.account_filters_info_close)) }
    }
}
