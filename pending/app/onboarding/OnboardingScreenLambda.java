/*
 * Holds the arguments for an onboarding button row so Compose can call it later. The constructor
 * stores each value. invoke casts its first argument to r5.n_2, then calls OnboardButtons with the
 * stored values, that composer and a key, and returns Unit.
 */
package app.onboarding;

import com.renneno.ecommerce.ui.modules.onboard.OnboardComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OnboardingScreenLambda implements Function2 {

    public final g6.o_2 host;
    public final y4.c_2 navigator;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    public final Function0 onFourthAction;
    public final long delayMillis;
    public final n6.s_2 firstStep;
    public final n6.s_2 secondStep;
    public final n6.s_2 thirdStep;
    public final n6.s_2 fourthStep;
    public final Integer home;
    public final Integer firstCode;

    /**
     * The four callbacks arrive last here but are passed after home and firstCode in invoke, so
     * the argument order at the OnboardButtons call is not the order of this constructor.
     */
    public OnboardingScreenLambda(g6.o_2 modifier, y4.c_2 navigator, long delayMillis, n6.s_2 colorValue, n6.s_2 colorValue2, n6.s_2 colorValue3, n6.s_2 colorValue4, Integer num, Integer num2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int flags) {
        this.host = modifier;
        this.navigator = navigator;
        this.delayMillis = delayMillis;
        this.firstStep = colorValue;
        this.secondStep = colorValue2;
        this.thirdStep = colorValue3;
        this.fourthStep = colorValue4;
        this.home = num;
        this.firstCode = num2;
        this.onFirstAction = function0;
        this.onSecondAction = function02;
        this.onThirdAction = function03;
        this.onFourthAction = function04;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final r5.n_2 composer = (r5.n_2) composerArg;
        ((Integer) changedArg).intValue();
        // The key passed as the last OnboardButtons argument comes from r5.i_2.A(1), not from the
        // second invoke argument.
        final int key = r5.i_2.A(1);
        OnboardComposablesKt.OnboardButtons(
                this.host, navigator, delayMillis, firstStep, secondStep, thirdStep, fourthStep, home, firstCode, onFirstAction, onSecondAction, onThirdAction, onFourthAction, composer, key
        );
        return Unit.INSTANCE;
    }
}
