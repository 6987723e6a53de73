package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.renneno.ecommerce.ui.modules.product.card.stores.ProductStoresScreenKt;

/** The product's store availability when no store has it (not out of stock), as ComposeLambda's case 2 restarts it. */
public final class EmptyAvailabilityKt {
    private EmptyAvailabilityKt() {}

    public static void EmptyAvailability(int changed, Composer composer) {
        ProductStoresScreenKt.showEmptyAvailability(false, Modifier.Companion, composer, 54);
    }
}
