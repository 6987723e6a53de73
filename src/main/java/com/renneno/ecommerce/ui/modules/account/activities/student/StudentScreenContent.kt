package com.renneno.ecommerce.ui.modules.account.activities.student

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.student.EmailChanged
import app.student.StudentUiState
import pl.com.renneno.ecommerce.R
import student.StudentEvent
import student.VerifyClicked

/** The student form's top bar (declared nowhere; no event of the form leaves it, so it holds nothing). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StudentTopBar(onEvent: (StudentEvent) -> Unit) = CenterAlignedTopAppBar(title = {})

/**
 * The student form (declared nowhere, written from the compiled `app/ui/screens/ScreenContent.kt`, which waits): the
 * title, the e-mail field with its error, VERIFY, and a progress overlay while the e-mail is sent.
 */
@Composable
fun StudentScreenContent(state: StudentUiState, onEvent: (StudentEvent) -> Unit) {
    Box(Modifier.fillMaxSize().padding(top = 64.dp)) {
        Column(Modifier.fillMaxWidth().padding(16.dp, 24.dp)) {
            Text(stringResource(R.string.student_title).uppercase())
            OutlinedTextField(
                value = state.email,
                onValueChange = { onEvent(EmailChanged(it)) },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                label = { Text(stringResource(R.string.student_email_field_label)) },
                placeholder = { Text(stringResource(R.string.student_email_field_placeholder)) },
                isError = state.emailError != null,
                supportingText = state.emailError?.let { { Text(it.resolveComposable()) } },
            )
            Button(onClick = { onEvent(VerifyClicked) }, modifier = Modifier.fillMaxWidth().padding(top = 50.dp)) {
                Text(stringResource(R.string.general_verify).uppercase())
            }
        }
        if (state.isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}
