package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.about.AboutClicked
import app.about.AboutEvent
import app.about.AboutUiState
import pl.com.renneno.ecommerce.R
import theme.AppTextStyles

/** The About screen's top bar: its title (declared nowhere; written from the screen's call). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwitchableScreenLambda(onEvent: (AboutEvent) -> Unit) =
    CenterAlignedTopAppBar(title = { Text(stringResource(R.string.settings_about)) })

/** The About entries, one row each; a tapped one is sent as AboutClicked (declared nowhere; written from the state and the handler). */
@Composable
fun ScreenContent(uiState: AboutUiState, onEvent: (AboutEvent) -> Unit, paddingValues: PaddingValues) =
    Column(Modifier.fillMaxSize().padding(paddingValues).verticalScroll(rememberScrollState())) {
        if (uiState.isLoading) CircularProgressIndicator(Modifier.padding(32.dp).align(Alignment.CenterHorizontally))
        uiState.abouts.forEach { about ->
            Text(about.title, style = AppTextStyles.bodyMedium,
                modifier = Modifier.fillMaxWidth().clickable { onEvent(AboutClicked(about)) }.padding(16.dp))
        }
    }
