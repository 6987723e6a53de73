/*
 * Lays out the giving-away start's choice sheet as a padded, full-width column. It shows a title,
 * then a filled primary button for donation and an outlined button for the machine, each calling
 * back to the caller.
 */
package donationui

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
import buttons.ButtonPrimary
import pl.com.renneno.ecommerce.R
import theme.AppTextStyles
import androidx.compose.material3.Text

/** The giving-away start's sheet (declared nowhere; written from its call): a title and the two ways, [onDonation] and [onPrescription] (the clothes machine). */
@Composable
fun DonationStartDialogContent(onDonation: () -> Unit, onPrescription: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.clothes_giving_away_start_dialog_title), style = AppTextStyles.title16)
        // The 16dp gap under the title is wider than the 8dp gap between the buttons, which sets
        // the two buttons apart as one group.
        Spacer(Modifier.height(16.dp))
        ButtonPrimary(stringResource(R.string.clothes_giving_away_start_dialog_donation), onDonation, Modifier.fillMaxWidth())
        Spacer(Modifier.height(8.dp))
        // Both buttons fill the column's width, so they line up at equal size.
        OutlinedButton(stringResource(R.string.clothes_giving_away_start_dialog_machine), onPrescription, Modifier.fillMaxWidth())
    }
}
