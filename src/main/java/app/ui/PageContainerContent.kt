/*
 * Returns a composable lambda that, inside the card theme, maps a rounded banner's container to a
 * UI model and shows it as a clickable card.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dispatch.ActionHandlerLambda
import app.ui.pagecontainer.RoundedBanner
import theme.BlueCardTheme

internal fun PageContainerContent(item: RoundedBanner): @Composable () -> Unit = {

    BlueCardTheme {
        val bannerModel = with(item.container) {
            RoundedBannerUiModel(
                title = title,
                subtitle = subtitle,
                buttonText = content,
                imageUrl = image?.url
            )
        }

        // remember(item) keeps one handler across recompositions and builds a new one when the
        // item changes.
        ItemCard(bannerModel, onClick = remember(item) { ActionHandlerLambda(15, item) })
    }

}
