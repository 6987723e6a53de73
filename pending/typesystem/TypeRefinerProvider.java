/*
 * Adds one constant exposing the shared TypeCheckerDefaults instance to its implementers.
 */
package typesystem;

public interface TypeRefinerProvider extends TypeCheckerProvider {
    public final TypeCheckerDefaults defaults = TypeCheckerDefaults.instance;
}
