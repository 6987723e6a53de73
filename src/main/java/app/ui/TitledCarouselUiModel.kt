/*
 * Carries what a titled carousel shows: an optional title and gradient colors, a text color,
 * optional button text with its kind, and the elements.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import com.renneno.ecommerce.data.api.enums.ContainerButtonKind
import com.renneno.ecommerce.data.api.models.PageElement

data class TitledCarouselUiModel(
    val title: String?,
    val textColor: Color,
    val gradientFirstColor: Int?,
    val gradientSecondColor: Int?,
    val buttonText: String?,
    val buttonKind: ContainerButtonKind,
    val elements: List<PageElement>,
)
