package app.coroutines2;

import app.coroutines.ExceptionHandlerKey;
import app.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel;

/**
 * A single handler class serves two targets, and kind records which constructor built it.
 */
public final class ViewModelExceptionHandler extends AbstractCoroutineContextElement implements
        CoroutineExceptionHandler {

    public final Object target;
    public final int kind;

    public ViewModelExceptionHandler(BaseViewModel baseViewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.kind = 0;
        this.target = baseViewModel;
    }

    public ViewModelExceptionHandler(coil.b_2 loader) {
        super(ExceptionHandlerKey.INSTANCE);
        this.kind = 1;
        this.target = loader;
    }


    @Override
    public final void handleException(Throwable th, CoroutineContext coroutineContext) {
        // Kind 0 passes the error to the view model; any other kind calls only getClass on the
        // loader, so the error goes nowhere further.
        switch (this.kind) {
            case 0:
                ((BaseViewModel) this.target).handleError2(th);
                return;
            default:
                ((coil.b_2) this.target).getClass();
                return;
        }
    }
}
