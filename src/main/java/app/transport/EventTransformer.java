/*
 * Single-method function that turns one untyped input into an output.
 */
package app.transport;

public interface EventTransformer {
    Object apply(Object input);
}
