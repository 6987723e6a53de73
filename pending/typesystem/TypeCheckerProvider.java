/*
 * PROVIDER resolves to TypeCheckerDefaults.defaultContext after createProvider null-checks
 * TypeRefinerProvider.defaults.
 */
package typesystem;

public interface TypeCheckerProvider {
    public final DefaultTypeRefiner PROVIDER = createProvider();

    static DefaultTypeRefiner createProvider() {
        TypeRefinerProvider.defaults.getClass();
        return TypeCheckerDefaults.defaultContext;
    }
}
