/*
 * Draws one of two screen bodies inside the given inner padding, picked by a branch number that
 * the chosen public constructor fixes. Both constructors put their arguments into the same six
 * untyped slots, and invoke casts them back by branch, so the slot order differs: subject holds
 * onClose in branch 0 but the UI state in branch 1. Branch 0 puts a close button above either an
 * express-checkout error or a general cart error. Branch 1 puts a header above a lazy list of
 * posts and adds a loading indicator while loading. Blog actions reach the caller only through the
 * onEvent lambda.
 */
package app.cart.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.blog.ui.BlogEvent
import app.blog.ui.BlogUiState
import app.blog.ui.blogPosts
import app.common.ContentDependencies
import app.ui.components.ActionTextButton
import theme.AppColors
import app.ui.theme.AppTypography
import com.renneno.ecommerce.ui.common.composables.LoadingIndicator
import com.renneno.ecommerce.ui.modules.blog.BlogCategories
import com.renneno.ecommerce.ui.modules.cart.error.CartError
import com.renneno.ecommerce.ui.modules.cart.error.ExpressCheckoutError
import pl.com.renneno.ecommerce.R

/**
 * Scaffold content shared by the cart error screen (branch 0) and the blog screen (branch 1).
 */
class BlogScreenLambda private constructor(
    private val branch: Int,
    private val subject: Any?,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val extra: Any?,
    private val action: Any?,
) {

    // branch 0
    constructor(
        onClose: (() -> Unit),
        isExpressCheckoutError: Boolean,
        showSelectAddress: Boolean,
        onLinkClick: (() -> Unit),
        onRetry: (() -> Unit)
    ) : this(0, onClose, isExpressCheckoutError, showSelectAddress, onLinkClick, onRetry)

    // branch 1
    constructor(
        onEvent: ((BlogEvent) -> Unit),
        dependencies: ContentDependencies,
        uiState: BlogUiState,
        firstFlag: Boolean,
        secondFlag: Boolean
    ) : this(1, uiState, firstFlag, secondFlag, dependencies, onEvent)

    /**
     * As an operator taking PaddingValues, an instance can be called like a content lambda, as
     * instance(padding). Each call reads the fields fixed at construction.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The primary constructor is private, so only the two secondary constructors set branch,
        // and it is always 0 or 1; any value other than 0 falls to the blog branch.
        when (branch) {

            0 -> {
                // These casts follow the branch 0 constructor's slot order: onClose goes in
                // subject, onLinkClick in extra and onRetry in action.
                val onClose = subject as (() -> Unit)
                val onLinkClick = extra as (() -> Unit)
                val onRetry = action as (() -> Unit)

                Box(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
                    IconButton(
                        onClick = onClose,
                        modifier = Modifier.padding(16.dp).size(48.dp).align(Alignment.TopStart),
                    ) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                    // firstFlag is isExpressCheckoutError. secondFlag (showSelectAddress) goes
                    // only to the express error, so onRetry is unused there and onLinkClick is
                    // unused in the cart error.
                    if (firstFlag) {
                        ExpressCheckoutError(
                            modifier = Modifier.padding(32.dp).align(Alignment.Center),
                            onLinkClick = onLinkClick,
                            showSelectAddress = secondFlag,
                        )
                    } else {
                        CartError(
                            onRetry = onRetry,
                            modifier = Modifier.padding(32.dp).align(Alignment.Center),
                        )
                    }
                }
            }

            // branch 1
            else -> {
                // These casts follow the branch 1 constructor's slot order: uiState goes in
                // subject, dependencies in extra and onEvent in action. firstFlag and secondFlag
                // pass through unchanged to blogPosts.
                val uiState = subject as BlogUiState
                val dependencies = extra as ContentDependencies
                val onEvent = action as ((BlogEvent) -> Unit)

                Column(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
                    Column(modifier = Modifier.fillMaxWidth().background(AppColors.surface)) {
                        // The notify-all button appears only when the state asks for it, and a
                        // click sends BlogEvent.NotifyAllClick.
                        if (uiState.showNotifyAll) {
                            ActionTextButton(
                                text = stringResource(R.string.blog_notify_all_label),
                                onClick = { onEvent(BlogEvent.NotifyAllClick) },
                            )
                        }
                        HorizontalDivider(color = Color(0xFFEEEEF1))
                        Text(
                            text = stringResource(R.string.blog_title).uppercase(),
                            modifier = Modifier.padding(16.dp),
                            color = AppColors.textPrimary,
                            style = AppTypography.title.copy(fontWeight = FontWeight.Bold),
                        )
                        // A tapped category is wrapped in BlogEvent.CategoryClick and sent through
                        // onEvent.
                        BlogCategories(
                            categories = uiState.categories,
                            selectedCategories = uiState.selectedCategories,
                            onCategoryClick = { onEvent(BlogEvent.CategoryClick(it)) },
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    // The post list fills the space left below the header column.
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        blogPosts(uiState, dependencies, firstFlag, secondFlag, onEvent)
                    }
                }
                // The indicator is emitted after the column, only while uiState.isLoading is true.
                // The column stays composed while it shows.
                if (uiState.isLoading) {
                    LoadingIndicator()
                }
            }
        }
    }

}
