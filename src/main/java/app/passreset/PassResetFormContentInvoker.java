/*
 * Stores all thirteen arguments of the password reset form content composable and, when invoked
 * with a Composer, calls PassResetFormContent again with the same values.
 */
package app.passreset;

import com.renneno.ecommerce.ui.modules.passresetform.PassResetFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.compose.ComposeCompiled;

public final class PassResetFormContentInvoker implements Function2 {
    /**
     * Each text slot comes as a String plus a nullable Integer pair (title/titleRes, hint/hintRes,
     * secondHint/secondHintRes), and each is passed on exactly as stored.
     */
    public final String title;
    public final Integer titleRes;
    public final boolean loading;
    public final String hint;
    public final Integer hintRes;
    public final String secondHint;
    public final Integer secondHintRes;
    public final boolean enabled;
    /**
     * The callbacks are only forwarded, and this class never calls them itself.
     */
    public final Function0 onSubmit;
    public final boolean secure;
    public final Function1 onEmailChange;
    public final Function1 onPasswordChange;
    public final Function1 onFocusChange;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Changed flags are fixed by updateChangedFlags(1), the second mask (parameters 11-13) at 0; the incoming
        // second argument is ignored.
        int changed = ComposeCompiled.updateChangedFlags(1);
        // Arguments are passed by position, so reordering the fields or constructor parameters
        // without updating this call could, for example, swap hint and secondHint, two Strings,
        // with no compile error.
        PassResetFormKt.PassResetFormContent(this.title, this.titleRes, this.loading, this.hint, this.hintRes, this.secondHint,
                this.secondHintRes, this.enabled, this.onSubmit, this.secure, this.onEmailChange, this.onPasswordChange,
                this.onFocusChange, composer, changed, 0);
        return Unit.INSTANCE;
    }

    /**
     * Parameters arrive in the same order as the fields and the call in invoke; the final int is
     * not stored.
     */
    public PassResetFormContentInvoker(String str, Integer num, boolean z, String str2, Integer num2, String str3, Integer num3, boolean z2, Function0 function0, boolean z3, Function1 function1, Function1 function12, Function1 function13, int unused) {
        this.title = str;
        this.titleRes = num;
        this.loading = z;
        this.hint = str2;
        this.hintRes = num2;
        this.secondHint = str3;
        this.secondHintRes = num3;
        this.enabled = z2;
        this.onSubmit = function0;
        this.secure = z3;
        this.onEmailChange = function1;
        this.onPasswordChange = function12;
        this.onFocusChange = function13;
    }
}
