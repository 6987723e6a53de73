/*
 * Renders the store search screen for returns: a search field in the top bar, a list of favourite
 * and matching stores, and a Next button at the bottom. ReturnStoreSearchScreen collects the view
 * model's state and passes it to ScreenScaffold along with the view model's onEvent. Each user
 * action goes back as a ReturnStoreSearchEvent instead of changing local state: typing, clearing,
 * back and store clicks become OnQueryChange, OnClear, OnBack and OnStoreClick, and Next sends
 * OnNext with the selected store. The composables derive what they show from the state passed
 * down: the list or the empty message, the check mark, and whether Next is enabled.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.store.search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel
import components.AppTopBar
import buttons.PrimaryButton
import pl.com.renneno.ecommerce.R
import app.returns2.ReturnStoreSearchUiState
import theme.AppColors
import theme.AppTextStyles

@Composable
internal fun ReturnStoreSearchScreen(viewModel: ReturnStoreSearchViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen recomposes only with state received while it is visible.
    val state by viewModel.state.collectAsStateWithLifecycle()
    ScreenScaffold(state, viewModel::onEvent)
}

/**
 * Next is enabled only when selectedStore is non-null, and its click reads selectedStore again
 * through let, so OnNext is never sent with a null store.
 */
@Composable
private fun ScreenScaffold(
    state: ReturnStoreSearchUiState,
    onEvent: (ReturnStoreSearchEvent) -> Unit,
) {
    // Insets are zeroed, and the content is padded by what the scaffold gives, so the list
    // starts below the top bar and ends above the bottom bar.
    Scaffold(
        topBar = {
            SearchTopBar(
                query = state.searchQuery,
                onQueryChange = { onEvent(OnQueryChange(it)) },
                onBack = { onEvent(OnBack) },
                onClear = { onEvent(OnClear) }
            )
        },
        bottomBar = { NextButton({ state.selectedStore?.let { onEvent(OnNext(it)) } }, state.selectedStore != null) },
        containerColor = AppColors.White,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // The empty message depends on stores alone: when no stores match, it is shown even if
            // favoriteStores is non-empty, and the favourites are then not listed.
            if (state.stores.isEmpty()) {
                EmptyState()

            } else {
                // A click only reports the store; the check mark moves once the view model writes
                // selectedStore back into state and this recomposes.
                StoreList(
                    stores = state.stores,
                    favoriteStores = state.favoriteStores,
                    selectedStore = state.selectedStore,
                    onAction = { onEvent(OnStoreClick(it)) },
                )
            }
        }
    }
}

@Composable
private fun SearchTopBar(
    query: String,
    onQueryChange: (String) -> Unit,
    onBack: () -> Unit,
    onClear: () -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, and the effect keyed on Unit runs
    // once when the bar enters composition, so the field is focused as soon as the screen opens.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // The system back gesture clears a non-empty query, and sends OnBack when the query is empty,
    // matching the close button.
    BackHandler {
        if (query.isEmpty()) onBack() else onClear()
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(AppColors.Background)
    ) {
        // The field is fully controlled: its value comes from state and each edit goes up through
        // onQueryChange, so the text changes only after the view model updates searchQuery.
        // Transparent container and indicator colours let the row's background show through with
        // no underline.
        TextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier
                .fillMaxSize()
                .focusRequester(focusRequester),
            textStyle = AppTextStyles.bodyMedium,
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_search),
                    contentDescription = null,
                    tint = AppColors.Black,
                )
            },
            trailingIcon = {
                IconButton(onClick = { if (query.isEmpty()) onBack() else onClear() }) {
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        tint = AppColors.Black,
                    )
                }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search,
            ),
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                errorContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
            ),
        )
    }
}

/**
 * A titled toolbar with a search action; it holds no state and only reports taps through onBack
 * and onSearchClick.
 */
@Composable
private fun StoreSearchToolbar(
    onBack: () -> Unit,
    onSearchClick: () -> Unit,
) {
    AppTopBar(
        onBack,
        stringResource(R.string.delivery_points_store_search),
        actions = {
            IconButton(onClick = onSearchClick) {
                Icon(
                    painter = painterResource(R.drawable.ic_search),
                    contentDescription = null,
                    tint = AppColors.Black,
                )
            }
        },
    )
}

@Composable
private fun StoreList(
    stores: List<RennenoStoreUiModel>,
    favoriteStores: List<RennenoStoreUiModel>,
    selectedStore: RennenoStoreUiModel?,
    onAction: (RennenoStoreUiModel) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 8.dp,
        ),
    ) {
        // Favourites come first, then stores, joined into one list with no de-duplication, so a
        // store present in both lists appears twice. The check mark is tied to store ==
        // selectedStore rather than to favourite status, so if the selected store is listed twice,
        // both rows show it.
        items(
            items = favoriteStores + stores,
            itemContent = { store ->
                StoreItem(
                    store = store,
                    isFavorite = store == selectedStore,
                    onAction = { onAction(store) }
                )
            },
        )
    }
}

@Composable
private fun StoreItem(
    store: RennenoStoreUiModel,
    isFavorite: Boolean,
    onAction: () -> Unit,
) {
    // padding comes after clickable, so the touch area and ripple cover the whole padded row, not
    // just the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.Background)
            .clickable(onClick = onAction)
            .padding(16.dp)
    ) {
        // weight(1f) gives the text column all leftover width, which keeps the check icon pinned
        // to the right edge.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = store.name,
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = store.street,
                color = AppColors.Black,
                style = AppTextStyles.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
            )
            Text(
                text = store.city,
                color = AppColors.Black,
                style = AppTextStyles.bodyLarge,
            )
            // Every item shows the same fixed label below the city, whatever the store data.
            Text(
                text = stringResource(R.string.cart_showroom_label),
                color = AppColors.Black,
                style = AppTextStyles.bodyLarge,
            )
        }
        if (isFavorite) {
            Icon(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
                tint = AppColors.Black,
            )
        }
    }
}

@Composable
internal fun SectionTitle(title: String) {
    // Only top padding is set, so any space below the title comes from the container.
    Text(
        text = title,
        modifier = Modifier.padding(
            top = 16.dp,
        ),
        color = AppColors.Black,
        style = AppTextStyles.titleLarge.copy(fontWeight = FontWeight.SemiBold),
    )
}

@Composable
private fun NextButton(
    onClick: () -> Unit,
    enabled: Boolean,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.Background)
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        // Kotlin's uppercase() is locale-invariant, so the label is uppercased the same way on
        // every device locale.
        PrimaryButton(
            text = stringResource(id = R.string.general_next).uppercase(),
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
        )
    }
}

@Composable
internal fun EmptyState() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
    ) {
        // The 112 dp spacer pushes the block down from the top of the content area; each child
        // centres itself horizontally with its own align.
        Spacer(modifier = Modifier.height(112.dp))

        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.CenterHorizontally),
            tint = AppColors.Black
        )

        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.cart_showroom_empty_title),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = AppColors.Black,
            style = AppTextStyles.titleMedium.copy(fontWeight = FontWeight.Bold),
        )

        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.fav_showroom_search_empty_description),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = AppColors.Black,
            style = AppTextStyles.bodyMedium,
        )
    }
}
