/*
 * Holds one static ConcurrentHashMap shared by all users of the class; threads can update it
 * without outside locking.
 */
package app.social;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CallbackRegistry {

    public static final ConcurrentHashMap callbacks = new ConcurrentHashMap<>();
}
