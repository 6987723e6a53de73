/*
 * Draws the order-cancellation screen. A route collects the view model's UI state and hands it to
 * a stateless content composable, which lists cancel reasons as selectable rows above confirm and
 * go-back buttons. Selection, confirmation and navigation are reported only through callbacks. The
 * selected reason and whether confirming is allowed both come from OrderCancelUiState. The top-bar
 * back action and the go-back button share onBackClick.
 */
package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.data.api.models.CancelReason
import com.renneno.ecommerce.ui.modules.account.orders.cancel.OrderCancelViewModel
import app.ui.compose4.OutlinedButton
import components.TextButton
import pl.com.renneno.ecommerce.R
import theme.Swatch1
import theme.Swatch2
import theme.Swatch3
import theme.Swatch4
import app.ordercancel.OrderCancelUiState

@Composable
fun CancelOrderContent(
    uiState: OrderCancelUiState,
    onReasonSelect: (CancelReason) -> Unit,
    onConfirm: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Scaffold's inner padding keeps the content clear of the top bar. The background and 16dp
    // vertical padding come after verticalScroll, so they belong to the scrolled content and move
    // with it.
    Scaffold(
        topBar = {
            Cancel(
                R.string.account_details_cancel_order_text_mob,
                onBackClick,
            )
        },
        containerColor = Swatch2,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .background(Swatch3)
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {

            // The heading gets its own 16dp side inset, matching the horizontal padding inside
            // each reason row.
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = stringResource(R.string.cancel_choose_reason),
                    style = ThirdtextLabelBody,
                    color = Swatch2
                )

            }

            // Each reason gets a row, marked selected when its reasonId equals selectedReasonId.
            // With no match, for example before any choice, no row is selected, and repeated ids
            // would mark several rows.
            uiState.reasons.forEach { reason ->
                CancelReasonItem(
                    reason = reason,
                    selected = reason.reasonId == uiState.selectedReasonId,
                    onClick = { onReasonSelect(reason) })
            }

            // heightIn sets only a minimum, so with the column's 12dp spacing on both sides the
            // gap before the buttons is at least 12 + 8 + 12 = 32dp.
            Spacer(modifier = Modifier.heightIn(8.dp))

            // Confirm is enabled only when the state allows it; going back is always enabled.
            CancelOrderButtons(
                onConfirm = onConfirm,
                onBackClick = onBackClick,
                enabled = uiState.isConfirmationEnabled,
            )


        }
    }
}

/**
 * The whole full-width Surface is the click target, not just the round indicator.
 */
@Composable
fun CancelReasonItem(
    reason: CancelReason,
    selected: Boolean,
    onClick: () -> Unit
) {
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        color = Swatch3,
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            CancelStatusSection(selected = selected)

            Text(reason.reason, style = ThirdtextLabelBody, color = Swatch2)
        }
    }
}

@Composable
fun CancelOrderRoute(
    viewModel: OrderCancelViewModel,
    onReasonSelect: (CancelReason) -> Unit,
    onConfirm: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Collection stops while the lifecycle is below STARTED, and each new state value recomposes
    // the content.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The callbacks pass through unchanged; this route never calls the view model, so the caller
    // decides what selecting or confirming does.
    CancelOrderContent(
        uiState = uiState,
        onReasonSelect = onReasonSelect,
        onConfirm = onConfirm,
        onBackClick = onBackClick,
    )
}

@Composable
fun CancelOrderButtons(
    onConfirm: () -> Unit,
    onBackClick: () -> Unit,
    enabled: Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Swatch3)
            .padding(horizontal = 16.dp, vertical = 24.dp),
    ) {
        TextButton(
            text = stringResource(R.string.order_details_cancel_order).uppercase(),
            onClick = onConfirm,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
        )
        Spacer(modifier = Modifier.height(8.dp))
        OutlinedButton(
            text = stringResource(R.string.general_go_back).uppercase(),
            onClick = onBackClick,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

// Round selection indicator: a bordered circle with a filled dot when selected.
@Composable
fun CancelStatusSection(selected: Boolean) {
    // Swatch1 marks the selected ring and dot; Swatch4 marks an empty ring.
    val color = if (selected) Swatch1 else Swatch4
    // Clipping to a circle before the white background keeps the fill round, and the 0.5dp border
    // uses the same circle.
    Box(
        modifier = Modifier
            .size(19.dp)
            .clip(CircleShape)
            .background(Color.White)
            .border(0.5.dp, color, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        if (selected) {
            // The centred 9dp dot leaves a 5dp margin on each side inside the 19dp ring.
            Box(
                modifier = Modifier
                    .size(9.dp)
                    .background(Swatch1, CircleShape)
            )
        }
    }
}
