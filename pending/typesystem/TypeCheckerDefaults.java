/*
 * Holds two eagerly built singletons: this class and a shared DefaultTypeRefiner.
 */
package typesystem;

public final class TypeCheckerDefaults {
    public static final TypeCheckerDefaults instance = new TypeCheckerDefaults();
    public static final DefaultTypeRefiner defaultContext = new DefaultTypeRefiner();
}
