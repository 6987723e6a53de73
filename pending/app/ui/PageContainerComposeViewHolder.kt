package app.ui

import androidx.compose.ui.platform.ComposeView
import app.core.PlayerFactory
import theme.AppColors
import app.ui.pagecontainer.LastChanceItem
import recycler.BaseViewHolder
import uikit.AlignmentMapper

class PageContainerComposeViewHolder(
    val composeView: ComposeView,
    val exoPlayerHelper: PlayerFactory,
) : BaseViewHolder(
    composeView
) {

    fun bind(item: LastChanceItem) {
        // Converts the container into a fixed model before setContent, so the composable never
        // reads the container directly.
        val pageContainer = item.container
        val videoUrl = pageContainer.video?.url
        val isSoundOn = pageContainer.hasSound
        val uiModel = LastChanceUiModel(
            videoUrl = videoUrl,
            isSoundOn = isSoundOn,
            imageUrl = pageContainer.image?.url,
            subtitle = pageContainer.subtitle,
            subtitleFontSize = pageContainer.subtitleFontSize ?: 12,
            titleFontSize = pageContainer.titleFontSize ?: 24,
            textColor = pageContainer.textColor?.let { n6.i0_2.c(it) } ?: AppColors.defaultText,
            textBackground = pageContainer.textBackground?.let { n6.i0_2.c(it) } ?: AppColors.defaultBackground,
            buttonText = pageContainer.buttonText,
            buttonColor = pageContainer.buttonColor?.let { n6.i0_2.c(it) } ?: n6.s_2.i,
            buttonTextColor =
                pageContainer.buttonTextColor
                    ?.takeIf { it != 0 }
                    ?.let { n6.i0_2.c(it) } ?: AppColors.defaultBackground,
            alignment = AlignmentMapper.toAlignment(pageContainer.alignment),
            countdownTimeEpochSecond = pageContainer.activeTo,
            hasPhotoQueryLink = pageContainer.photoQueryLink.isNullOrBlank().not()
        )
        // Clicks and timer end are passed as lambdas so they call the current item's handlers.
        composeView.setContent {
            LastChanceContent(
                uiModel = uiModel,
                exoPlayerHelper = exoPlayerHelper,
                onContainerClick = { item.onClick() },
                onTimerFinish = { item.onTimerFinish() }
            )
        }
    }


}
