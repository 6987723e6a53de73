/*
 * Shows a pick list of quantities for one product of a claim. It reads the product list from the
 * view model's selectedSku flow and finds the line by SKU. It draws one row for each count the
 * customer may return, highlights the current choice, and reports a tap to the view model as
 * QuantityClicked.
 */
package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.TelnoBexViewModel
import pl.com.renneno.ecommerce.R
import telnobex.QuantityClicked
import theme.AppColors
import theme.AppTextStyles

/** The claim's quantity dialog: one row per unit count of the product's line (1 up to the ordered quantity); a tap sends QuantityClicked. */
@Composable
fun ClaimQuantityScreen(viewModel: TelnoBexViewModel, productSku: String) {
    val state by viewModel.selectedSku.collectAsStateWithLifecycle()
    // If no product has this SKU, the function returns before drawing anything, so the dialog
    // stays empty.
    val product = state.products.find { it.rmaOrderProduct.sku == productSku } ?: return
    Column(Modifier.fillMaxWidth().background(AppColors.background).padding(16.dp)) {
        Text(stringResource(R.string.claim_quantity_title), color = AppColors.textPrimary, style = AppTextStyles.title16)
        Text(product.rmaOrderProduct.name, color = AppColors.textPrimary, style = AppTextStyles.body14)
        // Runs from 1 up to the ordered quantity, so a quantity of 3 gives rows 1, 2 and 3; a
        // quantity of 0 or less gives an empty range and only the title and name show.
        for (quantity in 1..product.rmaOrderProduct.quantity) {
            // Clickable comes before the inner 16 dp padding, so the whole padded row is the tap
            // target; the highlight follows selectedQuantity once the view model updates the
            // state.
            Row(
                Modifier.fillMaxWidth().padding(top = 8.dp)
                    .background(if (quantity == product.selectedQuantity) AppColors.infoBackground else AppColors.surface)
                    .clickable { viewModel.onEvent(QuantityClicked(productSku, quantity)) }.padding(16.dp),
            ) {
                Text(quantity.toString(), color = AppColors.textPrimary, style = AppTextStyles.body14)
            }
        }
    }
}
