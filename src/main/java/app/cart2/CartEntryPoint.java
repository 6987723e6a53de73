/*
 * Marker interface in the cart package that declares no members.
 */
package app.cart2;

public interface CartEntryPoint {}
