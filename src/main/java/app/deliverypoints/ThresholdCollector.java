/*
 * Collects a flow of numbers and, on each emission, fires a callback when a count held in Compose
 * state has reached a limit held in a separate int state. The emitted value only has to be a
 * Number and takes no part in the comparison. Both states are read at emission time, and the
 * callback is read from its MutableState on each emission, so the lambda stored there at that
 * moment is the one called.
 */
package app.deliverypoints;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class ThresholdCollector implements FlowCollector {
    public final int id;
    public final State countState;
    public final MutableIntState limitSource;
    /**
     * Holds a Function0 that is cast and invoked; a null value would throw once the limit is
     * reached.
     */
    public final MutableState onLimitReached;

    public ThresholdCollector(State composeState, MutableIntState mutableIntState, MutableState mutableState, int i) {
        this.id = i;
        this.countState = composeState;
        this.limitSource = mutableIntState;
        this.onLimitReached = mutableState;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Both branches run the same check, so id does not change the behaviour.
        switch (this.id) {
            case 0:
                ((Number) obj).intValue();
                // With a limit of 3, a count of 3 or 5 invokes the callback and a count of 2 does
                // not. Every further emission while the count stays at or above the limit invokes
                // it again.
                if (((Number) this.countState.getValue()).intValue() >= this.limitSource.getIntValue()) {
                    ((Function0) this.onLimitReached.getValue()).invoke();
                }
                // Returns Unit without suspending, so the upstream flow goes on at once.
                return Unit.INSTANCE;
            default:
                ((Number) obj).intValue();
                if (((Number) this.countState.getValue()).intValue() >= this.limitSource.getIntValue()) {
                    ((Function0) this.onLimitReached.getValue()).invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
