/*
 * Captures the inputs of the user info header so they can be replayed when invoked with a
 * composer: two strings, two booleans, three callbacks and an int. invoke passes them to
 * AccountComponents.userInfoHeader and returns Unit.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r5.Composer;

public final /* synthetic */ class TextActionLambda implements Function2 {
    /**
     * Holds the constructor's defaultValue and is passed fourth, right after $inner.
     */
    public final /* synthetic */ boolean $_default$;
    public final /* synthetic */ String $arrow;
    public final /* synthetic */ boolean $inner;
    public final /* synthetic */ Function0 $onClick;
    public final /* synthetic */ Function0 $onDismiss;
    public final /* synthetic */ String $selected;
    public final /* synthetic */ Function0 $expandTransition;
    public final /* synthetic */ int $version;

    public /* synthetic */ TextActionLambda(String selected, String arrow, boolean inner, boolean defaultValue, Function0 onClick, Function0 onDismiss, Function0 expandTransition, int version) {
        this.$selected = selected;
        this.$arrow = arrow;
        this.$inner = inner;
        this.$_default$ = defaultValue;
        this.$onClick = onClick;
        this.$onDismiss = onDismiss;
        this.$expandTransition = expandTransition;
        this.$version = version;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Values go out in constructor order. Only $version is transformed: bit 0 is forced on (2
        // becomes 3) before r5.i_2.A. The second invoke argument does not feed into the call.
        AccountComponents.userInfoHeader(this.$selected, this.$arrow, this.$inner, this.$_default$, this.$onClick, this.$onDismiss, this.$expandTransition, composer, r5.i_2.A(this.$version | 1));
        return Unit.INSTANCE;
    }
}
