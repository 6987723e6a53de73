package com.renneno.ecommerce.ui.modules.account.personalization.filters.color

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.filters.ContinueClicked
import app.filters.FiltersEvent
import app.filters.SaveClicked
import pl.com.renneno.ecommerce.R

/**
 * The colour filters' top bar: the steps' title, Save (keeps the chosen colours) and Next (goes on without saving), the
 * screen's only buttons (declared nowhere; written from the screen's call and the handler).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(onEvent: (FiltersEvent) -> Unit) = CenterAlignedTopAppBar(
    title = { Text(stringResource(R.string.filters_steps)) },
    navigationIcon = { TextButton(onClick = { onEvent(SaveClicked) }) { Text(stringResource(R.string.general_save)) } },
    actions = { TextButton(onClick = { onEvent(ContinueClicked) }) { Text(stringResource(R.string.general_next)) } },
)
