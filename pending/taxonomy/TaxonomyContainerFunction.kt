/*
 * Turns an AppStoriesItem into composable content: inside AppScaffold it resolves the container's
 * header and colours with fallbacks, maps each element to a story model, and passes the result to
 * ProductSummaryItem. The icon painter is created only when an icon URL exists.
 */
package taxonomy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.dispatch.LambdaDispatcher
import app.ui.model.AppStoriesUiModel
import app.ui.model.AppStoryUiModel
import app.ui.model.ProductSummaryItem
import app.ui.model.elementTagToStyle
import app.util.ColorParser
import images.rememberImagePainter
import taxonomy.category.AppStoriesItem
import theme.AppColors
import theme.AppScaffold

// Themed composable content that shows a taxonomy container as a row of stories
fun TaxonomyContainerFunction(taxonomy: AppStoriesItem): @Composable () -> Unit = {
    AppScaffold {
        val container = taxonomy.container
        // A colour that parses to Unspecified is dropped, just like a missing one, so the
        // fallbacks apply.
        val parsedPrimaryColor = container.primaryColor
            ?.let { ColorParser.parse(it) }
            ?.takeIf { it != Color.Unspecified }
        val parsedSecondaryColor = container.secondaryColor
            ?.let { ColorParser.parse(it) }
            ?.takeIf { it != Color.Unspecified }
        // Each icon colour falls back to the other one, then to White, so if only the secondary
        // colour parses to red, both entries are red. The title colour is built with Color(it)
        // rather than ColorParser and falls back to Black.
        val appStoriesUiModel = AppStoriesUiModel(
            title = container.header?.uppercase(),
            titleColor = container.textColor
                ?.let { Color(it) }
                ?.takeIf { it != Color.Unspecified }
                ?: AppColors.Black,
            iconColors = listOf(parsedPrimaryColor ?: parsedSecondaryColor ?: AppColors.White, parsedSecondaryColor ?: parsedPrimaryColor ?: AppColors.White),
            storiesTypes = container.elements.map {
                // One story is made per element, in order: a missing name becomes "", a missing
                // text colour Black, and a missing titleFontSize 12.
                AppStoryUiModel(
                    id = it.id,
                    imageUrl = it.image?.url,
                    title = it.name ?: "",
                    textColor = it.textColor?.let { Color(it) } ?: AppColors.Black,
                    placeholderDrawable = it.titleFontSize ?: 12,
                    tags = it.tag?.elementTagToStyle()
                )
            }
        )
        // remember(taxonomy) keeps the same LambdaDispatcher across recompositions until a
        // different taxonomy is passed in.
        ProductSummaryItem(
            appStoriesUiModel,
            remember(taxonomy) { LambdaDispatcher(16, taxonomy) },
            painter = container.icon?.url?.let { rememberImagePainter(it) }
        )
    }
}
