/*
 * Converts an API review into the reviews UI model, using defaults for a missing rating, text,
 * author or source.
 */
package com.renneno.ecommerce.ui.modules.product.card.reviews

import com.renneno.ecommerce.data.api.models.Review
import com.renneno.ecommerce.data.api.models.ReviewSource
import app.reviews.ReviewUiModel

/**
 * The rating is the first vote's value parsed as an Int: "4" gives 4, while "4.5", blank text or
 * no votes give 0.
 */
internal fun Review.toUiModel(): ReviewUiModel = ReviewUiModel(
    id = reviewId,
    rate = votes?.firstOrNull()?.value?.toIntOrNull() ?: 0,
    content = detail ?: "",
    author = nickname ?: "",
    date = createdAt,
    source = source ?: ReviewSource.UNVERIFIED,
    trustMateImage = trustmateBadge,
)
