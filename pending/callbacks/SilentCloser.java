/*
 * Singleton three-argument callback that casts its arguments to a cause, a Response and a
 * CoroutineContext, closes only the response quietly, and returns Unit.
 */
package callbacks;

import functions.TriFunction;

import app.ui.avatar.ResourceUtils;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import network.Response;

// Closes a response that is dropped because its continuation was cancelled.
public final class SilentCloser implements TriFunction {
    public static final SilentCloser INSTANCE = new SilentCloser();

    @Override // functions.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Throwable cause = (Throwable) obj;
        Response response = (Response) obj2;
        CoroutineContext context = (CoroutineContext) obj3;
        try {
            ResourceUtils.closeQuietly(response);
        } catch (RuntimeException e11) {
            throw e11;
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
