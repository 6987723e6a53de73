/*
 * Draws a secondary tab row of titles in the given colours on a transparent background. The
 * selected tab is marked with an indicator, and a clicked tab's index is handed to onSelect.
 * Nothing is drawn for an empty list.
 */
package tabs

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A row of [titles]; [selected] (none when null) is marked, a click on a tab gives its position to [onSelect]. */
@Composable
fun DashboardTabs(titles: List<String>, selected: Int?, onSelect: (Int) -> Unit, modifier: Modifier, colors: DashboardTabsColors) {
    // This early return also keeps lastIndex from being -1 in the clamp below.
    if (titles.isEmpty()) return
    // The indicator needs an index in range. With 3 titles, a selected of 5 becomes 2, and null
    // falls back to 0.
    val position = selected?.coerceIn(0, titles.lastIndex) ?: 0
    SecondaryTabRow(
        selectedTabIndex = position,
        modifier = modifier,
        containerColor = Color.Transparent,
        indicator = { if (selected != null) TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(position), color = colors.indicator) },
        divider = { HorizontalDivider(color = colors.divider) },
    ) {
        // A tab counts as selected only when its index equals selected itself, not the clamped
        // position.
        titles.forEachIndexed { index, title ->
            Tab(index == selected, { onSelect(index) }, selectedContentColor = colors.selectedText, unselectedContentColor = colors.text,
                text = { Text(title) })
        }
    }
}
