/*
 * Fetches user properties for a package and origin from the remote measurement service and returns
 * them in one of two ways, chosen by the constructor. Mode 0 turns each property into a Bundle
 * entry and passes a Bundle to the callback through the utilities' sendBundle, which is empty when
 * the fetch fails. Mode 1 stores the raw list in an AtomicReference, or an empty list when the
 * service is missing or the call throws a RemoteException, and then notifies threads waiting on
 * that reference. Both modes log through the component logger when there is no service or the
 * remote call fails. Both report a completed remote call on success.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.i6_2;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertyFetchTask implements Runnable {
    // 0 delivers the properties as a Bundle to the callback, 1 stores them in an AtomicReference
    public final int mode;
    public final String packageName;
    public final String origin;
    /**
     * This is an i6_2 that receives the Bundle in mode 0, or an AtomicReference that receives the
     * list in mode 1; run casts it according to mode.
     */
    public final Object callback;
    public final zzr requestInfo;
    public final boolean includeInternal;
    public final MeasurementService appHelper;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
            {
                i6_2 resultCallback = (i6_2) this.callback;
                MeasurementService measurementService = this.appHelper;
                Bundle bundle = new Bundle();
                try {
                    RemoteService remoteService = measurementService.remoteService;
                    AppContext appContext = (AppContext) measurementService.components;
                    // With no connected service, the early return still runs the finally block, so
                    // the callback receives the empty bundle created above.
                    if (remoteService == null) {
                        ErrorLogger logger = appContext.logger;
                        AppContext.ensureInitialized(logger);
                        logger.error.log(this.packageName, this.origin, "Failed to get user properties; not connected to service");
                        return;
                    }
                    zzr request = this.requestInfo;
                    // Passes includeInternal and the request info straight through to the service;
                    // a null list leaves the result bundle empty.
                    List<zzpl> properties = remoteService.getUserProperties(this.packageName, this.origin, this.includeInternal, request);
                    // Filled separately so that a failure while copying still delivers an empty bundle
                    Bundle result = new Bundle();
                    if (properties != null) {
                        for (zzpl property : properties) {
                            String stringValue = property.w;
                            String name = property.e;
                            // Each property adds one entry, preferring its string value, then its
                            // long, then its double; a property with none of these is skipped.
                            if (stringValue != null) {
                                result.putString(name, stringValue);
                            } else {
                                Long longValue = property.v;
                                if (longValue != null) {
                                    result.putLong(name, longValue.longValue());
                                } else {
                                    Double doubleValue = property.Y;
                                    if (doubleValue != null) {
                                        result.putDouble(name, doubleValue.doubleValue());
                                    }
                                }
                            }
                        }
                    }
                    bundle = result;
                    // This is reached only when the remote call and the copy both succeeded.
                    measurementService.onRemoteCallCompleted();
                } catch (RemoteException e) {
                    ErrorLogger logger = ((AppContext) measurementService.components).logger;
                    AppContext.ensureInitialized(logger);
                    logger.error.log(this.packageName, e, "Failed to get user properties; remote exception");
                } finally {
                    MeasurementUtils utils = ((AppContext) this.appHelper.components).utils;
                    AppContext.ensureCreated(utils);
                    // Runs on every exit from the try, including the not-connected return and a
                    // logged RemoteException, so the caller always receives a bundle.
                    utils.sendBundle(resultCallback, bundle);
                }
                return;
            }
            default:
            {
                AtomicReference atomicReference = (AtomicReference) this.callback;
                // Holding this monitor is what makes the notify in finally legal, and it wakes a
                // thread that waits on the same reference for the result.
                synchronized (atomicReference) {
                    try {
                        MeasurementService measurementService = this.appHelper;
                        RemoteService remoteService = measurementService.remoteService;
                        if (remoteService == null) {
                            ErrorLogger logger = ((AppContext) measurementService.components).logger;
                            AppContext.ensureInitialized(logger);
                            logger.error.logMessage("(legacy) Failed to get user properties; not connected to service", null, this.packageName, this.origin);
                            // A missing service gives the waiter an empty list rather than a stale
                            // value; finally still notifies after this return.
                            atomicReference.set(Collections.emptyList());
                            return;
                        }
                        if (TextUtils.isEmpty(null)) {
                            zzr request = this.requestInfo;
                            atomicReference.set(remoteService.getUserProperties(this.packageName, this.origin, this.includeInternal, request));
                        } else {
                            atomicReference.set(remoteService.getUserPropertiesForApp(null, this.packageName, this.origin, this.includeInternal));
                        }
                        measurementService.onRemoteCallCompleted();
                    } catch (RemoteException e) {
                        ErrorLogger logger = ((AppContext) this.appHelper.components).logger;
                        AppContext.ensureInitialized(logger);
                        logger.error.logMessage("(legacy) Failed to get user properties; remote exception", null, this.packageName, e);
                        ((AtomicReference) this.callback).set(Collections.emptyList());
                    } finally {
                        // Runs after success, after either logged failure and after the early
                        // return, so a waiting thread is woken whatever the outcome.
                        atomicReference.notify();
                    }
                }
            }
        }
    }

    /**
     * Builds a mode 0 task that sends a Bundle to the i6_2 callback.
     */
    public UserPropertyFetchTask(MeasurementService appHelper, String packageName, String origin, zzr requestInfo, boolean includeInternal, i6_2 callback) {
        super();
        this.mode = 0;
        this.packageName = packageName;
        this.origin = origin;
        this.requestInfo = requestInfo;
        this.includeInternal = includeInternal;
        this.callback = callback;
        this.appHelper = appHelper;
    }

    /**
     * Builds a mode 1 task; only the parameter order separates it from the other constructor, and
     * that order fixes the mode.
     */
    public UserPropertyFetchTask(MeasurementService appHelper, AtomicReference callback, String packageName, String origin, zzr requestInfo, boolean includeInternal) {
        super();
        this.mode = 1;
        this.callback = callback;
        this.packageName = packageName;
        this.origin = origin;
        this.requestInfo = requestInfo;
        this.includeInternal = includeInternal;
        this.appHelper = appHelper;
    }
}
