package app.ui.screens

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
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import categories.CategoryGroup
import components.ActionButton
import pl.com.renneno.ecommerce.R
import screens.FiltersCategoryEvent
import screens.NextClicked
import screens.SaveClicked
import theme.AppTextStyles

/** The category filters' top bar: its title; the screen has no back event (declared nowhere; written from the screen's call). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwitchableScreenLambda(onEvent: (FiltersCategoryEvent) -> Unit) =
    CenterAlignedTopAppBar(title = { Text(stringResource(R.string.filters_category_title)) })

/**
 * The category filters: each main category with its children, a tapped one chosen or not (at most five, the handler's
 * rule); Save keeps them, Next goes on without saving (declared nowhere; written from the screen's call and the handler).
 */
@Composable
fun ScreenContent(model: FiltersCategoryUiState, onAction: (FiltersCategoryEvent) -> Unit) {
    if (model.isLoading) {
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) { CircularProgressIndicator(Modifier.padding(32.dp)) }
        return
    }
    Column(Modifier.fillMaxSize().padding(top = 64.dp, start = 16.dp, end = 16.dp, bottom = 16.dp)) {
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            model.categoryGroups.filterIsInstance<CategoryGroup>().forEach { group ->
                Text(group.categoryName, style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold), modifier = Modifier.padding(vertical = 8.dp))
                group.categories.forEach { child ->
                    Row(
                        Modifier.fillMaxWidth().clickable { onAction(CategoryClicked(child.categoryId)) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Checkbox(checked = child.categoryId in model.selectedCategoryIds, onCheckedChange = null)
                        Text(child.name, style = AppTextStyles.bodyMedium)
                    }
                }
            }
        }
        ActionButton(stringResource(R.string.general_save)) { onAction(SaveClicked) }
        ActionButton(stringResource(R.string.general_next)) { onAction(NextClicked) }
    }
}
