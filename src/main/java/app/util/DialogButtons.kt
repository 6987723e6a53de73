@file:JvmName("DialogButtons")

package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose4.OutlinedButton
import components.TextButton
import pl.com.renneno.ecommerce.R

/**
 * A dialog's two buttons (declared nowhere; written from `app/guestorder/ComposeRetryDispatcher`, which passes two
 * callbacks and a flag as to the cancel and store buttons beside it): OK, enabled by the flag, and go back.
 */
@Composable
fun DialogButtonsRow(onConfirm: () -> Unit, onBack: () -> Unit, enabled: Boolean) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp)) {
        TextButton(
            text = stringResource(R.string.general_ok).uppercase(),
            onClick = onConfirm,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
        )
        Spacer(modifier = Modifier.height(8.dp))
        OutlinedButton(
            text = stringResource(R.string.general_go_back).uppercase(),
            onClick = onBack,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
