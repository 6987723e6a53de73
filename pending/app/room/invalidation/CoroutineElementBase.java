/*
 * Base for coroutine context elements; all of them share one static ElementKey built with argument
 * 5.
 */
package app.room.invalidation;

import app.context.ElementKey;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineElementBase implements CoroutineContext.Element {
    public static final ElementKey KEY = new ElementKey(5);
}
