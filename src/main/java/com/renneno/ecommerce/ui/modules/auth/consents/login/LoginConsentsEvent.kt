package com.renneno.ecommerce.ui.modules.auth.consents.login

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.auth.consents.LoginConsentsUiState
import pl.com.renneno.ecommerce.R

/**
 * The consents screen's events, its top bar and its state's copy (declared nowhere in the first commit, written from
 * the screen's calls; the handler beside it, `LoginConsentsScreenOnEvent`, is another version's, which nothing calls).
 */
sealed interface LoginConsentsEvent

/** The regulations' switch. */
data class SetRegistrationAgreement(val isChecked: Boolean) : LoginConsentsEvent

/** The answer to the notifications permission. */
data class SetNotificationsAgreement(val isChecked: Boolean) : LoginConsentsEvent

/** The top bar's save. */
data object SaveClicked : LoginConsentsEvent

/** The screen's title and its save. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginConsentsTopBar(onEvent: (LoginConsentsEvent) -> Unit) {
    CenterAlignedTopAppBar(
        title = { Text(stringResource(R.string.login_consents_title)) },
        actions = { TextButton(onClick = { onEvent(SaveClicked) }) { Text(stringResource(R.string.login_consents_save)) } },
    )
}

fun LoginConsentsUiState.copy(
    isLoading: Boolean = this.isLoading,
    isAllChecked: Boolean = this.isAllChecked,
    isPartnersChecked: Boolean = this.isPartnersChecked,
    isNewsletterChecked: Boolean = this.isNewsletterChecked,
    isNotificationsChecked: Boolean = this.isNotificationsChecked,
    isRegistrationChecked: Boolean = this.isRegistrationChecked,
    isRegistrationVisible: Boolean = this.isRegistrationVisible,
) = LoginConsentsUiState(isLoading, isAllChecked, isPartnersChecked, isNewsletterChecked, isNotificationsChecked, isRegistrationChecked, isRegistrationVisible)
