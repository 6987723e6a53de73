/*
 * Empty abstract type with no members or behavior of its own.
 */
package app.transport.encoders;

public abstract class PrivacyContextBase {
}
