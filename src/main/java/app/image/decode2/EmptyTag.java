/*
 * Marker type with no state; INSTANCE is its shared value.
 */
package app.image.decode2;

public final class EmptyTag {
  public static final EmptyTag INSTANCE = new EmptyTag();
}
