package app.guestorder

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import components.TextButton
import pl.com.renneno.ecommerce.R

// The guest return confirmation's body and its success observer (declared nowhere; written from RmaGuestConfirmScreen's
// and RmaGuestConfirmFragment's calls and the compiled lambda ReturnsGuestConfirmLambda, which waits).

/** The envelope, the header's title and description, RESEND ([onResend]) and, while [showBanner], the progress over it. */
@Composable
fun ReturnsGuestConfirmLambda(showBanner: Boolean, onResend: () -> Unit, modifier: Modifier) =
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painterResource(R.drawable.ic_email_envelope), null)
            Text(stringResource(R.string.returns_guest_confirm_header_title), Modifier.padding(top = 16.dp), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            Text(stringResource(R.string.returns_guest_confirm_header_description), Modifier.padding(top = 8.dp), textAlign = TextAlign.Center)
            TextButton(stringResource(R.string.returns_guest_confirm_button_resend), onResend, Modifier.padding(top = 16.dp))
        }
        if (showBanner) CircularProgressIndicator()
    }

/** Once the link was sent again, the confirmation is left for the screen before it (no other way on is named). */
fun gotMessage(navController: NavController) = Observer<Any> { navController.popBackStack() }
