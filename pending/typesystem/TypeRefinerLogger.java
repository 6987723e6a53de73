/*
 * Holds one shared Capability constant named KotlinTypeRefiner, and nothing else.
 */
package typesystem;

import capabilities.Capability;

public abstract class TypeRefinerLogger {
    public static final Capability LOGGER = new Capability("KotlinTypeRefiner", 4);
}
