/*
 * Shows a centered registration info message, parsed from an HTML string resource, inside a
 * rounded, tinted box. Also reads a Bundle entry with a fallback value.
 */
package app.ui5

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text as TextLabel
import androidx.compose.foundation.background as withBackground
import kotlin.String as ExtraKey
import android.os.Bundle as ExtraValues
import androidx.compose.ui.res.stringResource as localizedString
import androidx.compose.foundation.layout.fillMaxWidth as fillWidth
import androidx.compose.ui.Modifier as UiModifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.com.renneno.ecommerce.R
import androidx.compose.foundation.shape.RoundedCornerShape as roundedCorners
import theme.AppColors
import theme.AppTextStyles
import java.io.Serializable

@Composable
public fun RegistrationAfterOrderInfo() {
    // HTML markup in the resource becomes spans in the AnnotatedString instead of showing up as
    // literal tags.
    val infoText =
        AnnotatedString.fromHtml(localizedString(R.string.registration_after_order_info_gms), null, null)

    // Modifier order matters: the first padding insets the box from the screen edges, and the
    // padding after the background spaces the text inside the box.
    TextLabel(
        text = infoText,
        modifier = UiModifier
            .fillWidth(1f)
            .padding(
                horizontal = 16.dp
            )
            .withBackground(
                color = AppColors.infoBackground,
                shape = roundedCorners(8)
            )
            .padding(16.dp),
        color = AppColors.text,
        textAlign = TextAlign.Center,
        style = AppTextStyles.body
    )
}

public fun ExtraValues.getExtraOrDefault(
    key: ExtraKey,
    defaultValue: Serializable
): Any {
    // The default is used only when the key is missing or maps to null. A stored value of any type
    // is returned unchanged.
    return get(key)
        ?: defaultValue
}
