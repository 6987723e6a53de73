/*
 * Empty abstract type that OriginProductIdEncoder first casts its input to.
 */
package app.transport.encoders;

public abstract class OriginAssociatedProductBase {
}
