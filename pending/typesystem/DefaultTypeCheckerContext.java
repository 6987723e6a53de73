/*
 * Exposes one shared INSTANCE of this subclass, which adds no members.
 */
package typesystem;

import kotlin.reflect.jvm.internal.impl.types.checker.b_2;

public final class DefaultTypeCheckerContext extends b_2 {
    public static final DefaultTypeCheckerContext INSTANCE = new DefaultTypeCheckerContext();
}
