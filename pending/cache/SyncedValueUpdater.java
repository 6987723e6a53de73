/*
 * Updates the duration of the TimeState kept in a StateHolder while holding a lock private to each
 * updater, so concurrent setDuration calls on one updater run one at a time.
 */
package cache;

import app.measurement2.TimeState;

import kotlin.Unit;

import session.Session;

import state.StateHolder;

public final class SyncedValueUpdater {
    public final StateHolder holder;
    public final Object lock;
    public final Session session;

    public SyncedValueUpdater(StateHolder holder, Session session) {
        this.holder = holder;
        this.session = session;
        this.lock = new Object();
    }
    public final void setDuration(long v) {
        synchronized (this.lock) {
            // The cast throws ClassCastException if the holder's state is not a TimeState.
            TimeState state = (TimeState) this.holder.state;
            state.duration = v;
            state.updateDuration(v);
            Unit result = Unit.INSTANCE;
        }
    }
}
