/*
 * Shows a centred success page with a title, a description and one full-width button. Every text
 * comes from string resources, and the button's only action is the onBack callback.
 */
package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.TextButton
import pl.com.renneno.ecommerce.R

/**
 * The clothes given away (declared nowhere, written from the compiled `app/ui5/GivingAwaySuccessComposables.kt`'s
 * `successScreen`, which waits): the title, the description and the button, which calls [onBack].
 */
@Composable
fun DonationSuccessScreen(onBack: () -> Unit) {
    // Fills the screen with 32 dp of padding and centres the column's content on both axes.
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The title and the button text are upper-cased at display time; the description keeps its
        // resource casing.
        Text(stringResource(R.string.clothes_giving_away_success_title).uppercase(), textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        Text(stringResource(R.string.clothes_giving_away_success_description), textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        // Calls onBack unchanged, so the caller decides where back leads.
        TextButton(stringResource(R.string.clothes_giving_away_success_button).uppercase(), onBack, Modifier.fillMaxWidth())
    }
}
