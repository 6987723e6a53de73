/*
 * Wraps one string and a variant number in a Function2 so the Compose runtime can call a
 * composable with that string. invoke casts its first argument to Composer and switches on the
 * variant. Most cases delegate to a named composable with a changed mask built from 1, while cases
 * 4, 5, 7, 8, 10, 11 and 15 render inline. Those inline cases test the incoming changed int with
 * shouldExecute and either draw or call skipToGroupEnd. Case 10 nests a second instance with
 * variant 11 over the same string.
 */
package app.orderpayment.compose;

import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoComposables;
import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoComposablesKt;
import com.renneno.ecommerce.ui.modules.account.loyalty.welcome.LoyaltyWelcomeDialogKt;
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.AmbassadorDetailsScreenKtKt;
import com.renneno.ecommerce.ui.modules.account.profile.address.AddressScreenKtKt;
import com.renneno.ecommerce.ui.modules.account.rma.history.products.RmaHistoryProductsKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.ReturnStoreSearchScreenKt;
import com.renneno.ecommerce.ui.modules.product.card.gallery.ProductCardGalleryScreenKtKt;
import com.renneno.ecommerce.ui.modules.product.card.returninfo.ProductReturnInfoKtKt;
import com.renneno.ecommerce.ui.modules.product.card.reviews.ProductReviewsComposablesKt;

import theme.AppColors;
import theme.AppScaffold;
import theme.AppTextStyles;

import app.compose.lambdas.AccountComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;
import app.compose.ComposeCompiled;
import app.compose.ComposeUnits;

import app.screen.OrderDetailsComposableKt;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.util.DeliveryPointUiKt;
import app.util.WebViewScreen;
import app.util.FeatureWebViewScreen;

import androidx.compose.ui.text.font.FontWeight;


/**
 * Composable lambda over a single string; {@link #variant} selects which composable is invoked with it.
 */
public final class DispatchLambda implements Function2 {
    /**
     * Values 0 to 20 select a named branch, and any other value reaches the default branch, which
     * renders a review text block.
     */
    public final int variant;
    /**
     * The only captured argument; every branch passes it to its target as that call's single
     * string argument.
     */
    public final String text;

    /**
     * The second argument becomes the variant directly.
     */
    public DispatchLambda(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    /**
     * Every branch unboxes obj2, so a value that is not a Number throws before anything is drawn.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The delegating branches do not forward the caller's changed bits; they pass
                // updateChangedFlags(1) instead.
                PaymentComposablesKtKt.showCheckItem(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                RmaHistoryProductsKt.ItemName(this.text, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                LoyaltyInfoComposablesKt.SectionHeader(this.text, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                LoyaltyInfoComposables.CheckItem(this.text, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                String text = this.text;
                // The first argument is true unless the two low bits of the changed int equal 2,
                // and bit 0 goes in as the second argument. For example, an intValue of 2 gives
                // false and lets the composer skip, while 0, 1 or 3 run the body.
                if (composer5.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The text style is read from the local text style through the composer, so it
                    // follows the surrounding theme. The other slots get null or zero values.
                    ComposeCompiled.Text(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, composer5.consume(TextKt.getLocalTextStyle()), composer5, 0, 0, 131070);
                } else {
                    // Skipping still has to close the current group so the composer stays aligned
                    // with the previous composition.
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                String text2 = this.text;
                if (composer6.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // The style is the body-medium style copied with normal font weight, and the
                    // colour is black.
                    ComposeCompiled.Text(text2, null, AppColors.black(), null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, ComposeUnits.copyFontWeight(AppTextStyles.INSTANCE.getBodyMedium(), FontWeight.Companion.getNormal()), composer6, 384, 24960, 110586);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                AddressScreenKtKt.CheckedLabel(this.text, composer7, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                String text3 = this.text;
                if (composer8.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // White text in the title-medium style.
                    ComposeCompiled.Text(text3, null, AppColors.white(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, AppTextStyles.INSTANCE.getTitleMedium(), composer8, 384, 0, 131066);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                String text4 = this.text;
                if (composer9.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    // Same call as case 7.
                    ComposeCompiled.Text(text4, null, AppColors.white(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, AppTextStyles.INSTANCE.getTitleMedium(), composer9, 384, 0, 131066);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Number) obj2).intValue();
                LoyaltyWelcomeDialogKt.BenefitItem(this.text, composer10, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                String title = this.text;
                if (composer11.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    // The scaffold content is a remembered lambda that re-enters this class with
                    // variant 11 and the same string, so case 11 draws the title inside the
                    // scaffold.
                    AppScaffold.Scaffold(ComposeCompiled.rememberLambda(793010100, new DispatchLambda(title, 11), composer11), composer11, 6);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                String title2 = this.text;
                if (composer12.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    // Passes null for the section title's second parameter.
                    AccountComponentsKt.SectionTitle(title2, null, composer12, 0, 2);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Number) obj2).intValue();
                DeliveryPointUiKt.DeliveryPointMapView(this.text, composer13, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Number) obj2).intValue();
                WebViewScreen.WebViewScreen(this.text, composer14, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Number) obj2).intValue();
                FeatureWebViewScreen.FeatureWebViewScreen(this.text, composer15, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                String text5 = this.text;
                if (composer16.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    // Gray text in the label-large style.
                    ComposeCompiled.Text(text5, null, AppColors.gray595959(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, AppTextStyles.INSTANCE.getLabelLarge(), composer16, 384, 0, 131066);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Number) obj2).intValue();
                OrderDetailsComposableKt.OrderNumberSection(this.text, composer17, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                ((Number) obj2).intValue();
                ProductCardGalleryScreenKtKt.ZoomableImage(this.text, composer18, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                ((Number) obj2).intValue();
                AmbassadorDetailsScreenKtKt.InfoText(this.text, composer19, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                ((Number) obj2).intValue();
                ProductReturnInfoKtKt.ReturnsInfoTopText(this.text, composer20, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                ((Number) obj2).intValue();
                ReturnStoreSearchScreenKt.SectionTitle(this.text, composer21, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Reached by every variant outside 0 to 20.
            default:
                Composer composer22 = (Composer) obj;
                ((Number) obj2).intValue();
                ProductReviewsComposablesKt.ReviewTextBlock(this.text, composer22, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Only the third argument sets the variant.
     */
    public DispatchLambda(String str, int i, int i2) {
        this.variant = i2;
        this.text = str;
    }
}
