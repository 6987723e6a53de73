/*
 * Holds a date picker state, an optional instant and a mutable flag. When invoked, it sets the
 * flag to false and resets the picker's selection to that instant.
 */
package app.donation.summary;

import java.time.Instant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.material3.DatePickerState;

import androidx.compose.runtime.MutableState;

public final class ClearDateCallback implements Function0 {
    public final int variant;
    public final DatePickerState dateCallback;
    public final Instant instant;
    public final MutableState state;

    public ClearDateCallback(DatePickerState dateCallback, Instant instant, MutableState state, int variant) {
        this.variant = variant;
        this.dateCallback = dateCallback;
        this.instant = instant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both variants run the same steps, so variant does not change the result.
        switch (this.variant) {
            case 0:
                this.state.setValue(false);
                Instant instant = this.instant;
                // The selection is in epoch milliseconds: an instant 1.5 s after the epoch selects
                // 1500, and a null instant clears the selection.
                this.dateCallback.setSelectedDateMillis(instant != null ? Long.valueOf(instant.toEpochMilli()) : null);
                return Unit.INSTANCE;
            default:
                this.state.setValue(false);
                Instant instant2 = this.instant;
                this.dateCallback.setSelectedDateMillis(instant2 != null ? Long.valueOf(instant2.toEpochMilli()) : null);
                return Unit.INSTANCE;
        }
    }
}
