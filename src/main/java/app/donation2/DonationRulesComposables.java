/*
 * Holds two zero index constants and one composable lambda that wraps a RulesSheetContent
 * instance, created once at class load.
 */
package app.donation2;

import com.renneno.ecommerce.ui.modules.donation.rules.RulesSheetContent;

public abstract class DonationRulesComposables {

    public static final int defaultTabIndex = 0;

    public static final int defaultPageIndex = 0;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl donationRulesLambda =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(2133188210, false, new RulesSheetContent());

}
