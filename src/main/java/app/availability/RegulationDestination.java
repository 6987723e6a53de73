/*
 * Empty interface that declares no members and can serve only as a shared type.
 */
package app.availability;

public interface RegulationDestination {
}
