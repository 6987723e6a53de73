/*
 * Adapts one of six composable calls to Function2. The kind chosen at construction picks which
 * function invoke forwards to. Each target receives the same stored flag and callback, plus the
 * composer passed as invoke's first argument. The second invoke argument is not read, and every
 * branch returns Unit.INSTANCE.
 */
package app.agreement;

import app.coupon.CouponTypeMapper;
import app.util.ScreenUtils;

import com.renneno.ecommerce.ui.modules.account.settings.agreementsettings.AgreementSettingsContentKt;
import com.renneno.ecommerce.ui.modules.account.settings.debug.DebugScreenKt;
import com.renneno.ecommerce.ui.modules.account.prilera.game.PrileRaGameScreenKt;
import com.renneno.ecommerce.ui.modules.pushagreement.PushAgreementDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import r5.n_2;

public final class ScreenLambda
        implements Function2 {
    /**
     * Selects the invoke branch: 0 to 4 each pick a specific screen function, and any other value,
     * such as 5 or -1, falls to the default coupon renderer.
     */
    public final int kind;
    public final boolean flag;
    public final Function1 callback;

    public ScreenLambda(boolean flag, Function1 callback, int changed, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        n_2 composer = (n_2)object;
        switch (this.kind) {
            case 0: {
                // The changed value comes from r5.i_2.A applied to the constant 1 rather than from
                // invoke's second argument; every branch repeats this.
                int changed = r5.i_2.A(1);
                AgreementSettingsContentKt.SelectAllRow(this.flag, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = r5.i_2.A(1);
                ScreenUtils.show(this.flag, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = r5.i_2.A(1);
                DebugScreenKt.DebugContent(this.flag, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                int changed = r5.i_2.A(1);
                PushAgreementDialogKt.PushAgreementDialog(this.flag, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                int changed = r5.i_2.A(1);
                PrileRaGameScreenKt.GameWebView(this.flag, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = r5.i_2.A(1);
                CouponTypeMapper.render(this.flag, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
