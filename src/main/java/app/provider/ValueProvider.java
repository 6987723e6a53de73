/*
 * Single-method contract whose implementations return a value each time provideValue is called.
 */
package app.provider;

public interface ValueProvider {

    Object provideValue();
}
