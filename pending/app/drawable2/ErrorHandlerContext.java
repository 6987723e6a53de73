/*
 * A coroutine context element whose X0 handles a throwable according to kind. Kinds 0 and 2 drop
 * it silently. Kind 4 logs it through Logger2 with the message "Analytics error", and kinds 1 and
 * 3, and any other value, pass it to ErrorReporter.report.
 */
package app.drawable2;

import kotlin.coroutines.CoroutineContext;

import logging.Logger2;
import util.ErrorReporter;

public final class ErrorHandlerContext extends kotlin.coroutines.a_2 implements ia0.x_2 {
    public final int kind;

    /**
     * The key goes to the superclass, and kind stays fixed for the object's lifetime.
     */
    public ErrorHandlerContext(kotlin.coroutines.f_2 key, int kind) {
        super(key);
        this.kind = kind;
    }

    @Override
    public final void X0(Throwable th, CoroutineContext coroutineContext) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                ErrorReporter.report(th);
                return;
            case 2:
                return;
            case 3:
                ErrorReporter.report(th);
                return;
            case 4:
                Logger2.instance.error(th, "Analytics error");
                return;
            default:
                ErrorReporter.report(th);
                return;
        }
    }

    private final void handleStart(Throwable th, CoroutineContext coroutineContext) {
    }

    private final void handleFinish(Throwable th, CoroutineContext coroutineContext) {
    }
}
