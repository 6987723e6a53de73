/*
 * Forwards each MeasurementProxy call it overrides to a wrapped proxy, passing arguments through
 * and returning the result unchanged. It adds no checks, caching or thread handling, so behaviour,
 * including thread rules and null results, is the wrapped proxy's own.
 */
package app.measurement;

import android.os.Bundle;

import app.measurement2.MeasurementProxy;

import java.util.List;
import java.util.Map;

public final class DelegatingMeasurement extends MeasurementBase {

    /**
     * Set once and not null-checked, so a null delegate shows up as a NullPointerException on the
     * first forwarded call.
     */
    public final MeasurementProxy delegate;

    public DelegatingMeasurement(MeasurementProxy measurementProxy) {
        this.delegate = measurementProxy;
    }

    @Override
    public void clearConditionalUserProperty(String str) {
        this.delegate.clearConditionalUserProperty(str);
    }

    @Override
    public String getAppId() {
        return this.delegate.getAppId();
    }

    @Override
    public int getMaxUserProperties(String str) {
        return this.delegate.getMaxUserProperties(str);
    }

    @Override
    public List getConditionalUserProperties(String str, String str2) {
        // The delegate's list is returned as is, so callers get whatever mutability it has.
        return this.delegate.getConditionalUserProperties(str, str2);
    }

    @Override
    public Map getUserProperties(String str, String str2, boolean z) {
        // The same holds for the map; the boolean is passed through without interpretation.
        return this.delegate.getUserProperties(str, str2, z);
    }

    @Override
    public long getCurrentTime() {
        return this.delegate.getCurrentTime();
    }

    @Override
    public String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override
    public String getAppName() {
        return this.delegate.getAppName();
    }

    @Override
    public void setConditionalUserProperty(String str, String str2, Bundle bundle) {
        this.delegate.setConditionalUserProperty(str, str2, bundle);
    }

    @Override
    public void logEvent(String str, String str2, Bundle bundle) {
        this.delegate.logEvent(str, str2, bundle);
    }

    @Override
    public String getSessionId() {
        return this.delegate.getSessionId();
    }

    @Override
    public void setDefaultEventParameters(Bundle bundle) {
        this.delegate.setDefaultEventParameters(bundle);
    }

    @Override
    public void setUserId(String str) {
        this.delegate.setUserId(str);
    }
}
