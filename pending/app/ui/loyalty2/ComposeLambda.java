/*
 * Composable callback that draws one of several rows from a stored resource id and label, chosen
 * by kind. Kinds 0, 2 and any other value forward both to a loyalty history row, a loyalty join
 * step row or an order product price row; kind 1 draws the label as text styled from bodyMedium.
 * The two shorter constructors fix kind at 0 or 1.
 */
package app.ui.loyalty2;

import com.renneno.ecommerce.ui.modules.account.loyalty.join.LoyaltyJoinScreenKt;
import com.renneno.ecommerce.ui.modules.account.orders.products.OrderProductsComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui5.LoyaltyHistoryScreens;

import app.ui.layout.w6_2;

import q7.w0_2;

import r5.Composer;
import r5.i_2;

import theme.AppTextStyles;

import u7.FontWeight;

public final class ComposeLambda implements Function2 {
    public final int kind;
    public final String label;
    public final int resourceId;

    /**
     * extra is accepted but not stored; kind alone picks the branch in invoke.
     */
    public ComposeLambda(int resourceId, int extra, int kind, String label) {
        this.kind = kind;
        this.label = label;
        this.resourceId = resourceId;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // The flags passed on come from the constant 1, not from the incoming value.
                int changed = i_2.A(1);
                LoyaltyHistoryScreens.LoyaltyHistoryRow(this.resourceId, changed, this.label, composer);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                int flags = (Integer) changedObject;
                // The composer call receives the low bit of flags and whether the low two bits
                // differ from 2; e.g. flags 2 gives 0 and false, and a false result skips drawing
                // via R.
                if (composer.O(flags & 1, (flags & 3) != 2)) {
                    String label = this.label;
                    // Both paths call X with distinct numbers and share the p(false) below; a null
                    // label only skips the text call.
                    if (label != null) {
                        composer.X(-1543143445);
                        // Copies bodyMedium with font weight C0, leaving the other style fields at
                        // their defaults.
                        w0_2 style = w0_2.a(AppTextStyles.bodyMedium, 0L, 0L, FontWeight.C0, null, 0L, null, 0, 0L, null, null, 0, 16777211);
                        // The stored resourceId goes in as one positional argument of the text
                        // call, alongside 2 and the style.
                        w6_2.b(label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, this.resourceId, 0,
                                style, composer, 0, 384, 110590);
                    } else {
                        composer.X(-1545881985);
                    }
                    composer.p(false);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int changed = i_2.A(1);
                LoyaltyJoinScreenKt.StepRow(this.resourceId, changed, this.label, composer);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int changed = i_2.A(1);
                OrderProductsComposablesKt.OrderProductPriceRow(this.resourceId, changed, this.label, composer);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * changed is ignored and kind is fixed to 0, so invoke draws a loyalty history row.
     */
    public ComposeLambda(int resourceId, String label, int changed) {
        this.kind = 0;
        this.resourceId = resourceId;
        this.label = label;
    }

    /**
     * kind is fixed to 1, so invoke draws the label as text.
     */
    public ComposeLambda(String label, int resourceId) {
        this.kind = 1;
        this.label = label;
        this.resourceId = resourceId;
    }
}
