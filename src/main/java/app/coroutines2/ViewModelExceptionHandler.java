/*
 * Handles coroutine exceptions for one of two targets, picked by the constructor that was called.
 * The kind field records which target it is. handleException casts the target according to kind.
 * Kind 0 passes the throwable to the view model's handleError.
 */
package app.coroutines2;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel;

public final class ViewModelExceptionHandler extends AbstractCoroutineContextElement implements
        CoroutineExceptionHandler {

    public final Object target;
    /**
     * 0 means the target is a BaseViewModel and 1 means it is a loader. handleException casts on
     * this value, so kind and target must always be set together.
     */
    public final int kind;

    public ViewModelExceptionHandler(BaseViewModel baseViewModel) {
        // Registering under CoroutineExceptionHandler.Key means this element replaces any other
        // handler under that key when the contexts are combined.
        super(CoroutineExceptionHandler.Key);
        this.kind = 0;
        this.target = baseViewModel;
    }

    public ViewModelExceptionHandler(coil.RealImageLoader loader) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 1;
        this.target = loader;
    }


    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (this.kind) {
            case 0:
                ((BaseViewModel) this.target).handleError(th);
                return;
            default:
                ((coil.RealImageLoader) this.target).getClass();
                return;
        }
    }
}
