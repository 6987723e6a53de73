/*
 * Renders the blog screen in Compose. BlogScreen collects the view model's UI state and passes its
 * paged post flow and callbacks to BlogContent. BlogContent turns that flow into lazy paging items
 * and shows either a list of BlogPostItem cards or BlogEmptyState. Clicking a card sends an
 * ArticleClicked event, the empty-state button refreshes the paging items, and pagination errors
 * go to the caller from an effect keyed on the load state. BlogCategoryFilter draws one selectable
 * chip per category.
 */
package com.renneno.ecommerce.ui.modules.blog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.compose4.ElevatedButton
import coil.compose.AsyncImage
import com.renneno.ecommerce.data.api.models.BlogPost
import kotlinx.coroutines.flow.Flow
import pl.com.renneno.ecommerce.R
import app.blog.ui.BlogUiState
import app.blog.ui.BlogEvent
import app.blog.ui.ArticleClicked
import theme.AppColors
import theme.AppTextStyles
import typography.nonScaledSp
import format.formatDate
import java.util.Locale

@Composable
internal fun BlogContent(
    pagedPosts: Flow<PagingData<BlogPost>>,
    uiState: BlogUiState,
    onEvent: (BlogEvent) -> Unit,
    onPaginationError: (Throwable) -> Unit,
) {
    // Collecting here ties the paging flow to this composition. The list and the empty-state
    // refresh both act on the resulting items object.
    val blogPosts = pagedPosts.collectAsLazyPagingItems()
    // The empty state needs both conditions. With itemCount 0 while the refresh is Loading, the
    // list branch is taken instead, so the empty message does not flash during the first load.
    val isEmpty = blogPosts.itemCount == 0
    val isRefreshing = blogPosts.loadState.refresh is LoadState.Loading

    // The effect is keyed on the load state. Each load-state change cancels it and starts it
    // again, so collectPaginationErrors is called anew with the current items.
    LaunchedEffect(blogPosts.loadState) {
        collectPaginationErrors(
            blogPosts,
            onPaginationError,
        )
    }
    Scaffold(
        topBar = { BlogTopBar(onEvent = onEvent) },
        containerColor = AppColors.white,
    ) { paddings ->
        if (isEmpty && !isRefreshing) {
            // Retrying calls refresh on the paging items, which reloads the data from the first
            // page.
            BlogEmptyState(
                onClick = { blogPosts.refresh() },
            )
        } else {
            LazyColumn(contentPadding = paddings) {
                // The list is built by count and looks items up by index. Reading blogPosts[index]
                // also tells Paging which position was reached, which can trigger loading the next
                // page.
                items(blogPosts.itemCount) { index ->
                    val post = blogPosts[index]
                    // An item can be null while its placeholder is not yet loaded, and such a row
                    // renders nothing.
                    post?.let {
                        BlogPostItem(
                            post = it,
                            onClick = { onEvent(ArticleClicked(it)) },
                        )
                    }
                }
            }
        }
    }
}

@Composable
internal fun BlogPostItem(post: BlogPost, onClick: () -> Unit) {
    // The date is cached per createdAt, so it is not reformatted on every recomposition. A null
    // date gives an empty string, which leaves the date line blank rather than removing it.
    val formattedDate =
        remember(post.createdAt) {
            post.createdAt?.let { formatDate(it, "dd.MM.yyyy") } ?: ""
        }

    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
    ) {
        // Prefers the big image and falls back to large. If neither exists, the model is null and
        // no picture is loaded.
        val imageUrl = post.image?.big?.url ?: post.image?.large?.url
        // Crop fills the full width and clips the height to at most 200 dp, so tall images are cut
        // off rather than letterboxed.
        AsyncImage(
            model = imageUrl,
            contentDescription = post.title,
            modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(max = 200.dp),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
        ) {
            Text(
                text = formattedDate,
                color = AppColors.textSecondary,
                style = AppTextStyles.body12,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = post.title,
                color = AppColors.black,
                maxLines = 2,
                style = AppTextStyles.body14.copy(fontWeight = FontWeight.Bold),
            )
            // The teaser block, including its spacer, appears only for a non-null, non-blank
            // teaser. A missing teaser therefore leaves no extra 4 dp gap under the title.
            post.teaser?.takeIf { it.isNotBlank() }?.let {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = post.teaser,
                    color = AppColors.black,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTextStyles.body12,
                )
            }
        }
    }
}

@Composable
fun BlogScreen(viewModel: BlogViewModel) {
    // Lifecycle-aware collection stops reading the state flow while the screen is below the
    // started state.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // Passes method references, so events and pagination errors go straight to the view model.
    BlogContent(
        pagedPosts = viewModel.pagedPosts,
        uiState = uiState,
        onEvent = viewModel::onEvent,
        onPaginationError = viewModel::onPaginationError,
    )
}

@Composable
internal fun BlogEmptyState(onClick: () -> Unit) {
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The size uses nonScaledSp(40) rather than a plain sp value.
        Text(text = "\uD83D\uDE13", fontSize = nonScaledSp(40))
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.blog_empty_state_title),
            textAlign = TextAlign.Center,
            style = AppTextStyles.body16.copy(fontWeight = FontWeight.SemiBold),
        )
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.blog_empty_state_description),
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTextStyles.body14,
        )
        Spacer(Modifier.height(24.dp))
        // Locale.ROOT keeps the upper-casing independent of the device language.
        ElevatedButton(
            text = stringResource(R.string.blog_empty_state_button_title).uppercase(Locale.ROOT),
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
internal fun BlogCategoryFilter(
    categories: List<String>,
    selectedTags: Set<String>,
    onCategoryClick: (String) -> Unit,
) {
    // A horizontal list of chips with 16 dp padding at each side and 8 dp between chips.
    LazyRow(
        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A chip shows as selected when its category string is in selectedTags. The click only
        // reports the category and leaves any change of selection to the caller.
        items(categories) { category ->
            FilterChip(
                selected = category in selectedTags,
                onClick = { onCategoryClick(category) },
                label = { Text(text = category) }
            )
        }
    }
}
