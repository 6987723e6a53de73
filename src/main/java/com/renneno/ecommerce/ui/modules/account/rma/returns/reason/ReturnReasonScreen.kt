/*
 * Draws the return-reason screen with Jetpack Compose. ReturnReasonScreen collects the view
 * model's state flow and passes the current ReturnReasonState and the view model's onEvent to
 * Content. Content holds no state of its own and builds a scaffold. Its top bar is a full-width
 * button that sends BackEvent when tapped. Below the bar come a section title and, only when the
 * state holds a product, a card for that product showing its image, name, SKU and quantity content
 * side by side.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.reason

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose4.ElevatedButton
import com.renneno.ecommerce.ui.modules.account.rma.RmaOrderProduct
import image.ProductImage
import pl.com.renneno.ecommerce.R
import returnreason.BackEvent
import app.rma2.ProductQuantityContent
import app.rma2.ReturnReasonEvent
import app.rma2.ReturnReasonState
import app.rma2.RmaReturnViewModel
import theme.AppColors
import theme.AppTextStyles

@Composable
fun ReturnReasonTopBar(
    onBack: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth(1f).background(
            color = AppColors.White,
            shape = RectangleShape
        ).padding(
            horizontal = 16.dp,
            vertical = 24.dp
        )
    ) {
        // The title button also acts as the back control: tapping it reports back navigation
        // rather than submitting anything, and the title string is uppercased only at display
        // time.
        ElevatedButton(
            text = stringResource(R.string.returns_reason_title).uppercase(),
            onClick = onBack,
            modifier = Modifier.fillMaxWidth(1f)
        )
    }
}

@Composable
fun ReturnReasonsSectionTitle() {
    Text(
        text = stringResource(R.string.returns_reasons_section_title),
        modifier = Modifier.padding(16.dp),
        style = AppTextStyles.bodyLarge.copy(fontWeight = FontWeight.Bold)
    )
}

@Composable
fun ReturnProductItem(
    product: RmaOrderProduct,
) {
    Column(
        modifier = Modifier.fillMaxWidth(1F)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(1f).background(
                color = AppColors.White,
                shape = RectangleShape
            ).padding(16.dp)
        ) {
            // The image gets a fixed 104 by 144 dp box and no content description.
            ProductImage(
                url = product.imageUrl,
                contentDescription = null,
                modifier = Modifier.size(width = 104.dp, height = 144.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            // A weight of 1 gives the text column all the width left after the 104 dp image and
            // the 4 dp spacer.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // Long names are cut to two lines and end in an ellipsis, so a long name cannot
                // make the row grow without limit.
                Text(
                    text = product.name,
                    color = AppColors.Black,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = product.sku,
                    style = AppTextStyles.labelLarge,
                    color = AppColors.Swatch15,
                )
                Spacer(modifier = Modifier.height(4.dp))
                // FlowRow lets the quantity content wrap onto further lines when it is wider than
                // the text column.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(1f)
                ) {
                    ProductQuantityContent(product)
                }
            }
        }
        // Leaves an 8 dp gap under each card, separating it from whatever follows in the column.
        Spacer(modifier = Modifier.height(8.dp))
    }
}


@Composable
fun ReturnReasonScreen(viewModel: RmaReturnViewModel) {
    // Collection pauses while the lifecycle is below started, and each new state emitted by the
    // flow recomposes Content.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    Content(state, viewModel::onEvent)
}

@Composable
fun Content(
    state: ReturnReasonState,
    onEvent: (ReturnReasonEvent) -> Unit
) {
    Scaffold(
        topBar = {
            ReturnReasonTopBar(onBack = { onEvent(BackEvent) })
        },
        containerColor = AppColors.Swatch3
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            ReturnReasonsSectionTitle()
            // When the product is null, only the section title is shown, with no placeholder in
            // its place.
            state.product?.let { product ->
                ReturnProductItem(product)
            }
        }
    }
}
