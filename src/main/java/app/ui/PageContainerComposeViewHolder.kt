/*
 * Maps a LastChanceItem's page container into a LastChanceUiModel, filling missing font sizes and
 * colors with fixed defaults. It then renders LastChanceContent into the ComposeView with the
 * player factory. Container clicks and the timer finishing are routed back to the item. Each bind
 * replaces the view's composition content.
 */
package app.ui

import androidx.compose.ui.platform.ComposeView
import app.core.PlayerFactory
import androidx.compose.ui.graphics.Color
import theme.AppColors
import app.ui.pagecontainer.LastChanceItem
import app.ui.base.BaseViewHolder
import uikit.AlignmentMapper

class PageContainerComposeViewHolder(
    val composeView: ComposeView,
    val exoPlayerHelper: PlayerFactory,
) : BaseViewHolder(
    composeView
) {

    fun bind(item: LastChanceItem) {
        val pageContainer = item.container
        val videoUrl = pageContainer.video?.url
        val isSoundOn = pageContainer.hasSound
        // Missing font sizes default to 12 sp for the subtitle and 24 sp for the title. Integer
        // colors become Compose colors through Color(Int). Only the button text color also treats
        // 0 as missing and falls back to the background color. The upsell shows only when
        // photoQueryLink contains non-blank text.
        val uiModel = LastChanceUiModel(
            videoUrl = videoUrl,
            hasSound = isSoundOn,
            imageUrl = pageContainer.image?.url,
            subtitle = pageContainer.subtitle,
            subtitleFontSizeSp = pageContainer.subtitleFontSize ?: 12,
            titleFontSizeSp = pageContainer.titleFontSize ?: 24,
            textColor = pageContainer.textColor?.let { Color(it) } ?: AppColors.textPrimary,
            textBackground = pageContainer.textBackground?.let { Color(it) } ?: AppColors.background,
            buttonText = pageContainer.buttonText,
            buttonColor = pageContainer.buttonColor?.let { Color(it) } ?: AppColors.black,
            buttonTextColor =
                pageContainer.buttonTextColor
                    ?.takeIf { it != 0 }
                    ?.let { Color(it) } ?: AppColors.background,
            horizontalAlignment = AlignmentMapper.toAlignment(pageContainer.alignment),
            activeTo = pageContainer.activeTo,
            isUpsellVisible = pageContainer.photoQueryLink.isNullOrBlank().not()
        )
        composeView.setContent {
            // The click callback passes the container's queryLink as it was captured at bind time.
            LastChanceContent(
                uiModel = uiModel,
                exoPlayerHelper = exoPlayerHelper,
                onContainerClick = { item.onItemClick(pageContainer.queryLink) },
                onTimerFinish = { item.onTimerFinish() }
            )
        }
    }


}
