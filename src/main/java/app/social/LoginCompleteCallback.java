/*
 * Callback run when a login step finishes, receiving result extras and an exception.
 */
package app.social;

import android.os.Bundle;

import com.facebook.FacebookException;

public interface LoginCompleteCallback {

    void onComplete(Bundle extras, FacebookException error);
}
