package app.maps.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The names {@code ComposableLambdaBuilder} calls composables by (declared nowhere; it imports these classes under
 * them): each {@code content} is the no-argument composable of that screen's package whose restart its kind is, in
 * compiled form (flags first, as the builder passes them), and {@code progress} its progress indicator.
 */
public final class ComposableLambdaCalls {
    private ComposableLambdaCalls() {}

    public static final class ClaimReasonComposables {
        public static void content(int changed, Composer composer) { com.renneno.ecommerce.ui.modules.account.rma.claim.reason.ClaimReasonScreenKt.ClaimReasonsTitle(composer, changed); }
    }

    public static final class SelectProductsComposables {
        public static void content(int changed, Composer composer) { com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.TelnoBexScreenKt.SectionTitle(composer, changed); }
    }

    public static final class ShippingMethodComposables {
        public static void content(int changed, Composer composer) { com.renneno.ecommerce.ui.modules.account.rma.returns.shippingmethod.ReturnShippingMethodScreenKt.ReturnMethodHeader(composer, changed); }
    }

    public static final class ReturnStoreComposables {
        public static void content(int changed, Composer composer) { com.renneno.ecommerce.ui.modules.account.rma.returns.store.ReturnStoreViewsKt.HeaderInfo(composer, changed); }
    }

    public static final class PrileRaTutorialComposables {
        public static void content(int changed, Composer composer) { com.renneno.ecommerce.ui.modules.account.prilera.tutorial.PrileRaTutorialKt.TutorialHeader(composer, changed); }
    }

    public static final class GiftCardLocatorComposables {
        public static void content(int changed, Composer composer) { com.renneno.ecommerce.ui.modules.giftcardlocator.GiftCardLocatorScreenKt.GiftCardLocatorEmptyState(composer, changed); }
    }

    public static final class ProgressViews {
        public static void progress(int changed, int defaults, Modifier modifier, Composer composer) { ComposableLambdaViewsKt.CircularProgress(modifier, composer, changed, defaults); }
    }
}
