/*
 * Abstract base holding mutable request state: a y_2 holder, an extras Bundle, a completion
 * callback and a tag, all public and null until assigned.
 */
package app.social;

import android.os.Bundle;

import oa.y_2;

public abstract class PendingLoginRequest {

    public y_2 sessionHolder;

    public Bundle extras;
    public LoginCompleteCallback callback;

    public String tag;
}
