/*
 * Provides one shared instance of an f_2 implementation that declares no members.
 */
package app.coroutine;

import kotlin.coroutines.f_2;

public final class EmptyCoroutineContext2 implements f_2 {
    public static final EmptyCoroutineContext2 instance = new EmptyCoroutineContext2();
}
