/*
 * Two-outcome callback: a JSONObject response on success, or a FacebookException on failure.
 */
package app.social;

import com.facebook.FacebookException;

import org.json.JSONObject;

public interface ResultCallback {

    void onSuccess(JSONObject response);

    void onError(FacebookException exception);
}
