/*
 * Holds one screen change (two events, a time and a flag) so it can run later as a Runnable, which
 * forwards them unchanged to the owning tracker's applyScreenChange.
 */
package app.measurement2;

public final class DeferredInvocation implements Runnable {
    public final boolean forceFlag;
    public final ScreenEvent primary;
    public final ScreenEvent secondary;
    public final long time;
    public final ScreenTracker owner;

    public DeferredInvocation(ScreenTracker owner, ScreenEvent primary, ScreenEvent secondary, long time, boolean forceFlag) {
        this.primary = primary;
        this.secondary = secondary;
        this.time = time;
        this.forceFlag = forceFlag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The fifth argument is always null from this path.
        owner.applyScreenChange(primary, secondary, time, forceFlag, null);
    }
}
