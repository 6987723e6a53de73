@file:JvmName("ProductComposablesKt")
@file:JvmMultifileClass

package app.ui.model

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.com.renneno.ecommerce.R

/**
 * The outlined 36-high button's label (declared nowhere; written from `app/deliverypoints/MapScreenLambda`): "More".
 * Part of the multifile `ProductComposablesKt`, as the pending `ProductComposablesKt.kt` will be once it has the
 * same two file annotations.
 */
val contentLambda: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.general_more)) }
