/*
 * Component that owns a handler on the main looper, created lazily, plus a DispatchTask, a
 * TaggedHolder and a TimeState whose timing fields start from one elapsed-realtime reading.
 */
package app.measurement2;

import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.internal.measurement.c6_2;
import app.tasks2.DispatchTask;
import app.util2.TaggedHolder;

public final class MainThreadHandler extends BaseComponent {
    public c6_2 handler;
    public boolean enabled = true;
    public final DispatchTask tickHandler = new DispatchTask(10, this);
    public final TimeState timeState;
    public final TaggedHolder listenerHelper;


    public MainThreadHandler(AppContext container) {
        super(container);
        timeState = new TimeState();
        timeState.owner = this;
        timeState.task = new TimeTask(timeState, (AppContext) this.container, 0);
        AppContext app = (AppContext) this.container;
        app.clock.getClass();
        // Both fields get the same reading, so their difference is zero until lastTick is changed.
        timeState.lastTick = timeState.baseTime = SystemClock.elapsedRealtime();
        this.listenerHelper = new TaggedHolder(this);
    }

    @Override
    public final boolean initializeComponent() {
        return false;
    }

    public final void ensureHandler() {
        checkState();
        // Creates the handler only on the first call; later calls reuse it, though checkState
        // still runs every time.
        if (this.handler == null) {
            this.handler = new c6_2(Looper.getMainLooper(), 0);
        }
    }
}
