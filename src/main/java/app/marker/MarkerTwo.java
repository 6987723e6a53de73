/*
 * Declares an empty marker annotation; its default class retention hides it from reflection.
 */
package app.marker;

public @interface MarkerTwo {
}
