/*
 * Renders the product reviews screen. ProductReviewsScreen reads the view model's state in a
 * lifecycle-aware way. It passes that state, the paged review flow and the callbacks to
 * ProductReviewsScreenContent. The content collects the paging items and shows a back button in
 * the top bar. The summary header is the first lazy item, followed by one ReviewItem per loaded
 * review. Each ReviewItem draws stars, the text, then author and date, and ends with a badge
 * chosen by the review's ReviewSource.
 */
@file:JvmName("ProductReviewsComposablesKt")
@file:JvmMultifileClass

package com.renneno.ecommerce.ui.modules.product.card.reviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.renneno.ecommerce.data.api.models.ReviewSource
import html.toHtmlAnnotatedString
import kotlinx.coroutines.flow.Flow
import pl.com.renneno.ecommerce.R
import app.reviews.ProductReviewsUiState
import app.reviews.ProductReviewsViewModel
import app.reviews.ReviewUiModel
import theme.AppColors
import theme.AppTextStyles
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Fixed 24 dp high row: the app icon, then a bold title stacked over a subtitle, both in the same
 * blue.
 */
@Composable
fun FromAppReviewBanner() {
    Row(
        modifier = Modifier.height(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_rate_from_app),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )

        // The start padding separates the text from the icon, and the centred arrangement keeps
        // the two lines vertically centred within the 24 dp row.
        Column(
            modifier = Modifier
                .padding(start = 4.dp)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(id = R.string.review_from_app_title),
                modifier = Modifier,
                color = Color(0xFF0B5680),
                style = AppTextStyles.labelLarge.copy(fontWeight = FontWeight.Bold)
            )

            Text(
                text = stringResource(id = R.string.review_from_app_subtitle),
                color = Color(0xFF0B5680),
                style = AppTextStyles.labelLarge
            )
        }
    }
}

/**
 * Shows the title with the count in parentheses, the rate as Float.toString (4.5f gives "4.5", 4f
 * gives "4.0") and stars on one line. Below them, a grey box holds the explanation text and an
 * underlined link that calls onInfoClick.
 */
@Composable
fun ReviewSummaryHeader(rate: Float, reviewsCount: Int, onInfoClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Spacer(Modifier.height(24.dp))
        Row {
            Text(
                text = "${stringResource(id = R.string.review_title)} ($reviewsCount)",
                color = AppColors.Black,
                style = AppTextStyles.titleMedium.copy(fontWeight = FontWeight.Bold)
            )

            // The weighted spacer takes all free width, pushing the rate and stars to the right
            // edge.
            Spacer(Modifier.weight(1f))

            Text(
                text = rate.toString(),
                color = AppColors.Swatch3,
                style = AppTextStyles.titleMedium,
            )

            Spacer(Modifier.width(8.dp))
            RatingStars(rate = rate, Modifier.align(Alignment.CenterVertically))
        }
        Spacer(Modifier.height(16.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.LightGray)
                .padding(16.dp)
        ) {
            Text(
                text = stringResource(id = R.string.review_calculating),
                style = AppTextStyles.titleMedium,
            )

            Spacer(Modifier.height(8.dp))

            // The rate is passed as a format argument, so it appears only if the string resource
            // has a placeholder for it.
            Text(
                text = stringResource(id = R.string.review_how_it_works, rate),
                modifier = Modifier.clickable(onClick = onInfoClick),
                color = AppColors.Black,
                textDecoration = TextDecoration.Underline,
                style = AppTextStyles.titleMedium,
            )
        }
    }
}

@Composable
fun ProductReviewsScreen(viewModel: ProductReviewsViewModel) {
    // Reading .value makes this composable recompose on every new state. Collection pauses while
    // the lifecycle is below STARTED.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    // The back button is wired to navigateBack. The other two callbacks come from
    // ProductReviewsScreenInfo and ProductReviewsScreenError built on the same view model.
    ProductReviewsScreenContent(
        state = state,
        reviews = viewModel.reviews,
        navigateToSource = viewModel::navigateBack,
        navigateToRalbeLio = ProductReviewsScreenInfo(viewModel),
        onPaginationError = ProductReviewsScreenError(viewModel)
    )
}

