/*
 * Immutable pair of an enabled flag and an int limit; DEFAULT is disabled with limit 0.
 */
package app.image.decode2;

public final class DecodeOptions {
  public static final DecodeOptions DEFAULT = new DecodeOptions(false, 0);
  public final boolean enabled;
  public final int limit;

  public DecodeOptions(boolean enabled, int limit) {
    this.enabled = enabled;
    this.limit = limit;
  }
}
