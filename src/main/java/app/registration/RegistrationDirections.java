/*
 * Declares no members; it only names a type in this package.
 */
package app.registration;

public interface RegistrationDirections {
}
