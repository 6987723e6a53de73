/*
 * Draws the return shipping method screen from one UI state and sends every user action to a
 * single onSelect callback. Content places a scrolling header and method section above a Next
 * button. That button is enabled only once a method is chosen, and a progress overlay covers
 * everything while loading. MethodList shows either every method unselected or just the chosen one
 * with a link to change it. Crossfade animates the switch whenever selectedShippingMethod changes.
 */
package returns.shipping.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.util.StringResources
import com.renneno.ecommerce.ui.modules.account.rma.returns.shipping.ui.NextClicked
import com.renneno.ecommerce.ui.modules.account.rma.returns.shipping.ui.ReturnShippingMethodEvent
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingmethod.NextButton
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingmethod.ReturnMethodHeader
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingmethod.ShippingMethodItem
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTypography

class ReturnShippingMethodLambda(
    private val state: ReturnShippingMethodUiState,
    private val onSelect: (ReturnShippingMethodEvent) -> Unit
) {
    @Composable
    fun Content(innerPadding: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding), contentAlignment = Alignment.Center) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // weight(1f) gives this section all the height the Next button leaves, so the list
                // scrolls while the button stays at the bottom.
                Column(modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState())) {
                    ReturnMethodHeader()
                    // Switches between the full list and the chosen method
                    Crossfade(targetState = state.selectedShippingMethod) { method ->
                        MethodList(method)
                    }
                }
                NextButton(
                    enabled = state.selectedShippingMethod != null,
                    onClick = { onSelect(NextClicked) }
                )
            }
            // The overlay is drawn after the Column inside the Box, so it sits on top of the
            // content.
            if (state.isLoading) {
                ProgressOverlay()
            }
        }
    }

    @Composable
    private fun MethodList(method: ReturnShippingMethodUiModel?) {
        // Null means nothing is chosen yet. Every method is listed unselected with 8 dp below each
        // item, and a tap on an item sends ShippingMethodClicked with that item.
        if (method == null) {
            Column {
                state.shippingMethods.forEach { method ->
                    ShippingMethodItem(item = method, selected = false, onClick = { onSelect(ShippingMethodClicked(method)) })
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        } else {
            Column {
                // The chosen item is shown selected, and tapping it again sends
                // ShippingMethodClicked for it once more.
                ShippingMethodItem(item = method, selected = true, onClick = { onSelect(ShippingMethodClicked(method)) })
                Spacer(modifier = Modifier.height(8.dp))
                // Underlined clickable text that sends ChangeMethodClicked. The padding enlarges
                // its tap area beyond the glyphs.
                Text(
                    text = StringResources.get(R.string.returns_method_header_title),
                    modifier = Modifier
                        .clickable(onClick = { onSelect(ChangeMethodClicked) })
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    color = AppColors.TextBlue,
                    textDecoration = TextDecoration.Underline,
                    style = AppTypography.body
                )
            }
        }
    }
}
