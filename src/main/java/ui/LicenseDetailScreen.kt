package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.AppTopBar

/** One library's license (declared nowhere; written from LicenseDetailFragment): its name in the top bar with back, its text scrolling below. */
@Composable
fun LicenseDetailScreen(libraryName: String, licenseContent: String, onBack: () -> Unit) {
    Column {
        AppTopBar(onNavigationClick = onBack, title = libraryName)
        Text(licenseContent, Modifier.verticalScroll(rememberScrollState()).padding(16.dp))
    }
}
