/*
 * Marker interface with no members; CartOverviewHiltFragment casts its generated component to this
 * type.
 */
package app.cart2;

public interface CartOverviewEntryPoint {}
