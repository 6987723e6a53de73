/*
 * Renders a favourite-showrooms screen with Jetpack Compose. BrileMexScreen collects the view
 * model's UI state and hands it to BrileMexContent, which places FavShowroomMenu in the Scaffold
 * top bar and BrileMexList in the body. User actions travel back up as BrileMexEvent values: both
 * shop buttons send RetryClicked, a heart tap sends FavClicked with the store id, and the products
 * link sends ShowProductsClicked with the whole store model. The item composables keep no state of
 * their own, and every store in the list is drawn as a favourite.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.brilemex

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.PrimaryButton
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel
import app.compose.lambdas.SectionTitle as sectionTitle
import pl.com.renneno.ecommerce.R
import strings.toLinkText
import theme.AppColors
import theme.AppTypography
import app.account.brilemex.BrileMexUiState
import app.account.brilemex.FavClicked
import app.account.brilemex.ShowProductsClicked
import brilemex.BrileMexEvent
import brilemex.BrileMexViewModel as FavoriteStoresViewModel
import brilemex.RetryClicked

/**
 * Builds a section title and a fixed card only from string resources, with a pill-shaped button
 * that forwards its click unchanged through onClick. It takes no store data, so it looks the same
 * whatever the list holds, and as the top bar it stays above the list.
 */
@Composable
fun FavShowroomMenu(
    onClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The resource text is upper-cased in code, so the string resource itself may be written
        // in any case.
        sectionTitle(stringResource(R.string.fav_showroom_menu_fav_showroom).uppercase(), Modifier)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.surface, RectangleShape)
                .padding(horizontal = 16.dp, vertical = 24.dp)
        ) {
            Text(
                text = stringResource(R.string.fav_store_empty_title),
                color = AppColors.textPrimary,
                style = AppTypography.bodyStyle.copy(fontWeight = FontWeight.SemiBold),
            )
            Text(
                text = stringResource(R.string.fav_store_empty_description),
                color = AppColors.textSecondary,
                style = AppTypography.bodyStyle,
            )

            Spacer(modifier = Modifier.height(16.dp))
            PrimaryButton(
                text = stringResource(R.string.returns_info_shop_button_title).uppercase(),
                onClick = onClick,
                shape = CircleShape,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                textStyle = AppTypography.buttonStyle.copy(fontWeight = FontWeight.Bold),
            )
        }
    }
}

/**
 * Draws one store card and holds no state. Favourite status and both click handlers come from the
 * caller, so the heart icon changes only when the caller recomposes it with a new isFavorite
 * value.
 */
@Composable
fun BrileMexItem(
    onFavClick: () -> Unit,
    onShowProductsClick: () -> Unit,
    store: RennenoStoreUiModel,
    isFavorite: Boolean,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.surface, RectangleShape)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row {
            // weight(1f) gives the city all the row width that the 24 dp heart button leaves free,
            // so a long city name wraps instead of pushing the icon out of the row.
            Text(
                text = store.city,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                color = AppColors.textPrimary,
                style = AppTypography.detailStyle.copy(fontWeight = FontWeight.SemiBold),
            )
            IconButton(
                onClick = onFavClick,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(24.dp),
            ) {
                // isFavorite chooses between the filled and the outlined heart. With a null
                // contentDescription, accessibility services get no label for this button.
                Icon(
                    imageVector = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    contentDescription = null,
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = store.name,
            color = AppColors.textSecondary,
            style = AppTypography.detailStyle,
        )
        Text(
            text = store.street,
            color = AppColors.textSecondary,
            style = AppTypography.detailStyle,
        )
        Text(
            text = stringResource(R.string.cart_showroom_label),
            color = AppColors.textSecondary,
            style = AppTypography.detailStyle,
        )

        Spacer(modifier = Modifier.height(4.dp))
        // toLinkText styles the text, TextDecoration.Underline adds an underline, and the whole
        // Text is clickable.
        Text(
            text = toLinkText(stringResource(R.string.fav_showroom_search_show_products)),
            modifier = Modifier.clickable(onClick = onShowProductsClick),
            color = AppColors.textPrimary,
            textDecoration = TextDecoration.Underline,
            style = AppTypography.detailStyle,
        )
    }
}

/**
 * The LazyColumn gets weight(1f) inside a full-size Column, so it takes only the height left over
 * and scrolls within it. This keeps the PrimaryButton pinned at the bottom. Without the weight,
 * the list could take all the height and leave none for the button.
 */
@Composable
fun BrileMexList(
    list: List<RennenoStoreUiModel>,
    onClick: () -> Unit,
    onFavClick: (RennenoStoreUiModel) -> Unit,
    onShowProductsClick: (RennenoStoreUiModel) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // items(list) is given no key, so rows are tracked by position. Each row's lambdas
            // capture that row's store, so a callback reports the store that was tapped.
            items(list) {
                BrileMexItem(
                    onFavClick = { onFavClick(it) },
                    onShowProductsClick = { onShowProductsClick(it) },
                    store = it,
                    isFavorite = true,
                    modifier = Modifier,
                )
            }
        }

        // background comes before padding in the modifier chain, so the surface colour also fills
        // the 16/24 dp padded area around the button.
        PrimaryButton(
            text = stringResource(R.string.returns_info_shop_button_title).uppercase(),
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.surface, RectangleShape)
                .padding(horizontal = 16.dp, vertical = 24.dp),
        )
    }
}

@Composable
fun BrileMexScreen(
    viewModel: FavoriteStoresViewModel
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED. The by
    // delegate recomposes this screen whenever a new state is emitted.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()

    // State flows down and events flow up through onEvent, so BrileMexContent can be previewed or
    // tested with any BrileMexUiState and a plain lambda, without a view model.
    BrileMexContent(
        uiState = uiState,
        onEvent = viewModel::onEvent,
    )
}

@Composable
fun BrileMexContent(
    uiState: BrileMexUiState,
    onEvent: (BrileMexEvent) -> Unit,
) {
    Scaffold(
        topBar = {
            FavShowroomMenu(onClick = {
                onEvent(RetryClicked)
            })
        },
        containerColor = AppColors.background,
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding),
        ) {
            // favStores may be null, and orEmpty() turns null into an empty list. The list then
            // shows no rows, but the bottom button is still drawn.
            BrileMexList(
                list = uiState.favStores.orEmpty(),
                onClick = { onEvent(RetryClicked) },
                onFavClick = { onEvent(FavClicked(it.id)) },
                onShowProductsClick = { onEvent(ShowProductsClicked(it)) }
            )
        }
    }
}
