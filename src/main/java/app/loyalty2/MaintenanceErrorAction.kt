package app.loyalty2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose4.ElevatedButton
import app.ui.dialog.titledDialog
import pl.com.renneno.ecommerce.R

/**
 * The maintenance break's full-screen message (no close button: back is the way out), with the saved loyalty card's
 * button under it when [showLoyaltyCardButton].
 */
@Composable
fun MaintenanceErrorAction(showLoyaltyCardButton: Boolean, onLoyaltyCardClick: () -> Unit) {
    titledDialog(stringResource(R.string.otcf_maintenance_title), stringResource(R.string.otcf_maintenance_description), null, {}) {
        if (showLoyaltyCardButton) {
            ElevatedButton(stringResource(R.string.no_connection_card).uppercase(), onLoyaltyCardClick, Modifier.fillMaxWidth(), listPrice = true)
        }
    }
}
