/*
 * Shows the Elite activation success as a dialog body: the localized title and description with a
 * one-character icon, then a primary benefits button over a secondary home button. Each button
 * passes its click straight to its callback.
 */
package app.util

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose4.ElevatedButton as PrimaryButton
import app.ui.compose4.OutlinedButton as SecondaryButton
import app.ui.dialog.dialogWithContent
import pl.com.renneno.ecommerce.R

/**
 * The Elite status activated (declared nowhere; written from the elite activation screen's call): its title and text,
 * then two buttons, [onBenefitsClick] and [onHomeClick].
 */
@Composable
fun EliteActivatedCard(onBenefitsClick: () -> Unit, onHomeClick: () -> Unit) {
    // The second argument is left null, and the fourth slot draws a single text character.
    dialogWithContent(stringResource(R.string.elite_activation_success_title), null,
        stringResource(R.string.elite_activation_success_description), { Text("\u2605") }) {
        PrimaryButton(stringResource(R.string.elite_activation_success_benefits), onClick = onBenefitsClick, modifier = Modifier.fillMaxWidth())
        // An 8dp gap separates the two full-width buttons.
        Spacer(Modifier.height(8.dp))
        SecondaryButton(stringResource(R.string.elite_activation_success_home), onClick = onHomeClick, modifier = Modifier.fillMaxWidth())
    }
}
