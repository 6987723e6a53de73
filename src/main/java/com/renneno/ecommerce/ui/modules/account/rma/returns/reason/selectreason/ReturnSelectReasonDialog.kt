/*
 * Shows a list of return reasons the user can pick from. The public composable collects the view
 * model's state and hands it, with the view model's click handler, to a content composable that
 * holds no state of its own. That composable draws a handle bar, a title and a scrolling list of
 * rows. The row whose id matches selectedReasonId gets a badge, and a progress overlay covers
 * everything while isLoading is true. A click does not change any local state: the row is marked
 * only after the view model emits a new selectedReasonId.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.reason.selectreason

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.rma.returns.ReturnReasonListUiState
import app.rma.returns.ReturnReasonUiModel
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

@Composable
fun ReturnSelectReasonDialog(viewModel: ReturnSelectReasonViewModel) {

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and each
    // new state recomposes the content below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    ReturnSelectReasonContent(
        uiState = uiState,
        onReasonClicked = viewModel::onReasonClicked,
    )
}

@Composable
private fun ReturnSelectReasonContent(
    uiState: ReturnReasonListUiState,
    onReasonClicked: (ReturnReasonUiModel) -> Unit,
) {

    // The outer Box lets the loading overlay stack on top of the column. The 300dp minimum height
    // keeps the sheet from collapsing while rmaReasons is still empty.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.White)
            .defaultMinSize(minHeight = 300.dp)
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {

            Spacer(modifier = Modifier.height(16.dp))

            // Drag handle
            Box(
                modifier = Modifier
                    .size(64.dp, 4.dp)
                    .align(Alignment.CenterHorizontally)
                    .background(AppColors.Gray)
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(id = R.string.returns_reason_title),
                style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Medium),
                color = AppColors.Black,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // weight(1f) gives the list the height left below the title, so it scrolls there
            // instead of growing the sheet. The interop connection passes scroll deltas on to a
            // View-based nested-scroll parent, so dragging the list works together with the
            // hosting container.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .verticalScroll(rememberScrollState()),
            ) {

                // A row is marked only when its reasonId equals selectedReasonId. If several
                // reasons share an id, all of them get the badge.
                uiState.rmaReasons.forEach { reason ->
                    val isSelected = uiState.selectedReasonId == reason.reasonId
                    ReturnReasonItem(
                        text = reason.reasonName,
                        isSelected = isSelected,
                        onClick = { onReasonClicked(reason) },
                    )
                }

                // This trailing spacer sits inside the scroll area, so the last row ends with a
                // 16dp gap once it is scrolled to the bottom.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        // Declared after the Column, so it draws on top. matchParentSize sizes it to the Box
        // without changing how the Box measures.
        if (uiState.isLoading) {
            ProgressOverlay(Modifier.matchParentSize(), false)
        }
    }
}

@Composable
private fun ReturnReasonItem(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {

    // Modifier order matters here: the first padding(top = 8.dp) sits outside clickable and
    // background, so the 8dp gap is neither gray nor tappable. The last padding(16.dp) sits inside
    // both, so the whole gray area responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .clickable(onClick = onClick)
            .background(AppColors.LightGray)
            .padding(16.dp),
    ) {
        // weight(1f) lets the name take the remaining width, which pushes the badge to the end and
        // makes long names wrap instead of pushing the badge out.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Medium),
            color = AppColors.Black,
        )

        // The spacer and badge are only emitted for the selected row, so other rows let the name
        // use the full width.
        if (isSelected) {
            Spacer(modifier = Modifier.width(8.dp))

            // Background comes before padding, so the pill shape includes the 8dp/4dp inner
            // padding around the label.
            Text(
                text = stringResource(id = R.string.cart_inpost_selected).uppercase(),
                modifier = Modifier
                    .background(Color(0xFF9EF1C3), CircleShape)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                style = TextStyle(
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppTextStyles.fontFamily,
                    letterSpacing = 0.sp,
                    lineHeight = 12.sp,
                    lineHeightStyle = AppTextStyles.lineHeightStyle,
                ),
                color = AppColors.Swatch5,
            )
        }
    }
}
