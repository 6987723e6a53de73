/*
 * Adapts a measurement AppContext and its initialized measurement component to the
 * MeasurementProxy calls, reading trackers, clock, task queue and error logger off that context.
 * The constructor checks the component and keeps it, and later calls use it without a fresh check.
 * Property reads are handed to the task queue as tasks that fill an AtomicReference, and the
 * caller waits on runAndWait. Those reads are refused on the queue's worker thread and on the main
 * thread. Events and writes go straight to the component or the exposure tracker.
 */
package app.measurement;

import android.os.Bundle;
import android.os.SystemClock;

import app.checks.Preconditions;
import app.collections.CompactMap;
import app.measurement2.AppContext;
import app.measurement2.ErrorLogger;
import app.measurement2.EventHelper;
import app.measurement2.ExposureTracker;
import app.measurement2.GetConditionalUserPropertiesTask;
import app.measurement2.GetUserPropertiesTask;
import app.measurement2.ScreenEvent;
import app.measurement2.ScreenTracker;
import app.measurement2.TaskQueue;
import app.runtime.DateConverter;

import com.google.android.gms.measurement.internal.zzpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementHostAdapter extends MeasurementBase {

    /**
     * Component taken from the host at construction; the screen lookups, property reads, logEvent,
     * setDefaultEventParameters and getSessionId all go through it.
     */
    public final com.google.android.gms.measurement.internal.b_2 internalDelegate;
    /**
     * Host context used directly by clearConditionalUserProperty, getCurrentTime,
     * setConditionalUserProperty and setUserId.
     */
    public final AppContext measurementHost;

    public MeasurementHostAdapter(AppContext appContext) {
        // Null check comes first so a missing context fails here rather than on the field read
        // below.
        Preconditions.checkNotNull(appContext);
        this.measurementHost = appContext;
        com.google.android.gms.measurement.internal.b_2 component = appContext.measurementComponent;
        // Construction fails unless the component passes this check, so no method re-checks
        // internalDelegate.
        AppContext.checkInitialized(component);
        this.internalDelegate = component;
    }

    @Override
    public final void clearConditionalUserProperty(String str) {
        AppContext appContext = this.measurementHost;
        ExposureTracker exposureTracker = appContext.exposureTracker;
        AppContext.checkTrackerInitialized(exposureTracker);
        // Calling getClass() on the clock only throws a NullPointerException if it is null; the
        // timestamp comes from SystemClock.elapsedRealtime, time since boot rather than wall-clock
        // time.
        appContext.clock.getClass();
        // The string and timestamp go to beginExposure; setUserId passes the same kind of pair to
        // endExposure, so both share one monotonic time base.
        exposureTracker.beginExposure(str, SystemClock.elapsedRealtime());
    }

    @Override
    public final String getAppInstanceId() {
        // Reads the screen tracker through the component, not through measurementHost; the result
        // is the current screen's name, or null when no screen is recorded.
        ScreenTracker screenTracker = ((AppContext) this.internalDelegate.e).screenTracker;
        AppContext.checkInitialized(screenTracker);
        ScreenEvent screenEvent = screenTracker.currentScreen;
        if (screenEvent != null) {
            return screenEvent.name;
        }
        return null;
    }

    @Override
    public final String getAppName() {
        return this.internalDelegate.t1();
    }

    @Override
    public final long getCurrentTime() {
        EventHelper eventHelper = this.measurementHost.eventHelper;
        // Fails if the helper is not initialized; the time then comes from the helper, not from
        // the clock used by the exposure methods.
        AppContext.checkHelperInitialized(eventHelper);
        return eventHelper.currentTimeMillis();
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        com.google.android.gms.measurement.internal.b_2 component = this.internalDelegate;
        AppContext appContext = (AppContext) component.e;
        TaskQueue taskQueue = appContext.taskQueue;
        ErrorLogger errorLogger = appContext.errorLogger;
        AppContext.checkServiceInitialized(taskQueue);
        // A caller on the queue's own worker thread gets a logged error and an empty list instead
        // of entering runAndWait.
        if (taskQueue.isWorkerThread()) {
            AppContext.checkServiceInitialized(errorLogger);
            errorLogger.errorLog.log("Cannot get conditional user properties from analytics worker thread");
            return new ArrayList(0);
        }
        boolean zIsMainThread = DateConverter.isMainThread();
        // Main-thread callers are turned away the same way, so the main thread never enters
        // runAndWait here.
        if (zIsMainThread) {
            AppContext.checkServiceInitialized(errorLogger);
            errorLogger.errorLog.log("Cannot get conditional user properties from main thread");
            return new ArrayList(0);
        }
        AtomicReference atomicReference = new AtomicReference();
        TaskQueue taskQueue2 = appContext.taskQueue;
        AppContext.checkServiceInitialized(taskQueue2);
        // The task gets the component, both strings and the reference to fill; 5000L and a label
        // are passed alongside it.
        taskQueue2.runAndWait(atomicReference, 5000L, "get conditional user properties", new GetConditionalUserPropertiesTask(component, atomicReference, str, str2));
        List list = (List) atomicReference.get();
        // A reference still null after runAndWait is treated as a timeout: it is logged and
        // answered with an empty list rather than null.
        if (list == null) {
            AppContext.checkServiceInitialized(errorLogger);
            errorLogger.errorLog.logWithValue(null, "Timed out waiting for get conditional user properties");
            return new ArrayList();
        }
        // A non-null result is converted by EventHelper before it is returned.
        return EventHelper.toConditionalUserPropertyList(list);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        this.internalDelegate.getClass();
        // The string only has to be non-empty; any accepted value yields the same fixed 25.
        Preconditions.checkNotEmpty(str);
        ((AppContext) this.internalDelegate.e).getClass();
        return 25;
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        com.google.android.gms.measurement.internal.b_2 component = this.internalDelegate;
        AppContext appContext = (AppContext) component.e;
        TaskQueue taskQueue = appContext.taskQueue;
        ErrorLogger errorLogger = appContext.errorLogger;
        AppContext.checkServiceInitialized(taskQueue);
        // Same thread guards as getConditionalUserProperties, but refusals return
        // Collections.EMPTY_MAP, which is immutable.
        if (taskQueue.isWorkerThread()) {
            AppContext.checkServiceInitialized(errorLogger);
            errorLogger.errorLog.log("Cannot get user properties from analytics worker thread");
            return Collections.EMPTY_MAP;
        }
        boolean zIsMainThread = DateConverter.isMainThread();
        if (zIsMainThread) {
            AppContext.checkServiceInitialized(errorLogger);
            errorLogger.errorLog.log("Cannot get user properties from main thread");
            return Collections.EMPTY_MAP;
        }
        AtomicReference atomicReference = new AtomicReference();
        TaskQueue taskQueue2 = appContext.taskQueue;
        AppContext.checkServiceInitialized(taskQueue2);
        // The boolean goes to the task and is also written into the timeout log entry.
        taskQueue2.runAndWait(atomicReference, 5000L, "get user properties", new GetUserPropertiesTask(component, atomicReference, str, str2, z));
        List list = (List) atomicReference.get();
        if (list == null) {
            AppContext.checkServiceInitialized(errorLogger);
            errorLogger.errorLog.logWithValue(Boolean.valueOf(z), "Timed out waiting for handle get user properties, includeInternal");
            return Collections.EMPTY_MAP;
        }
        // The map is built with list.size() as its argument, and results whose f() value is null
        // are skipped, so the map can be smaller than the list: three results with one null value
        // give two entries.
        CompactMap properties = new CompactMap(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            zzpl zzplVar = (zzpl) it.next();
            Object objF = zzplVar.f();
            if (objF != null) {
                properties.put(zzplVar.e, objF);
            }
        }
        return properties;
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        // Arguments go to the component unchanged; no thread check or validation happens here.
        this.internalDelegate.i1(str, str2, bundle);
    }

    @Override
    public final String getAppId() {
        // Same lookup as getAppInstanceId, but returns the current screen's className; null when
        // no screen is recorded.
        ScreenTracker screenTracker = ((AppContext) this.internalDelegate.e).screenTracker;
        AppContext.checkInitialized(screenTracker);
        ScreenEvent screenEvent = screenTracker.currentScreen;
        if (screenEvent != null) {
            return screenEvent.className;
        }
        return null;
    }

    @Override
    public final void setConditionalUserProperty(String str, String str2, Bundle bundle) {
        // Fetches the component from measurementHost again instead of using internalDelegate, and
        // re-checks it before forwarding.
        com.google.android.gms.measurement.internal.b_2 component = this.measurementHost.measurementComponent;
        AppContext.checkInitialized(component);
        component.s1(str, str2, bundle);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        com.google.android.gms.measurement.internal.b_2 component = this.internalDelegate;
        ((AppContext) component.e).clock.getClass();
        component.r1(bundle, System.currentTimeMillis());
    }

    @Override
    public final void setUserId(String str) {
        AppContext appContext = this.measurementHost;
        ExposureTracker exposureTracker = appContext.exposureTracker;
        // Same tracker check and elapsedRealtime timestamp as clearConditionalUserProperty, but
        // the string goes to endExposure.
        AppContext.checkTrackerInitialized(exposureTracker);
        appContext.clock.getClass();
        exposureTracker.endExposure(str, SystemClock.elapsedRealtime());
    }

    @Override
    public final String getSessionId() {
        // The result of Z.get() is cast to String, so a value of any other type throws
        // ClassCastException here.
        return (String) this.internalDelegate.Z.get();
    }
}
