/*
 * Builds two composable lambdas once at class load and maps a coupon page type to its query
 * string.
 */
package app.coupons;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.renneno.ecommerce.ui.modules.account.composables.AccountCouponsPageType;

import kotlin.NoWhenBranchMatchedException;

import app.ui.compose3.ComposeContentLambda;

public abstract class AccountCouponsComposables {
    public static final int initialCount = 0;
    public static final int initialIndex = 0;

    static {
        // Java allows these static finals to be assigned here even though they are declared below.
        // Each wraps a ComposeContentLambda with a different mode number.
        contentLambda = new ComposableLambdaImpl(
                -1469412856,
                false,
                new ComposeContentLambda(4)
        );
        footerLambda = new ComposableLambdaImpl(
                -1829790518,
                false,
                new ComposeContentLambda(5)
        );
    }

    public static final ComposableLambdaImpl footerLambda;
    public static final ComposableLambdaImpl contentLambda;

    /**
     * Maps by ordinal: the first constant gives "active", the second gives "earnable", and any
     * other constant throws NoWhenBranchMatchedException. A null argument throws
     * NullPointerException at ordinal().
     */
    public static final String toQueryValue(AccountCouponsPageType accountCouponsPageType) {
        int ordinal = accountCouponsPageType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            return "earnable";
        }
        return "active";
    }
}
