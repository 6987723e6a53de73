/*
 * Empty abstract type that PrequestEncoder first casts its input to.
 */
package app.transport.encoders;

public abstract class PrequestBase {
}
