/*
 * Supplies a how-it-works section for the review screen, a choice of camera viewfinder
 * implementation based on known device quirks, and a helper that builds Kotlin reflection type
 * attributes from a TypeUsage. The section stacks a handle bar, a title and a link-enabled
 * description in a white, padded, full-width column. The quirk check queries DeviceQuirks on every
 * call and does not cache the result.
 */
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import links.buildLinkedText
import pl.com.renneno.ecommerce.R
import androidx.camera.view.internal.compat.quirk.DeviceQuirks
import androidx.camera.view.internal.compat.quirk.SurfaceViewStretchedQuirk
import androidx.camera.view.internal.compat.quirk.SurfaceViewNotCroppedByParentQuirk
import theme.AppColors
import theme.AppTextStyles
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import widgets.HandleBar

/**
 * Section that consists of some review how it works stuff
 */
@Composable
fun HowItWorksSection(
    onLinkClick: (String) -> Unit,
) {
    // The 16 dp padding sits inside the white background because padding comes after background in
    // the modifier chain.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.White)
            .padding(16.dp)
    ) {
        // A 64 by 4 dp bar, centred horizontally and filled with the handle colour in a rectangle
        // shape.
        HandleBar(
            Alignment.CenterHorizontally,
            Modifier
                .size(64.dp, 4.dp)
                .background(AppColors.Handle, RectangleShape)
        )

        Spacer(Modifier.height(16.dp))

        // The title reuses the body-large style and only raises the weight to semi-bold.
        Text(
            text = stringResource(R.string.review_how_it_works_title),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.Text,
            style = AppTextStyles.bodyLarge.copy(
                fontWeight = FontWeight.SemiBold
            )
        )

        Spacer(Modifier.height(16.dp))

        // buildLinkedText receives the description string, the caller's onLinkClick callback and
        // an underlined span style in the text colour.
        Text(
            text = buildLinkedText(
                stringResource(R.string.review_how_it_works_description),
                onLinkClick,
                SpanStyle(color = AppColors.Text, textDecoration = TextDecoration.Underline)
            ),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.Text,
            style = AppTextStyles.bodyMedium
        )
    }
}

// Devices with a known quirk fall back to the embedded implementation.
fun implementationMode(): ImplementationMode {
    // The stretched-surface quirk is checked first and the uncropped-surface quirk second; either
    // one gives EMBEDDED, and only a device with neither gets EXTERNAL.
    return if (DeviceQuirks.get(SurfaceViewStretchedQuirk::class.java) != null) {
        ImplementationMode.EMBEDDED
    } else if (DeviceQuirks.get(SurfaceViewNotCroppedByParentQuirk::class.java) != null) {
        ImplementationMode.EMBEDDED
    } else {
        ImplementationMode.EXTERNAL
    }
}

/**
 * Flexibility is always INFLEXIBLE. A given type parameter is wrapped in a one-element set, a null
 * one stays null, and the last constructor argument is always null.
 */
fun TypeUsage.toAttributes(
    isRaw: Boolean = false,
    isAnnotationParameter: Boolean = false,
    typeParameter: TypeParameterDescriptor? = null,
): JavaTypeAttributes =
    JavaTypeAttributes(this, JavaTypeFlexibility.INFLEXIBLE, isRaw, isAnnotationParameter, typeParameter?.let { setOf(it) }, null)
