/*
 * Renders the login consents screen. LoginConsentsScreen collects the view model's state and
 * passes it, with the view model's event handler, to LoginConsentsContent, which keeps no state of
 * its own. The content places a header, a registration switch row and a user-rights caption inside
 * a scaffold. Switch toggles and notification-permission results go back to the view model as
 * LoginConsentsEvent values rather than changing state here. ConsentCheckbox builds a switch row
 * that can show an extra line of link text.
 */
package com.renneno.ecommerce.ui.modules.auth.consents.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import app.ui.compose4.Switch as AppSwitch
import app.auth.consents.LoginConsentsUiState
import links.linkAnnotatedString
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

@Composable
fun LoginConsentsScreen(viewModel: LoginConsentsViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates stop while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Passing a function reference keeps the content composable free of the view model, so it can
    // be driven by any state and callback.
    LoginConsentsContent(state, viewModel::onEvent)
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LoginConsentsContent(
    state: LoginConsentsUiState,
    onEvent: (LoginConsentsEvent) -> Unit,
) {
    // The callback receives the user's answer to the permission request, so the notifications flag
    // in state follows the system dialog result.
    val notificationsPermission = rememberPermissionState(
        "android.permission.POST_NOTIFICATIONS",
    ) { onEvent(SetNotificationsAgreement(it)) }
    // Zero content insets mean paddingValues covers only the top bar and not the system bars.
    Scaffold(
        topBar = { LoginConsentsTopBar(onEvent = onEvent) },
        containerColor = AppColors.Swatch3,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // Children stack from the top in this order, with the header first.
            AgreementHeader()
            // Toggling the switch sends an event instead of changing the checked value here, so
            // the row shows the new value only after state comes back.
            RegulationsCheckbox(
                checked = state.isRegistrationChecked,
                onLinkClick = { },
                onCheckedChange = { onEvent(SetRegistrationAgreement(it)) },
            )
            // The caption sits directly under the switch row, with 24 dp of padding above and
            // below it.
            UserRightsTitle()
        }
    }
}

@Composable
fun AgreementHeader() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
    ) {
        // uppercase() uses the default locale, so the title's casing can differ between languages.
        Text(
            text = stringResource(R.string.agreement_title).uppercase(),
            modifier = Modifier.fillMaxWidth(),
            style = AppTextStyles.captionText.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.agreement_description),
            modifier = Modifier.fillMaxWidth(),
            style = AppTextStyles.bodyMedium,
        )
    }
}

@Composable
fun RegulationsCheckbox(checked: Boolean, onLinkClick: (String) -> Unit, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.White)
            .padding(16.dp),
    ) {
        // Weight 1 gives the text all the width the switch and spacer leave free, so long text
        // wraps instead of pushing the switch off screen.
        Text(
            text = linkAnnotatedString(
                stringResource(R.string.registration_regulations),
                onLinkClick,
                SpanStyle(color = AppColors.primary, textDecoration = TextDecoration.Underline),
            ),
            modifier = Modifier.weight(1f),
            style = AppTextStyles.bodyLarge,
        )
        Spacer(Modifier.width(16.dp))
        AppSwitch(
            checked = checked,
            onCheckedChange = onCheckedChange,
        )
    }
}

@Composable
fun UserRightsTitle() {
    // Centered text with 16 dp on each side keeps long captions inside the screen width.
    Text(
        text = stringResource(R.string.agreement_settings_user_rights),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 24.dp,
                bottom = 24.dp,
            ),
        textAlign = TextAlign.Center,
        style = AppTextStyles.bodyMedium,
    )
}

@Composable
fun ConsentCheckbox(text: String, linkText: String?, checked: Boolean, onLinkClick: (String) -> Unit, onCheckedChange: (Boolean) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.White)
            .padding(16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The label takes the remaining width, as in RegulationsCheckbox, so the switch stays
            // at the end of the row.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            )
            Spacer(Modifier.width(16.dp))
            AppSwitch(
                checked = checked,
                onCheckedChange = onCheckedChange,
            )
        }
        // With a null linkText the spacer and link line are both skipped, so the row shows only
        // the label and switch.
        if (linkText != null) {
            Spacer(Modifier.height(16.dp))
            Text(
                text = linkAnnotatedString(
                    linkText,
                    onLinkClick,
                    SpanStyle(color = AppColors.primary, textDecoration = TextDecoration.Underline),
                ),
                modifier = Modifier.fillMaxWidth(),
                style = AppTextStyles.bodyLarge,
            )
        }
    }
}
