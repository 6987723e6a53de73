/*
 * Renders the claim-reason step of a return: a top bar, a scrollable list with the claimed product
 * and the selectable reasons, and a bottom button. The screen collects the view model's state flow
 * and passes it to a stateless content overload, and every user action goes back to the view model
 * as a ReasonItem event through viewModel::onEvent. Selection is not held in the UI. A reason row
 * shows as selected only when its id equals uiState.selectedReasonId, and the bottom button is
 * enabled only while that id is non-null.
 */
package com.renneno.ecommerce.ui.modules.account.rma.claim.reason

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.rmareason.ClaimReasonUiState
import app.ui.rmareason.ReasonClicked
import app.ui.rmareason.ReasonItem
import rmareason.Continue
import rmareason.Retry
import theme.bodyLarge
import buttons.AppPrimaryButton
import coil.compose.AsyncImage
import com.renneno.ecommerce.ui.modules.account.rma.RmaOrderProduct
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

@Composable
fun ClaimReasonScreen(viewModel: ClaimReasonViewModel) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and the
    // screen recomposes from the latest flow value once it becomes visible again.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    ClaimReasonContent(
        uiState = uiState,
        onEvent = viewModel::onEvent,
    )
}

@Composable
private fun ClaimReasonContent(
    uiState: ClaimReasonUiState,
    onEvent: (ReasonItem) -> Unit,
) {
    // Scaffold passes the space taken by the top and bottom bars to the content lambda as
    // PaddingValues. The list applies that padding so its items are not hidden behind the button
    // bar.
    Scaffold(
        topBar = {
            SipBackToolbar(onBackClicked = { onEvent(Retry) })
        },
        bottomBar = {
            ClaimReasonSignIn(
                isEnabled = uiState.selectedReasonId != null,
                onClick = { onEvent(Continue) },
            )
        },
        containerColor = AppColors.Swatch3,
    ) {
        // This call resolves to the three-parameter overload below through its paddingValues
        // argument. It is not a recursive call to this function.
        ClaimReasonContent(paddingValues = it, uiState = uiState, onEvent = onEvent)
    }
}

@Composable
private fun ClaimReasonSignIn(isEnabled: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.CardBackground, RectangleShape)
            .padding(horizontal = 16.dp, vertical = 24.dp),
    ) {
        // The label is read from the string resource and upper-cased at every composition, and
        // isEnabled is passed straight through to the button.
        AppPrimaryButton(
            text = stringResource(id = R.string.login_sign_in).uppercase(),
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            isEnabled = isEnabled,
        )
    }
}

@Composable
private fun ClaimReasonContent(
    paddingValues: PaddingValues,
    uiState: ClaimReasonUiState,
    onEvent: (ReasonItem) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
    ) {
        // The product card and the section title share one lazy item, so they scroll away together
        // ahead of the reason rows.
        item {
            // listOfNotNull turns a null product into an empty list, so the card is skipped when
            // the view model's sku lookup found no match.
            listOfNotNull(uiState.product).forEach { ClaimReasonProductItem(it) }
            ClaimReasonsTitle()
        }

        // The event carries the reason's id, which the handler keeps as the selected one.
        itemsIndexed(uiState.complaintReasons) { index, reason ->
            ClaimReasonOption(
                reason = reason.name,
                isSelected = reason.id == uiState.selectedReasonId,
                onClick = { onEvent(ReasonClicked(reason.id)) },
            )
        }
    }
}

@Composable
internal fun ClaimReasonsTitle() {
    Text(
        text = stringResource(id = R.string.claim_reasons_section_title),
        modifier = Modifier.padding(16.dp),
        style = AppTextStyles.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
    )
}

/**
 * Lays the product out as a card: a fixed 104x144dp image beside a column with the name, SKU and
 * quantity. An 8dp gap follows before the next element.
 */
@Composable
fun ClaimReasonProductItem(product: RmaOrderProduct) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.CardBackground, RectangleShape)
                .padding(16.dp),
        ) {
            AsyncImage(
                model = product.imageUrl,
                contentDescription = null,
                modifier = Modifier.size(104.dp, 144.dp),
            )
            Spacer(modifier = Modifier.width(4.dp))
            // weight(1f) gives the text column all the width left after the image and the spacer.
            // This lets the name ellipsize after two lines instead of widening the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = product.name,
                    color = AppColors.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Medium),
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = product.sku,
                    color = AppColors.Swatch15,
                    style = AppTextStyles.labelSmall,
                )
                Spacer(modifier = Modifier.height(4.dp))
                // FlowRow wraps the quantity content onto further lines when it is wider than the
                // column.
                FlowRow(modifier = Modifier.fillMaxWidth()) {
                    ProductQuantityContent(item = product)
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
private fun ClaimReasonOption(
    reason: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // Modifier order matters here. The top padding comes before clickable, so the 8dp gap between
    // rows is neither tappable nor filled with the card colour. The inner 16dp padding comes after
    // background, so it lies inside both the card and the click area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .clickable(onClick = onClick)
            .background(AppColors.CardBackground, RectangleShape)
            .padding(16.dp),
    ) {
        Text(
            text = reason,
            modifier = Modifier.weight(1f),
            color = AppColors.White,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Medium),
        )

        // The badge and its leading 8dp spacer are composed only for the selected row, so
        // unselected rows give the full width to the reason text.
        if (isSelected) {
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(id = R.string.cart_inpost_selected).uppercase(),
                modifier = Modifier
                    .background(Color(0xFF9EF1C3), CircleShape)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = AppColors.Swatch21,
                style = AppTextStyles.labelLarge.copy(fontWeight = FontWeight.SemiBold),
            )
        }
    }
}
