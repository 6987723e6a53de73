/*
 * Interface declaring measurement operations: logging events, reading and setting user,
 * default-parameter and conditional properties, and reading app, instance and session identifiers,
 * the app name and the current time, with no state or behavior of its own.
 */
package app.measurement2;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementProxy {

    public String getAppInstanceId();

    public void clearConditionalUserProperty(String origin);

    public void logEvent(String param, String name, Bundle bundle);

    public String getAppId();

    public void setDefaultEventParameters(Bundle param);

    public long getCurrentTime();

    public void setUserId(String userId);

    public void setConditionalUserProperty(String container, String name, Bundle value);

    public List getConditionalUserProperties(String origin, String param);

    public int getMaxUserProperties(String origin);

    public String getSessionId();

    public String getAppName();

    public Map getUserProperties(String origin, String param, boolean name);
}
