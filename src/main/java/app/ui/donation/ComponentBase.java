/*
 * Declares an empty abstract class with no members or behavior.
 */
package app.ui.donation;

public abstract class ComponentBase {}
