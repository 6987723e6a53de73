/*
 * Maps API models to UI models. A config button becomes a colored UI model, or null when it has no
 * usable text. A store becomes a UI model with non-null text fields.
 */
package app.util

import androidx.compose.ui.graphics.Color
import com.renneno.ecommerce.data.api.models.AppConfigButton
import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel
import account.nav.ConfigButtonUiModel
import theme.AppColors
import util.ColorParser

fun AppConfigButton.toButtonModel(): ConfigButtonUiModel? {
    val text = this.text
    val description = this.description
    val bg = this.backgroundColor

    // A button without both a text and a description is dropped rather than shown half empty.
    if (text.isNullOrBlank() || description.isNullOrBlank()) return null

    // A null field or a null parse result moves to the next choice: gradientColor1, then the
    // background color, then Swatch4.
    val gradientStart: Color = gradientColor1?.let { ColorParser.parse(it) }
        ?: bg?.let { ColorParser.parse(it) }
        ?: AppColors.Swatch4

    // With no second color, the gradient uses the start color twice, which gives a solid fill.
    val gradientEnd: Color = gradientColor2?.let { ColorParser.parse(it) }
        ?: gradientStart

    val textColorRes: Color = textColor?.let { ColorParser.parse(it) }
        ?: AppColors.White

    val descriptionColorRes: Color = descriptionColor?.let { ColorParser.parse(it) }
        ?: AppColors.White

    val gradientColor = listOf(gradientStart, gradientEnd)

    // When the background color is missing, it falls back to Black, not to the Swatch4 used for
    // the gradient.
    val backgroundColor = bg?.let { ColorParser.parse(it) }
        ?: AppColors.Black

    return ConfigButtonUiModel(
        text = text,
        textColor = textColorRes,
        link = queryLink,
        description = description,
        descriptionColor = descriptionColorRes,
        gradientColor = gradientColor,
        backgroundColor = backgroundColor,
    )
}

fun RenneNoStore.toStoreUiModel(): RennenoStoreUiModel {
    // The ids pass through unchanged, while a null city, name or street is replaced so that the UI
    // model always gets non-null text.
    return RennenoStoreUiModel(
        id = this.id,
        wmsId = this.wmsId,
        city = this.city.orEmpty(),
        name = this.name.orEmpty(),
        street = this.street.orEmpty(),
    )
}
