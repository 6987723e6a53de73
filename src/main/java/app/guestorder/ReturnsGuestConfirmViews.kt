@file:JvmName("ReturnsGuestConfirmViews")

package app.guestorder

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import components.AppButton
import pl.com.renneno.ecommerce.R

// The compiled guest confirmation's (ReturnsGuestConfirmLambda) app and library calls under Java-callable names, which
// ReturnsGuestConfirmCalls hands the composer: no value-class parameters.

/** Fixed padding of start, top, end and bottom dp. */
fun FixedPadding(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** [style] in [fontWeight]. */
fun boldStyle(style: TextStyle, fontWeight: FontWeight?): TextStyle = style.copy(fontWeight = fontWeight ?: style.fontWeight)

@Composable
fun GuestConfirmSpacer(modifier: Modifier) = Spacer(modifier)

/** A text button of [text] in [style], its content padded by [padding]. */
@Composable
fun GuestConfirmTextButton(text: String, onClick: () -> Unit, modifier: Modifier, padding: PaddingValues, style: TextStyle) =
    TextButton(onClick, modifier, contentPadding = padding) { Text(text, style = style) }

@Composable
fun GuestConfirmProgress() = ProgressOverlay()

/** The remembered draw block of kind 1: paints the content's [color] (packed) behind it. */
class TintDrawer(private val color: Long, private val onResend: () -> Unit, private val showBanner: Boolean) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = scope.drawRect(Color(color.toULong()))
}

/** Kind 2's grid item: while [visible], the guest confirmation's button (its title, as the guest dispatcher's kind 0 has it). */
@Composable
fun GuestConfirmItem(onClick: () -> Unit, visible: Boolean) {
    if (visible) AppButton(stringResource(R.string.returns_guest_confirm_title), onClick, Modifier.fillMaxWidth())
}

/** Kind 3's top bar action: an icon button. */
@Composable
fun GuestConfirmAction(onClick: () -> Unit, modifier: Modifier) =
    IconButton(onClick, modifier) { Icon(painterResource(R.drawable.ic_close), stringResource(R.string.general_back)) }
