/*
 * Bridges three callback styles (a reactive single observer, a Play services Task completion
 * listener and an HTTP response callback) onto one suspended Continuation. Each success path
 * resumes it with the value, and each error path resumes it with a failure built by
 * ResultKt.createFailure. The continuation is shared by every callback, so an instance serves one
 * pending operation.
 */
package callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import connection.HttpCall;

import coroutines.Continuation;

import handlers.CancellationHandler;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;

import kotlin.ResultKt;

import network.Response;
import network.ResponseCallback;

import reactive.SingleResultObserver;

public final class ContinuationCallback implements SingleResultObserver, OnCompleteListener, ResponseCallback {
    public final Continuation continuation;

    public ContinuationCallback(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onSuccess(Object obj) {
        // The raw value is passed as the result, unlike the error paths, which wrap theirs as a
        // failure.
        this.continuation.resumeWith(obj);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Registers the subscription's Disposable with the continuation's cancellation handling,
        // so cancelling the continuation can reach the subscription.
        this.continuation.invokeOnCancellation(new CancellationHandler(21, disposable));
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        Exception exception = task.getException();
        // The branches resolve in this order: an exception resumes with a failure, then task.i()
        // being true cancels with no cause, and only otherwise is the task result delivered.
        if (exception == null) {
            if (task.i()) {
                Continuation continuation = this.continuation;
                continuation.cancel(null);
                return;
            }
            Continuation continuation2 = this.continuation;
            continuation2.resumeWith(task.getResult());
            return;
        }
        Continuation continuation3 = this.continuation;
        continuation3.resumeWith(ResultKt.createFailure(exception));
    }

    @Override
    public void onError(Throwable error) {
        Object failure;
        Continuation continuation = this.continuation;
        failure = ResultKt.createFailure(error);
        continuation.resumeWith(failure);
    }

    @Override
    public void onResponse(HttpCall call, Response response) {
        // SilentCloser goes along with the response as the handler that receives it, so a response
        // that is not delivered is closed instead of left open.
        this.continuation.resume(response, SilentCloser.INSTANCE);
    }

    @Override
    public void onFailure(HttpCall call, IOException ioException) {
        this.continuation.resumeWith(ResultKt.createFailure(ioException));
    }
}
