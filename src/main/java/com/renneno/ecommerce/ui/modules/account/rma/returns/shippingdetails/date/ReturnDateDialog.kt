/*
 * Shows a bottom-sheet style list of return dates that the user can pick from. ReturnDateDialog
 * takes viewModel.days and passes it to ReturnDateList. ReturnDateList draws a drag handle, a
 * title and a scrollable column with one ReturnDateItem per date. Only dates marked available
 * respond to taps. A tap sends the whole ReturnDateUiModel back to viewModel.onDateClicked.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.date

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.com.renneno.ecommerce.R
import returns.ReturnDateUiModel
import returns.ReturnDateViewModel
import theme.AppColors
import theme.AppTextStyles

/**
 * Links the view model to the stateless list. The method reference sends each picked date straight
 * to onDateClicked.
 */
@Composable
fun ReturnDateDialog(viewModel: ReturnDateViewModel) {
    ReturnDateList(
        list = viewModel.days,
        onDateClick = viewModel::onDateClicked
    )
}

@Composable
fun ReturnDateItem(
    text: String,
    available: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .then(
                if (available) {
                    // The clickable modifier is added only for available dates, so unavailable
                    // rows ignore taps. It comes after the top padding, so the 8dp gap between
                    // rows cannot be tapped. It comes before the background and the 16dp inner
                    // padding, so the whole white card can be tapped.
                    Modifier.clickable(
                        onClick = onClick
                    )
                } else {
                    Modifier
                }
            )
            .background(AppColors.White)
            .padding(16.dp),
    ) {
        // weight(1f) lets the label take all leftover width, which pushes the "unavailable" text
        // to the end of the row. Unavailable labels are drawn in Swatch4 instead of Black.
        Text(
            text = text.uppercase(),
            modifier = Modifier.weight(1f),
            color = if (available) AppColors.Black else AppColors.Swatch4,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Medium)
        )

        // Only unavailable rows add the 16dp gap and the trailing unavailable text.
        if (!available) {
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = stringResource(R.string.returns_date_time_unavailable),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Medium)
            )
        }
    }
}

@Composable
fun ReturnDateList(
    list: List<ReturnDateUiModel>,
    onDateClick: (ReturnDateUiModel) -> Unit,
) {
    // The outer column is not scrollable, so the handle and title stay in place while the inner
    // column scrolls.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.Swatch3)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // Drag handle
        Box(
            modifier = Modifier
                .size(width = 64.dp, height = 4.dp)
                .align(Alignment.CenterHorizontally)
                .background(AppColors.DragHandle)
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.returns_date_title),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.Black,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Medium)
        )

        Spacer(modifier = Modifier.height(16.dp))

        // nestedScroll comes before verticalScroll. This passes leftover scroll to a View-based
        // parent, such as a hosting sheet, instead of using it all up inside the list.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState()),
        ) {
            // Each row's lambda captures its own date, so the callback gets the full model and not
            // just its label. An empty list shows only the heading and the bottom spacer.
            list.forEach { date ->
                ReturnDateItem(
                    text = date.label,
                    available = date.isAvailable,
                    onClick = { onDateClick(date) },
                )
            }

            // This spacer sits inside the scrolling column, so it scrolls into view after the last
            // date.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
