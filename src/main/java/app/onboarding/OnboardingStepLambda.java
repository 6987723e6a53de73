/*
 * Turns a one-argument callback into a no-argument action. Each instance stores an integer kind
 * and a Function1, and invoke passes the callback one INSTANCE object chosen by that kind, then
 * returns Unit. The kinds cover onboarding actions, student actions, events, filter actions,
 * navigation actions and commands, so one class serves many screens. The callback's own return
 * value is discarded.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the fixed event selected by kind to the callback.
 */
public final class OnboardingStepLambda implements Function0 {
    /**
     * Chooses the object in invoke: values 0 to 28 each map to their own object, and any other
     * value, negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * Called exactly once per invoke with the chosen INSTANCE object.
     */
    public final Function1 label;

    /**
     * Nothing is checked here, so an out-of-range kind only shows in invoke, where it takes the
     * default.
     */
    public OnboardingStepLambda(int i, Function1 function1) {
        this.kind = i;
        this.label = function1;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        switch (kind) {
            // Kinds 0 to 3 map, in order, to the four onboarding actions of this package.
            case 0:
                this.label.invoke(FirstOnboardAction.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.label.invoke(SecondOnboardAction.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.label.invoke(ThirdOnboardAction.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.label.invoke(FourthOnboardAction.INSTANCE);
                return Unit.INSTANCE;
            // Kinds 4 and 5 send the two student actions.
            case 4:
                this.label.invoke(app.student.FirstStudentAction.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.label.invoke(app.student.SecondStudentAction.INSTANCE);
                return Unit.INSTANCE;
            // Kinds 6 to 13 send the eight events in order; for example kind 9 sends FourthEvent.
            case 6:
                this.label.invoke(app.events.FirstEvent.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.label.invoke(app.events.SecondEvent.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.label.invoke(app.events.ThirdEvent.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.label.invoke(app.events.FourthEvent.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.label.invoke(app.events.FifthEvent.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.label.invoke(app.events.SixthEvent.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.label.invoke(app.events.SeventhEvent.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.label.invoke(app.events.EighthEvent.INSTANCE);
                return Unit.INSTANCE;
            // Kinds 14 to 16 send the three filter actions.
            case 14:
                this.label.invoke(app.filters.actions.FirstFilterAction.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.label.invoke(app.filters.actions.SecondFilterAction.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.label.invoke(app.filters.actions.ThirdFilterAction.INSTANCE);
                return Unit.INSTANCE;
            // Kinds 17 and 18 send the two navigation actions.
            case 17:
                this.label.invoke(navdirections.FirstNavAction.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.label.invoke(navdirections.SecondNavAction.INSTANCE);
                return Unit.INSTANCE;
            // Kinds 19 to 28 send the first ten commands, so kind 19 + n sends command number n +
            // 1; for example kind 23 sends FifthCommand.
            case 19:
                this.label.invoke(app.commands.FirstCommand.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.label.invoke(app.commands.SecondCommand.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                this.label.invoke(app.commands.ThirdCommand.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                this.label.invoke(app.commands.FourthCommand.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                this.label.invoke(app.commands.FifthCommand.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                this.label.invoke(app.commands.SixthCommand.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                this.label.invoke(app.commands.SeventhCommand.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                this.label.invoke(app.commands.EighthCommand.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                this.label.invoke(app.commands.NinthCommand.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.label.invoke(app.commands.TenthCommand.INSTANCE);
                return Unit.INSTANCE;
            // Any kind outside 0 to 28, such as 29 or -1, sends EleventhCommand.
            default:
                this.label.invoke(app.commands.EleventhCommand.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
