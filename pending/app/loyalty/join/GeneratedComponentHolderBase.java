/*
 * Abstract base that adds no members to ComponentHolder; subclasses supply everything.
 */
package app.loyalty.join;

public abstract class GeneratedComponentHolderBase implements ComponentHolder {
}
