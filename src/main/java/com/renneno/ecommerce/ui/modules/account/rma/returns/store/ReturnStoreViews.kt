/*
 * Compose views for choosing the store where a return is handed in. ReturnStoreScreen reads the
 * view model's state and passes it, with the view model's event handler, to ReturnStoreContent,
 * which only displays state and sends events. The bottom buttons send ConfirmClicked or
 * SearchClicked, and confirm is enabled once either a searched store or a nearby store id is set.
 * StoreItem draws one store row and is reused by SelectedStore, which shows a fixed selected row,
 * and by StoreList, which marks the row whose wmsId matches.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.store

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose4.ElevatedButton
import app.ui.compose4.TextButton
import pl.com.renneno.ecommerce.R
import presentation.ReturnStoreEvent
import returnstore.SearchClicked
import returnstore.ConfirmClicked
import presentation.ReturnStoreUiState
import presentation.ReturnStoreViewModel
import strings.capitalized
import theme.AppColors
import theme.AppTextStyles

/**
 * Has no state of its own. The enabled flag affects only the confirm button, so search can always
 * be pressed.
 */
@Composable
fun ConfirmAndSearchButtons(
    onConfirmClick: () -> Unit,
    onSearchClick: () -> Unit,
    enabled: Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.White)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The label is uppercased in code, so the resource's own casing does not matter here.
        ElevatedButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onConfirmClick,
            enabled = enabled,
            text = stringResource(R.string.returns_store_confirm).uppercase(),
        )

        Spacer(Modifier.height(8.dp))

        TextButton(
            onClick = onSearchClick,
            text = stringResource(R.string.delivery_points_store_search),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Bold caption with 16dp padding and no background, so the container colour shows behind it.
 */
@Composable
fun HeaderInfo() {
    Text(
        text = stringResource(R.string.returns_store_header_info),
        style = AppTextStyles.captionText.copy(fontWeight = FontWeight.Bold),
        modifier = Modifier.padding(16.dp),
    )
}

/**
 * Shows the label in semibold above the value, 8dp apart, on a full-width white block.
 */
@Composable
fun InfoRow(label: String, value: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.White)
            .padding(16.dp),
    ) {
        Text(
            text = label,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            color = AppColors.Black,
        )

        Spacer(Modifier.height(8.dp))

        Text(
            text = value,
            style = AppTextStyles.bodyMedium,
            color = AppColors.Black,
        )
    }
}

/**
 * Draws a radio-style circle whose size comes from the caller's modifier. With StoreItem's 24dp,
 * the 2.5dp padding leaves a 19dp ring, and the 5dp inset leaves a 9dp filled dot.
 */
@Composable
fun SelectableBox(selected: Boolean, modifier: Modifier) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .padding(2.5.dp)
            .border(
                0.5.dp,
                if (selected) AppColors.Black else AppColors.Swatch4,
                CircleShape
            )
    ) {
        // An unselected box draws only the grey ring.
        if (selected) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(5.dp)
                    .background(AppColors.Black, CircleShape)
            )
        }
    }
}

@Composable
fun ReturnStoreScreen(viewModel: ReturnStoreViewModel) {
    // Reading .value here recomposes the screen on each new state, and collection pauses while the
    // lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    // ReturnStoreContent gets only state and a callback, so it does not depend on the view model.
    ReturnStoreContent(uiState, viewModel::onEvent)
}

@Composable
fun ReturnStoreContent(uiState: ReturnStoreUiState, onEvent: (ReturnStoreEvent) -> Unit) {
    Scaffold(
        topBar = { ReturnStoreTopBar(onEvent) },
        // Its confirm and search (declared, not placed in the code): confirm once a shop is picked.
        bottomBar = {
            ConfirmAndSearchButtons({ onEvent(ConfirmClicked) }, { onEvent(SearchClicked) },
                uiState.selectedStoreBySearch != null || uiState.selectedNearbyStoreWmsId != null)
        },
        containerColor = AppColors.Swatch3,
    ) {
        // The body shows the selected-store card only for a store picked by search. A store picked
        // only from the nearby list still enables confirm, but no card is shown.
        uiState.selectedStoreBySearch?.let { SelectedStore(it) }
    }
}

/**
 * A null onClick leaves the row not clickable, which is how SelectedStore shows a fixed choice.
 */
@Composable
fun StoreItem(
    model: RennenoStoreUiModel,
    selected: Boolean,
    onClick: (() -> Unit)?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .let {
                // Clickable is added before the paddings, so the whole padded full-width row
                // reacts to a tap.
                val modifier = if (onClick != null) it.then(Modifier.clickable(onClick = onClick)) else it
                modifier
            }
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp)
    ) {
        SelectableBox(selected, Modifier.size(24.dp))

        Spacer(Modifier.width(8.dp))

        // weight(1f) gives the text the width left after the 24dp circle and the 8dp spacer.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = model.name,
                style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                color = AppColors.Black
            )

            Spacer(Modifier.height(4.dp))

            // Joined as "street, city", so an empty field still leaves the comma.
            Text(
                text = "${model.street}, ${model.city}",
                style = AppTextStyles.bodyMedium,
                color = AppColors.Black
            )

            // Every row shows the same showroom label, whatever the model holds.
            Text(
                text = stringResource(R.string.cart_showroom_label),
                style = AppTextStyles.bodyMedium,
                color = AppColors.Black
            )
        }
    }
}

@Composable
fun SelectedStore(
    model: RennenoStoreUiModel
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.White)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = stringResource(R.string.returns_store_selected_header),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            color = AppColors.Black
        )

        // Always drawn as selected and not clickable.
        StoreItem(
            model = model,
            selected = true,
            onClick = null,
        )
    }
}

/**
 * Selection is plain string equality on wmsId. If no item matches, none is marked, and items
 * sharing an id are all marked.
 */
@Composable
fun StoreList(
    list: List<RennenoStoreUiModel>,
    selectedWmsId: String,
    onClick: (RennenoStoreUiModel) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.White)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = stringResource(R.string.delivery_points_nearby_store_header)
                .capitalized(),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            color = AppColors.Black
        )

        list.forEach { model ->
            val selected = model.wmsId == selectedWmsId
            // Passes the tapped model up and changes nothing itself, so the caller must update
            // selectedWmsId for the mark to move.
            StoreItem(model, selected) { onClick(model) }
        }
    }
}
