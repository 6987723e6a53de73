package app.ui5

import androidx.compose.runtime.Composable
import components.TextLabel
import drawing.withBackground
import extras.ExtraKey
import extras.ExtraValues
import helpers.localizedString
import layout.fillWidth
import layout.padAll
import layout.padSymmetric
import modifier.UiModifier
import pl.com.renneno.ecommerce.R
import richtext.parseHtml
import shape.roundedCorners
import textlayout.TextAlignment
import theme.AppColors
import theme.AppTextStyles
import java.io.Serializable

@Composable
public fun RegistrationAfterOrderInfo() {
    // Both optional parsing arguments are left null.
    val infoText =
        parseHtml(localizedString(R.string.registration_after_order_info_gms), null, null)

    // The horizontal padding sits outside the background and padAll inside it, so the modifier
    // order matters.
    TextLabel(
        text = infoText,
        modifier = UiModifier
            .fillWidth(1f)
            .padSymmetric(
                horizontal = 16f
            )
            .withBackground(
                color = AppColors.infoBackground,
                shape = roundedCorners(8)
            )
            .padAll(16f),
        color = AppColors.text,
        textAlign = TextAlignment(3),
        style = AppTextStyles.body
    )
}

public fun ExtraValues.getExtraOrDefault(
    key: ExtraKey,
    defaultValue: Serializable
): Any {
    // The default is returned only when get yields null and is never stored.
    return get(key)
        ?: defaultValue
}
