/*
 * Immutable display model for one review; date and trustMateImage may be null, and every other
 * field is always set.
 */
package app.reviews

import com.renneno.ecommerce.data.api.models.ReviewSource
import java.time.LocalDateTime

data class ReviewUiModel(
    val id: Int,
    val rate: Int,
    val content: String,
    val author: String,
    val date: LocalDateTime?,
    val source: ReviewSource,
    val trustMateImage: String?,
)