@Composable
fun ProductReviewsScreenContent(
    state: ProductReviewsUiState,
    reviews: Flow<PagingData<ReviewUiModel>>,
    navigateToSource: () -> Unit,
    navigateToRalbeLio: () -> Unit,
    onPaginationError: (Throwable) -> Unit
) {
    val lazyReviews = reviews.collectAsLazyPagingItems()
    // Used as the LaunchedEffect key, so the effect restarts each time a new CombinedLoadStates
    // arrives. Only an append error is passed on, not refresh or prepend errors.
    val loadState = lazyReviews.loadState
    // Reports paging failures while loading further pages
    LaunchedEffect(loadState) {
        (loadState.append as? LoadState.Error)?.let { onPaginationError(it.error) }
    }
    Scaffold(
        topBar = {
            IconButton(onClick = navigateToSource) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        content = { paddingValues ->
            LazyColumn(modifier = Modifier.padding(paddingValues)) {
                // The header occupies lazy index 0, so review rows follow it and are indexed
                // separately by the paging items.
                item {
                    ReviewSummaryHeader(state.rate, state.reviewsCount, navigateToRalbeLio)
                }
                // Indexing lazyReviews notifies paging of access, which drives loading of further
                // pages. Null entries, such as placeholders, render nothing.
                items(lazyReviews.itemCount) { index ->
                    lazyReviews[index]?.let { ReviewItem(it) }
                }
            }
        }
    )
}

@Composable
fun ReviewItem(review: ReviewUiModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp)
    ) {
        // The review's rate is converted to Float for RatingStars, which fills stars by comparing
        // against it.
        RatingStars(rate = review.rate.toFloat(), Modifier.padding(vertical = 8.dp))

        Text(
            text = review.content,
            color = AppColors.Black,
            style = AppTextStyles.titleMedium,
        )

        Spacer(Modifier.height(8.dp))

        // A missing date yields an empty string in the author line rather than the text "null".
        val date = review.date?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault()))
        // The formatted resource is parsed as HTML, so markup in the string or in the author value
        // becomes styling.
        Text(
            text = stringResource(id = R.string.review_author, review.author, date ?: "").toHtmlAnnotatedString(),
            color = AppColors.Swatch3,
            style = AppTextStyles.titleMedium,
        )

        Spacer(Modifier.height(8.dp))

        // Picks exactly one badge per review according to its source: a label, the in-app banner
        // or a remote logo.
        when (review.source) {
            ReviewSource.UNVERIFIED -> UnverifiedReviewLabel()
            ReviewSource.APPLICATION -> FromAppReviewBanner()
            // A null image URL becomes an empty string before it reaches AsyncImage.
            ReviewSource.TRUSTMATE -> ReviewSourceLogo(review.trustMateImage.orEmpty())
        }
    }
}

/**
 * Always draws five 16 dp stars. Star i is filled when i < rate, so fractions round up: a rate of
 * 3.2 fills four stars (0 to 3), while 3.0 fills three. A rate of 0 or below leaves all stars
 * outlined, and above 4 fills all five.
 */
@Composable
fun RatingStars(rate: Float, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        for (i in 0 until 5) {
            Image(
                painter = painterResource(
                    id = if (i < rate) {
                        R.drawable.ic_product_star
                    } else {
                        R.drawable.ic_product_star_outlined
                    }
                ),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }
    }
}

/**
 * Loads the logo asynchronously from the URL into a fixed 124 by 24 dp box, so layout does not
 * shift after loading.
 */
@Composable
fun ReviewSourceLogo(logoUrl: String) {
    AsyncImage(
        model = logoUrl,
        contentDescription = null,
        modifier = Modifier.size(124.dp, 24.dp)
    )
}

/**
 * Bold black text marking reviews whose source is UNVERIFIED.
 */
@Composable
internal fun UnverifiedReviewLabel() {
    Text(
        text = stringResource(id = R.string.review_unverified),
        color = AppColors.Black,
        style = AppTextStyles.titleMedium.copy(fontWeight = FontWeight.Bold),
    )
}
