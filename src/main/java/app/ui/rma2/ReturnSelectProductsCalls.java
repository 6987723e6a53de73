package app.ui.rma2;

import androidx.compose.runtime.Composer;

import com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.ReturnSelectProductsScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.ReturnSelectProductsViewModel;

/** The product selection's screen as compiled code calls it, with its composer (Kotlin can't pass one). */
public final class ReturnSelectProductsCalls {
    private ReturnSelectProductsCalls() {}

    public static void ReturnSelectProductsScreen(ReturnSelectProductsViewModel viewModel, Composer composer, int changed) {
        ReturnSelectProductsScreenKt.ReturnSelectProductsScreen(viewModel, composer, changed);
    }
}
