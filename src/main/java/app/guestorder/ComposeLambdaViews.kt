package app.guestorder

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.com.renneno.ecommerce.R

/* What `ComposeLambdaCalls` can't reach from Java: Compose's dp-valued calls and the written button labels. */

/** Padding in dp (R8's `t4.PaddingValues2`, constructed from Java with four floats). */
class PaddingValues2(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

fun sizeDp(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** Material's button colours from packed colours; 0 leaves a slot to the theme. */
@Composable
fun buttonColors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): ButtonColors =
    ButtonDefaults.buttonColors(packed(containerColor), packed(contentColor), packed(disabledContainerColor), packed(disabledContentColor))

private fun packed(value: Long) = if (value == 0L) Color.Unspecified else Color(value.toULong())

val loyaltyInfoButtonLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.loyalty_program_info_register).uppercase()) }

val okButtonLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.general_ok).uppercase()) }
