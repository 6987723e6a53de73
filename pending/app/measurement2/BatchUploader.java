/*
 * Checks for network connectivity and schedules an upload of a serialized measurement batch on the
 * owner's worker. uploadBatch needs the component's thread and a ready state. It turns the request
 * URL into a java.net.URL and serializes the batch to bytes. It then posts an UploadRunnable with
 * the session id, URL, bytes, headers and log sink. If the URL cannot be parsed, the upload is
 * dropped and an error is logged instead.
 */
package app.measurement2;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.internal.measurement.d9_2;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

/**
 * Entity in charge of uploading event data to backend endpoints.
 */
public final class BatchUploader extends MeasurementComponent {
    public final int index;

    public BatchUploader(com.google.android.gms.measurement.internal.d_2 measurement, int i) {
        super(measurement);
        index = i;
    }

    private final void onBeforeUpload() {}

    private final void onAfterUpload() {}

    @Override
    public final void setUp() {
        final int index = this.index;
    }

    /**
     * Returns true only if there is an active, connected network; false otherwise.
     */
    public boolean isNetworkConnected() {
        checkReady();
        ConnectivityManager cm = (ConnectivityManager)
                ((AppContext) owner).context.getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        // A SecurityException from the connectivity query counts as no connection instead of being
        // passed to the caller.
        try {
            // With no connectivity service, networkInfo stays null and the method returns false.
            if (cm != null) {
                networkInfo = cm.getActiveNetworkInfo();
            }
        } catch (SecurityException e) {
            return false;
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    public void uploadBatch(String sessionId, BatchRequest payload, d9_2 batch, LogSink logSink) {
        final String url = payload.url;
        final AppContext container = (AppContext) owner;
        checkThread();
        checkReady();
        try {
            // Bad syntax throws URISyntaxException, a relative URI makes toURL throw
            // IllegalArgumentException, and an unknown protocol throws MalformedURLException; all
            // three are caught below.
            final URL serviceUrl = new URI(url).toURL();
            flags.load();
            byte[] data = batch.a();
            final Worker worker = container.worker;
            AppContext.checkComponent(worker);
            Map headers;
            // Null request headers become an empty map, so the runnable always gets a map.
            worker.post(new UploadRunnable(
                    this,
                    sessionId,
                    serviceUrl,
                    data,
                    (headers = payload.headers) == null ? Collections.emptyMap() : headers,
                    logSink));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
            final ErrorLogger errorLogger = container.logger;
            AppContext.checkComponent(errorLogger);
            // Logs the formatted session id and the raw URL string that failed to parse.
            errorLogger.errors.log(
                    ErrorLogger.formatId(sessionId),
                    url,
                    "Failed to parse URL. Not uploading MeasurementBatch. appId");
        }
    }
}
