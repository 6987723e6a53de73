package app.image.decode;

import app.coroutine.Continuation;

/**
 * Suspending decode; the continuation carries the coroutine state.
 */
public interface Decoder {
    Object decode(Continuation continuation);
}
