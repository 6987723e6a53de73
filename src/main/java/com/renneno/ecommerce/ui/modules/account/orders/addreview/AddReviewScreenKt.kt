/*
 * Builds the Compose screen for rating and reviewing products one at a time, driven entirely by an
 * AddReviewViewModel. AddReviewScreen reads the view model's state and passes it, along with an
 * event callback, down through AddReviewScaffold into AddReviewForm. Every user action becomes an
 * AddReviewEvent sent back to the view model, which owns all state. The form only shows new values
 * after the view model emits an updated AddReviewUiState. RatingStars reports a zero-based star
 * index, and the form turns it into the star count carried by ReviewStarClickedEvent.
 */
@file:JvmName("AddReviewScreenKt")

package com.renneno.ecommerce.ui.modules.account.orders.addreview

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.PagingData
import androidx.paging.map
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.compose4.ElevatedButton
import app.ui.compose4.TextButton
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.widgets.composables.AppTextField
import image.NetworkImage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.com.renneno.ecommerce.R
import app.nav.reviews.AddReviewEvent
import app.nav.reviews.AddReviewUiState
import app.nav.reviews.ReviewContentChanged
import app.nav.reviews.ReviewNicknameChanged
import app.nav.reviews.ReviewStarClickedEvent
import review.LoadNextClicked
import review.SubmitClicked
import theme.AppColors
import theme.AppTextStyles

@Composable
fun AddReviewScreen(viewModel: AddReviewViewModel) {
    // The `by` delegate reads the collected State, so each new uiState emission recomposes this
    // function. Collection pauses while the lifecycle is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The outer map is Flow.map and the inner map is PagingData.map. Together they turn each page
    // element into its `item`, giving the Flow<PagingData<Product>> the scaffold expects.
    AddReviewScaffold(
        uiState = uiState,
        onEvent = viewModel::onEvent,
        frequentlyBoughtWith = viewModel.recommendedProducts.map { items -> items.map { it.item } },
        isOnWishList = viewModel::isWishlisted,
        onFavouriteClick = viewModel::toggleWishlist
    )
}

@Composable
fun AddReviewScaffold(
    uiState: AddReviewUiState,
    onEvent: (AddReviewEvent) -> Unit,
    frequentlyBoughtWith: Flow<PagingData<Product>>,
    isOnWishList: (Product) -> Boolean,
    onFavouriteClick: (Product, () -> Unit) -> Unit
) {
    // Zero window insets mean the scaffold adds no system-bar padding. The paddingValues given to
    // the content lambda then come only from the scaffold's own slots.
    Scaffold(
        containerColor = AppColors.Swatch3,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        topBar = {

        }
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // The form receives only the state and the event callback. Every change to it goes
            // through onEvent rather than being held locally.
            AddReviewForm(uiState = uiState, onEvent = onEvent)
        }
    }
}

@Composable
fun ReviewsList(
    frequentlyBoughtWith: Flow<PagingData<Product>>,
    onProductClick: (Product) -> Unit,
    isOnWishList: (Product) -> Boolean,
    onFavouriteClick: (Product, () -> Unit) -> Unit,
    onAddToCartClick: (Product) -> Unit
) {
    // collectAsLazyPagingItems starts paging collection while this composable is in composition.
    // It exposes the loaded items and their load states as Compose state.
    val products = frequentlyBoughtWith.collectAsLazyPagingItems()
    // Two fixed columns split the available width equally, with 16 dp side padding and 8 dp
    // between rows.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
    }
}

