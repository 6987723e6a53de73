/*
 * Reads a Compose State each time it is invoked and returns a converted copy of its current value,
 * with id choosing the conversion. Because the read happens inside invoke, the caller gets the
 * latest value on every call.
 */
package app.deliverypoints;

import kotlin.jvm.functions.Function0;

import providers.ClockProvider;

import androidx.compose.runtime.State;

import timing.Clock;

import values.TimeValue;

public final class StateValueSupplier implements Function0 {
    public final int id;
    public final State state;

    public StateValueSupplier(State composeState, int i) {
        this.id = i;
        this.state = composeState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Ids 0 and 1 both truncate the state's Number to an int, so a float state of 2.7
                // yields 2.
                return Integer.valueOf(((Number) this.state.getValue()).intValue());
            case 1:
                return Integer.valueOf(((Number) this.state.getValue()).intValue());
            case 2:
                // Ids 2 and 3 return a new TimeValue carrying the same long, a separate object
                // from the one held in the state.
                long j = ((TimeValue) this.state.getValue()).value;
                return new TimeValue(j);
            case 3:
                Clock clock = ClockProvider.clock;
                long j2 = ((TimeValue) this.state.getValue()).value;
                return new TimeValue(j2);
            case 4:
            // Id 4, and any id not listed, reports whether the number is strictly positive: 0.5
            // gives true, while 0, negatives and NaN give false.
            default:
                return Boolean.valueOf(((Number) this.state.getValue()).floatValue() > 0.0f);
        }
    }
}
