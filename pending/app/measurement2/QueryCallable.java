/*
 * Callable that queries the QueryStore of the shared measurement object for one package, event
 * name and parameter name, calling T first and passing the store to R before the query.
 */
package app.measurement2;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    /**
     * These values reach the store unchanged; the callable adds no checks of its own for null or
     * empty names.
     */
    public final String packageName;
    public final String eventName;
    public final String paramName;
    public final ServiceContext owner;
    public final int mode;

    public QueryCallable(ServiceContext owner, String packageName, String eventName, String paramName, int mode) {
        this.mode = mode;
        this.packageName = packageName;
        this.eventName = eventName;
        this.paramName = paramName;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        // Modes 0 and 1 run identical code that calls queryRecords; mode 2 and every unmatched
        // mode call querySecondaryRecords instead. For example, mode 1 reads through queryRecords,
        // while mode 7 matches no case and falls through to the secondary query after the switch.
        switch (mode) {
            case 0: {
                ServiceContext service = owner;
                service.measurement.T();
                QueryStore store = service.measurement.i;
                com.google.android.gms.measurement.internal.d_2.R(store);
                String packageName = this.packageName;
                String name = eventName;
                return store.queryRecords(packageName, name, paramName);
            }
            case 1: {
                ServiceContext service = owner;
                service.measurement.T();
                QueryStore store = service.measurement.i;
                com.google.android.gms.measurement.internal.d_2.R(store);
                String packageName = this.packageName;
                String name = eventName;
                return store.queryRecords(packageName, name, paramName);
            }
            case 2: {
                ServiceContext service = owner;
                service.measurement.T();
                QueryStore store = service.measurement.i;
                com.google.android.gms.measurement.internal.d_2.R(store);
                String packageName = this.packageName;
                String name = eventName;
                return store.querySecondaryRecords(packageName, name, paramName);
            }
        }
        // Reached only by modes other than 0, 1 or 2, since each case returns; it repeats the
        // steps of case 2.
        ServiceContext service = owner;
        service.measurement.T();
        QueryStore store = service.measurement.i;
        com.google.android.gms.measurement.internal.d_2.R(store);
        String packageName = this.packageName;
        String name = eventName;
        return store.querySecondaryRecords(packageName, name, paramName);
    }
}
