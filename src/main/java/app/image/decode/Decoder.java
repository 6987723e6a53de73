/*
 * Produces a decode result, taking a Kotlin continuation so implementations may suspend.
 */
package app.image.decode;

import kotlin.coroutines.Continuation;

public interface Decoder {
    Object decode(Continuation continuation);
}
