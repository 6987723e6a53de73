/*
 * Adapts one of four composables to a Function2 taking a Composer and an Integer, choosing the
 * target by kind and passing the stored title, content callback and flags. The first constructor
 * always sets kind 1 and ignores its last argument; the second takes kind from its last argument.
 */
package app.loyalty.qr;

import app.callbacks.ProductComponents;

import app.coupon.CouponApplyErrorContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.navigation2.GenericErrorButton;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import qrcode.QrCodeKt;

public final class ComposeScreenFunction implements Function2 {
    public final int kind;
    public final String title;
    public final int flags;
    public final Function0 content;

    public ComposeScreenFunction(String str, int i, Function0 function0, int i2) {
        this.kind = 1;
        this.title = str;
        this.flags = i;
        this.content = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Example: new ComposeScreenFunction("x", f, 4, 2) selects case 2 and passes
        // updateChangedFlags(4 | 1), i.e. of 5, to ShowCouponApplyError; any kind outside 0 to 2
        // reaches GenericErrorButton.
        switch (i) {
            case 0:
                QrCodeKt.QrCode(this.title, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                // Unlike the other cases, flags is passed to IconTextRow as a plain argument and
                // the change value is built from 1 alone.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 function0 = this.content;
                ProductComponents.IconTextRow(this.title, this.flags, function0, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                CouponApplyErrorContentKt.ShowCouponApplyError(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.title, this.content, composer);
                return Unit.INSTANCE;
            default:
                GenericErrorButton.show(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.title, this.content, composer);
                return Unit.INSTANCE;
        }
    }

    public ComposeScreenFunction(String str, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.title = str;
        this.content = function0;
        this.flags = i;
    }
}
