package app.ui3;

import app.compose.callbacks.StringArgThunk;
import app.ui.compose4.AppTextFieldKt;
import app.navigation.ScreenEventInvoker;
import app.theme.AppTypography;

import com.renneno.ecommerce.ui.modules.product.card.returninfo.ShippingPricingFooterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.layout.w6_2;

import q7.w0_2;

import t4.w1_2;

/**
 * Composable content picked by caseIndex: a footer, text fields, or a clickable text line.
 */
public final class PopupContent implements Function2 {
    public final int caseIndex;
    public final String text;
    public final Function1 onClick;

    // Always builds the return-info content; the index argument is ignored.
    public PopupContent(String text, Function1 onClick, int unusedIndex) {
        this.caseIndex = 3;
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.caseIndex) {
            default: {
                r5.n_2 composer = (r5.n_2) composerObject;
                int changed = (Integer) changedObject;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    // The copy changes only the fields picked by the mask 16777211; every other
                    // field keeps the body style.
                    w0_2 style = w0_2.a(AppTypography.body, 0L, 0L, u7.p_2.B0, null, 0L, null, 0, 0L, null, null, 0, 16777211);
                    g6.o_2 modifier = w1_2.d(g6.l_2.b, 1.0F);
                    Function1 onClick = this.onClick;
                    boolean onClickChanged = composer.f(onClick);
                    String text = this.text;
                    // The bitwise | is used so that both change checks run and record their slots,
                    // even when the first one is already true.
                    boolean invalid = onClickChanged | composer.f(text);
                    Object action = composer.L();
                    // The click action is rebuilt only when the callback or the text changes, or
                    // when no action is stored yet.
                    if (invalid || action == r5.k_2.a) {
                        action = new StringArgThunk(onClick, text, 5);
                        composer.i0(action);
                    }
                    // The text gets padding of 24 horizontally and 16 vertically; the whole row is
                    // the click target.
                    w6_2.b(text, t4.c_2.B(n4.g_2.l(15, modifier, null, (Function0) action, false), 24, 16), 0L, null, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131068);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                r5.n_2 composer = (r5.n_2) composerObject;
                // Case 3 ignores the changed argument and always passes the forced value 1, so the
                // footer always recomposes fully.
                int flags = r5.i_2.A(1);
                ShippingPricingFooterKt.ShippingPricingFooter(this.text, this.onClick, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                r5.n_2 composer = (r5.n_2) composerObject;
                int changed = (Integer) changedObject;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    Function1 onClick = this.onClick;
                    boolean onClickChanged = composer.f(onClick);
                    Object action = composer.L();
                    if (onClickChanged || action == r5.k_2.a) {
                        action = new ScreenEventInvoker(27, onClick);
                        composer.i0(action);
                    }
                    AppTextFieldKt.AppTextField((Function0) action, this.text, null, 0, false, null, null, null, composer, 0, 252);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                r5.n_2 composer = (r5.n_2) composerObject;
                int changed = (Integer) changedObject;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    Function1 onClick = this.onClick;
                    boolean onClickChanged = composer.f(onClick);
                    Object action = composer.L();
                    if (onClickChanged || action == r5.k_2.a) {
                        action = new ScreenEventInvoker(24, onClick);
                        composer.i0(action);
                    }
                    AppTextFieldKt.AppTextField((Function0) action, this.text, null, 0, false, null, null, null, composer, 0, 252);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            // Case 0 falls through to the shared block below, which uses OptionSelectedAction in
            // place of ScreenEventInvoker.
            case 0:
        }
        r5.n_2 composer = (r5.n_2) composerObject;
        int changed = (Integer) changedObject;
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            Function1 onClick = this.onClick;
            boolean onClickChanged = composer.f(onClick);
            Object action = composer.L();
            if (onClickChanged || action == r5.k_2.a) {
                action = new military.OptionSelectedAction(12, onClick);
                composer.i0(action);
            }
            AppTextFieldKt.AppTextField((Function0) action, this.text, null, 0, false, null, null, null, composer, 0, 252);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }

    /**
     * Keeps the given caseIndex; the only difference from the first constructor is the argument
     * order.
     */
    public PopupContent(Function1 onClick, String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onClick = onClick;
        this.text = text;
    }
}