@Composable
fun AddReviewForm(
    uiState: AddReviewUiState,
    onEvent: (AddReviewEvent) -> Unit
) {
    // The outer column stacks a scrolling body above a button bar. The body's weight(1f) makes it
    // take whatever height the bar leaves, so the buttons stay at the bottom.
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) is applied before verticalScroll so the scroll area gets a bounded height.
        // Content taller than that height scrolls instead of pushing the buttons off screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            // The whole string, including the resource title, is uppercased. For example,
            // productNumber 2 and productMaxNumber 5 produce the title followed by " 2/5".
            Text(
                text = "${stringResource(id = R.string.review_add_title)} ${uiState.productNumber}/${uiState.productMaxNumber}".uppercase(),
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                style = AppTextStyles.headingSecondary.copy(fontWeight = FontWeight.Bold),
                color = AppColors.Black
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.Background)
                    .padding(16.dp)
            ) {
                // The image box is fixed at 104 by 144 dp whatever the source size, and it has no
                // content description.
                NetworkImage(uiState.productImageUrl, null, Modifier.size(width = 104.dp, height = 144.dp))
                Spacer(modifier = Modifier.width(4.dp))
                Column {
                    // The product name is capped at three lines and ends with an ellipsis when
                    // longer.
                    Text(
                        text = uiState.productName,
                        style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                        color = AppColors.Black,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(R.string.review_rating),
                        style = AppTextStyles.labelLarge,
                        color = AppColors.Black
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // RatingStars passes a zero-based index, so adding 1 gives the star count.
                    // Tapping the third star (index 2) sends ReviewStarClickedEvent(3).
                    RatingStars(
                        stars = uiState.reviewStars,
                        onSelect = { onEvent(ReviewStarClickedEvent(it + 1)) },
                    )
                }
            }
            Column(modifier = Modifier.padding(16.dp)) {
                // This is a controlled field. Each keystroke is sent as an event, and the field
                // shows the new text only once the view model puts it back into
                // uiState.reviewNickname.
                AppTextField(
                    value = uiState.reviewNickname,
                    onValueChange = { onEvent(ReviewNicknameChanged(it)) },
                    placeholder = stringResource(R.string.review_nick),
                    label = stringResource(R.string.review_nick),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Setting both minLines and maxLines to 4 keeps the content box at a constant
                // four-line height.
                AppTextField(
                    value = uiState.reviewContent,
                    onValueChange = { onEvent(ReviewContentChanged(it)) },
                    placeholder = stringResource(R.string.review_content),
                    label = stringResource(R.string.review_content),
                    minLines = 4,
                    maxLines = 4,
                )
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.Background)
                .padding(horizontal = 16.dp, vertical = 24.dp)
        ) {
            // Submitting requires at least one star and a nickname and content that are not blank.
            // For example, 4 stars with content "   " leaves the button disabled, because
            // isNotBlank treats whitespace as empty.
            ElevatedButton(
                text = stringResource(R.string.review_add).uppercase(),
                modifier = Modifier.fillMaxWidth(),
                onClick = { onEvent(SubmitClicked) },
                enabled = uiState.reviewStars > 0 && uiState.reviewContent.isNotBlank() && uiState.reviewNickname.isNotBlank(),
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The skip button has no enabled condition, so it can be pressed even with an empty
            // form. It sends LoadNextClicked instead of SubmitClicked.
            TextButton(
                text = stringResource(R.string.general_skip),
                modifier = Modifier.fillMaxWidth(),
                onClick = { onEvent(LoadNextClicked) },
                contentColor = Color.Black,
            )
        }
    }
}


@Composable
fun EmptyStateContent() {
    // The fixed 320 dp height with centered arrangement places the three texts in the middle of
    // that band, regardless of the surrounding layout.
    Column(
        modifier = Modifier.fillMaxWidth().height(320.dp).padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // The glyph is drawn with the displayLarge style and centered horizontally inside the
        // column.
        Text(
            "\ud83d\udd0d",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = AppTextStyles.displayLarge
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.order_empty_review_header).uppercase(),
            modifier = Modifier.fillMaxWidth(),
            style = AppTextStyles.captionText.copy(fontWeight = FontWeight.Bold),
            color = AppColors.Black,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.order_empty_review_description),
            modifier = Modifier.fillMaxWidth(),
            style = AppTextStyles.bodyMedium,
            color = AppColors.Swatch27,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun RatingStars(
    stars: Int,
    onSelect: (Int) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The range 0..4 draws five stars. Star i is filled when i < stars, so stars = 3 fills
        // indices 0, 1 and 2. A value of 0 leaves every star outlined, and any value above 5 fills
        // all five.
        for (i in 0..4) {
            // Passing a null interactionSource lets the clickable manage its own interactions. The
            // unbounded ripple can spread beyond the 32 dp star, and each tap sends that star's
            // zero-based index to onSelect.
            Image(
                painter = painterResource(id = if (i < stars) R.drawable.ic_product_star else R.drawable.ic_product_star_outlined),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clickable(
                        interactionSource = null,
                        indication = ripple(bounded = false),
                        onClick = { onSelect.invoke(i) }
                    )
            )
        }
    }
}
