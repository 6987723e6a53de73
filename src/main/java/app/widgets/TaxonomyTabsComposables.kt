/*
 * Draws dashboard-kind tabs as a top selector in which a block of item positions is folded into
 * one grouped tab, plus a second row that lists that block while one of its items is selected. The
 * first item's kind decides the side: START groups positions 0 and 1, and END groups every
 * position from 2 on. Each selection callback converts between selector indices, second-row
 * indices and the caller's flat item positions, so callers deal only in positions.
 */
package app.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.util.StringResources
import app.mapping.DashboardKindLabels
import theme.AppColors
import theme.AppTextStyles
import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.renneno.ecommerce.ui.modules.taxonomy.composables.TaxonomyTabsSpecialPosition
import app.ui.KindSelector
import app.ui.KindSelectorColors
import androidx.compose.ui.text.font.FontWeight
import shop.models.DashboardKindSwitchMap

/**
 * The grouped tab always shows this kind's label, whatever kinds the grouped items have.
 */
private val defaultDashboardKind = DashboardKind.KIDS

/**
 * Selected and unselected tabs differ only in bold weight.
 */
@Composable
private fun TaxonomyTab(name: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        modifier = Modifier.clickable(onClick = onClick),
        text = name,
        color = AppColors.Black,
        style = if (selected) {
            AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold)
        } else {
            AppTextStyles.bodyMedium
        },
    )
}

@Composable
fun TaxonomyTabs(
    items: List<TaxonomyTabItem>,
    selectedPosition: Int,
    onSelectPosition: (position: Int) -> Unit,
    modifier: Modifier,
) {
    // An empty list or a null first kind falls to else, so START is the default.
    val specialPosition = when (items.firstOrNull()?.kind?.let { DashboardKindSwitchMap.`$SwitchMap$com$renneno$ecommerce$data$api$enums$DashboardKind`[it.ordinal] }) {
        1, 2 -> TaxonomyTabsSpecialPosition.END
        else -> TaxonomyTabsSpecialPosition.START
    }
    val isListVisible = when (specialPosition) {
        TaxonomyTabsSpecialPosition.START -> selectedPosition < 2
        TaxonomyTabsSpecialPosition.END -> selectedPosition >= 2
    }

    val itemNames = items.map { it.name }
    // With items A, B, C, D, START gives [group label, C, D] and END gives [A, B, group label].
    val topItems = when (specialPosition) {
        TaxonomyTabsSpecialPosition.START -> listOf(StringResources.get(DashboardKindLabels.getKindLabelRes(defaultDashboardKind))) + itemNames.drop(2)
        TaxonomyTabsSpecialPosition.END -> itemNames.take(2) + StringResources.get(DashboardKindLabels.getKindLabelRes(defaultDashboardKind))
    }
    val selectedTopPosition = when (specialPosition) {
        // Under START, positions 0 and 1 select top tab 0 and position 3 selects top tab 2; under
        // END, any position above 2 selects top tab 2.
        TaxonomyTabsSpecialPosition.START -> if (selectedPosition in 0 until 2) 0 else selectedPosition - 1
        TaxonomyTabsSpecialPosition.END -> if (selectedPosition > 2) 2 else selectedPosition
    }

    Column(modifier = modifier) {
        KindSelector(
            items = topItems,
            selectedPosition = selectedTopPosition,
            // maps a top tab index back to an item position
            onSelectPosition = { index ->
                onSelectPosition(
                    when (specialPosition) {
                        // This reverses the mapping above: under START, top tab 2 gives position
                        // 3, and tab 0 gives position 0, the group's first item.
                        TaxonomyTabsSpecialPosition.START -> if (index == 0) 0 else index + 1
                        TaxonomyTabsSpecialPosition.END -> index
                    }
                )
            },
            modifier = Modifier.padding(16.dp),
            colors = KindSelectorColors(AppColors.grayF2F2F2, AppColors.Black, Color(4292993505), AppColors.Black),
        )

        // The second row appears only while the selected position lies inside the grouped block.
        if (isListVisible) {
            TaxonomyTabList(
                items = when (specialPosition) {
                    TaxonomyTabsSpecialPosition.START -> items.take(2)
                    TaxonomyTabsSpecialPosition.END -> items.drop(2)
                },
                isSelected = { index ->
                    when (specialPosition) {
                        TaxonomyTabsSpecialPosition.START -> index == selectedPosition
                        // Under END, list index 0 is item position 2, so the offset of 2 is added
                        // back both here and on click.
                        TaxonomyTabsSpecialPosition.END -> index + 2 == selectedPosition
                    }
                },
                onClick = { index ->
                    onSelectPosition(
                        when (specialPosition) {
                            TaxonomyTabsSpecialPosition.START -> index
                            TaxonomyTabsSpecialPosition.END -> index + 2
                        }
                    )
                },
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            )
        }
    }
}

@Composable
private fun TaxonomyTabList(
    items: List<TaxonomyTabItem>,
    isSelected: (position: Int) -> Boolean,
    onClick: (position: Int) -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items.forEachIndexed { index, item ->
            TaxonomyTab(
                name = item.name,
                selected = isSelected(index),
                onClick = { onClick(index) },
            )

            // A spacer follows every tab, including the last, so the row ends with a 24dp gap.
            Spacer(modifier = Modifier.width(24.dp))
        }
    }
}
