/*
 * Runnable carrying loosely typed arguments for one of three jobs chosen by mode. Mode 0 stores a
 * screen name in Y0 and a ScreenEvent or null in X0 on the shared measurement object; mode 1
 * forwards the timestamp and values to p1 on the owner; any other mode, which the second
 * constructor always selects, builds a screen_view bundle and hands it to the ScreenTracker's
 * trackScreen.
 */
package app.measurement2;

import android.os.Bundle;

public final class ConsentTask implements Runnable {
    /**
     * Fields are typed Object so one class can carry different argument types per mode; a value of
     * the wrong type for the mode fails with ClassCastException in run.
     */
    public final Object firstValue;
    public final Object name;
    public final Object param;
    public final long timestamp;
    public final Object owner;
    public final int mode;

    public ConsentTask(Object owner, String firstValue, String name, Object param, long timestamp, int mode) {
        this.mode = mode;
        this.firstValue = firstValue;
        this.name = name;
        this.param = param;
        this.timestamp = timestamp;
        this.owner = owner;
    }

    public ConsentTask(ScreenTracker owner, Bundle firstValue, ScreenEvent name, ScreenEvent param, long timestamp) {
        mode = 2;
        this.firstValue = firstValue;
        this.name = name;
        this.param = param;
        this.timestamp = timestamp;
        // Only this constructor rejects a null owner; the first stores whatever owner it receives.
        if (owner == null) {
            throw new NullPointerException();
        }
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                String screen = (String) name;
                ServiceContext service = (ServiceContext) owner;
                String screenClass = (String) firstValue;
                // With no screen class, the name is stored and X0 cleared only when no screen name
                // is held or the held one equals it; a different held name is left untouched.
                if (screenClass == null) {
                    com.google.android.gms.measurement.internal.d_2 measurement = service.measurement;
                    measurement.C0().checkState();
                    String current = measurement.Y0;
                    if (current == null || current.equals(screen)) {
                        measurement.Y0 = screen;
                        measurement.X0 = null;
                    }
                } else {
                    String param = (String) this.param;
                    ScreenEvent screenItem = new ScreenEvent(param, timestamp, screenClass);
                    com.google.android.gms.measurement.internal.d_2 measurement = service.measurement;
                    measurement.C0().checkState();
                    String current = measurement.Y0;
                    if (current != null) {
                        current.equals(screen);
                    }
                    // With a screen class, Y0 and X0 are overwritten whatever value Y0 held
                    // before.
                    measurement.Y0 = screen;
                    measurement.X0 = screenItem;
                }
                return;
            }
            case 1: {
                ((com.google.android.gms.measurement.internal.b_2) owner).p1(timestamp, param, (String) firstValue, (String) name);
                return;
            }
            default: {
                Bundle firstValue1 = (Bundle) this.firstValue;
                // Removes both screen keys from the caller's bundle object itself before it
                // becomes the source of the screen_view bundle.
                firstValue1.remove("screen_name");
                firstValue1.remove("screen_class");
                ScreenTracker owner1 = (ScreenTracker) owner;
                EventHelper eventHelper = ((AppContext) owner1.container).eventHelper;
                AppContext.requireNonNull(eventHelper);
                Bundle bundle = eventHelper.createEventBundle("screen_view", firstValue1, null, false);
                owner1.trackScreen((ScreenEvent) name, (ScreenEvent) param, timestamp, true, bundle);
            }
        }
    }
}
