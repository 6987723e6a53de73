package app.util

import androidx.camera.viewfinder.core.ImplementationMode
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import links.buildLinkedText
import pl.com.renneno.ecommerce.R
import quirks.DeviceQuirks
import quirks.EmbeddedModeQuirk
import quirks.ExternalModeQuirk
import theme.AppColors
import theme.AppTextStyles
import typeattributes.TypeAttributes
import typeparameters.TypeParameter
import widgets.HandleBar

/**
 * Section that consists of some review how it works stuff
 */
@Composable
fun HowItWorksSection(
    onLinkClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.White)
            .padding(16.dp)
    ) {
        HandleBar(
            g6.c_2.F0,
            Modifier
                .size(64.dp, 4.dp)
                .background(AppColors.Handle, b5.e_2.a)
        )

        Spacer(Modifier.height(16.dp))

        // The title reuses the body style and only overrides its font weight.
        Text(
            text = stringResource(R.string.review_how_it_works_title),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.Text,
            style = AppTextStyles.bodyLarge.copy(
                fontWeight = u7.p_2.C0
            )
        )

        Spacer(Modifier.height(16.dp))

        Text(
            text = buildLinkedText(
                stringResource(R.string.review_how_it_works_description),
                onLinkClick,
                SpanStyle(color = AppColors.Text, textDecoration = b8.k_2.c)
            ),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.Text,
            style = AppTextStyles.bodyMedium
        )
    }
}

// Devices with a known quirk fall back to the embedded implementation.
fun implementationMode(): ImplementationMode {
    // Devices with either quirk get EMBEDDED. Only devices with neither quirk get EXTERNAL.
    return if (DeviceQuirks.quirks.any { it is EmbeddedModeQuirk }) {
        ImplementationMode.EMBEDDED
    } else if (DeviceQuirks.quirks.any { it is ExternalModeQuirk }) {
        ImplementationMode.EMBEDDED
    } else {
        ImplementationMode.EXTERNAL
    }
}

fun TypeUsage.toAttributes(
    isRaw: Boolean = false,
    isAnnotationParameter: Boolean = false,
    typeParameter: TypeParameter? = null,
): TypeAttributes =
    TypeAttributes(this, isAnnotationParameter, isRaw, typeParameter?.let { setOf(it) })
