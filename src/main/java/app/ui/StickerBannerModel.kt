package app.ui

import androidx.compose.ui.graphics.Color

/** Sticker banner as PageContainer.toContainerItem builds it. */
data class StickerBannerModel(
    val title: String?,
    val imageUrl: String?,
    val content: String?,
    val buttonText: String?,
    val backgroundColor: Color,
    val textBackgroundColor: Color,
    val textColor: Color,
    val gradientStartColor: Color,
    val gradientEndColor: Color,
    val buttonTextColor: Color,
)
