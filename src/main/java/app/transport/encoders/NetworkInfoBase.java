/*
 * Empty abstract type that NetworkInfoEncoder first casts its input to.
 */
package app.transport.encoders;

public abstract class NetworkInfoBase {
}
