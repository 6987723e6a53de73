/*
 * Wraps a single String in a GalnoVoDialogs subtype.
 */
package app.image.decode2;

import app.ui5.GalnoVoDialogs;

public final class StringSource extends GalnoVoDialogs {
  public final String value;

  public StringSource(String value) {
    super();
    this.value = value;
  }
}
