/*
 * Renders the return time picker as a list of time slots, each shown as a "from - to" row.
 * ReturnTimeDialog reads the slot list, the error text and the click handler from
 * ReturnTimeViewModel and passes them to ReturnTimeList. ReturnTimeList shows either the error
 * text or a scrollable column of ReturnTimeItem rows. Tapping a row sends that row's model back
 * through onSave, which ends in the view model's onTimeClicked.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.time

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.com.renneno.ecommerce.R
import app.ui.lambdas.ReturnTimeViewModel
import theme.AppColors
import theme.AppTextStyles

@Composable
internal fun ReturnTimeDialog(viewModel: ReturnTimeViewModel) {
    // Passing onTimeClicked as a method reference means the list holds no selection state of its
    // own; each tap goes straight to the view model.
    ReturnTimeList(
        viewModel.timeList,
        viewModel.errorMessage,
        viewModel::onTimeClicked
    )
}

@Composable
fun ReturnTimeList(
    options: List<ReturnTimeUiModel>,
    errorMessage: String?,
    onSave: (ReturnTimeUiModel) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.White)
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // Drag handle
        Box(
            Modifier
                .size(width = 64.dp, height = 4.dp)
                .align(Alignment.CenterHorizontally)
                .background(AppColors.Swatch14)
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(id = R.string.returns_time_title),
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold),
            color = AppColors.Black,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The error text replaces the list entirely, so options are not shown while errorMessage
        // is non-null, even if the list has items. A null error with an empty list shows only the
        // title and spacing.
        if (errorMessage != null) {
            Text(
                text = errorMessage,
                style = AppTextStyles.bodyMedium,
                color = AppColors.Black,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
        } else {
            // The interop connection joins this Compose scroll to the nested scrolling of a
            // View-based parent, so the parent and the list scroll together.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .verticalScroll(rememberScrollState())
            ) {
                for (option in options) {
                    // The lambda captures the current loop option, so each row reports its own
                    // model rather than a shared one.
                    ReturnTimeItem(option) { onSave(option) }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

@Composable
fun ReturnTimeItem(
    option: ReturnTimeUiModel,
    onSave: () -> Unit
) {
    // The top padding comes before clickable, so the 8dp gap between rows is not tappable. The
    // inner 16dp padding comes after the background, so the coloured area includes it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .clickable(onClick = onSave)
            .background(AppColors.ItemBackground)
            .padding(16.dp)
    ) {
        // With from "10:00" and to "12:00", this shows "10:00 - 12:00".
        Text(
            text = "${option.from} - ${option.to}",
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold),
            color = AppColors.Black,
            modifier = Modifier.weight(1f)
        )
    }
}
