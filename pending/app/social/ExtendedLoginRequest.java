/*
 * Subclass of v_2 that adds no behavior; its constructor passes the string and Bundle straight to
 * the parent.
 */
package app.social;

import android.os.Bundle;

import adapters.v_2;

public final class ExtendedLoginRequest extends v_2 {
    public ExtendedLoginRequest(String str, Bundle bundle) {
        super(str, bundle);
    }
}
