package app.ui.screens

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.filters.FiltersSizeUiState
import app.ui.filters.SizeClicked
import components.ActionButton
import components.AppTopBar
import filters.ComponentBuilder
import filters.NextClicked
import filters.SaveClicked
import pl.com.renneno.ecommerce.R
import theme.AppTextStyles

/** The filters' steps' top bar: the title and a back arrow (declared nowhere; written from the size screen's call). */
@Composable
fun SwitchableScreen(@StringRes toolbarTitle: Int, onBackClick: () -> Unit) =
    AppTopBar(onNavigationClick = onBackClick, title = stringResource(toolbarTitle))

/**
 * The size filters: the shop's sizes, a tapped one chosen or not; Save keeps them, Next goes on without saving (declared
 * nowhere; written from the screen's call and the handler).
 */
@Composable
fun ScreenContent(uiState: FiltersSizeUiState, onEvent: (ComponentBuilder) -> Unit) {
    if (uiState.isLoading) {
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) { CircularProgressIndicator(Modifier.padding(32.dp)) }
        return
    }
    Column(Modifier.fillMaxSize().padding(top = 64.dp, start = 16.dp, end = 16.dp, bottom = 16.dp)) {
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            uiState.sizes.forEach { size ->
                Row(Modifier.fillMaxWidth().clickable { onEvent(SizeClicked(size.id)) }, verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = size.id in uiState.selectedIds, onCheckedChange = null)
                    Text(size.name, style = AppTextStyles.bodyMedium)
                }
            }
        }
        ActionButton(stringResource(R.string.general_save)) { onEvent(SaveClicked) }
        ActionButton(stringResource(R.string.general_next)) { onEvent(NextClicked) }
    }
}
