/*
 * Lists the cart's payment methods in a sheet, collecting the view model's state with lifecycle
 * awareness. A tap sends SetPaymentMethod to the view model and then closes the sheet through
 * onSelected.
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
import app.cart2.SetPaymentMethod
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewViewModel
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

/** The payment sheet of the checkout: the cart's payment methods; a tap sets one (SetPaymentMethod) and closes the sheet. */
@Composable
fun PaymentOverview(viewModel: CartOverviewViewModel, onSelected: () -> Unit) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    Column(Modifier.fillMaxWidth().background(AppColors.background).padding(16.dp)) {
        Text(stringResource(R.string.cart_overview_payment_header), color = AppColors.textPrimary, style = AppTextStyles.title16)
        for (payment in state.paymentMethods) {
            // Methods are matched by code, not by object, so a null selection highlights no row,
            // and two methods with the same code would both show as selected.
            val isSelected = payment.method.code == state.selectedPaymentMethod?.method?.code
            Row(
                Modifier.fillMaxWidth().padding(top = 8.dp).background(if (isSelected) AppColors.infoBackground else AppColors.surface)
                    .clickable { viewModel.onEvent(SetPaymentMethod(payment.method)); onSelected() }.padding(16.dp),
            ) {
                // A method with a null title shows an empty row that can still be tapped.
                Text(payment.method.title.orEmpty(), color = AppColors.textPrimary, style = AppTextStyles.body14)
            }
        }
    }
}
