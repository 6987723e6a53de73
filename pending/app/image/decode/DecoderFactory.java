/*
 * Creates a Decoder for a data object paired with a CartOverviewDefaultEvent.
 */
package app.image.decode;

import app.image.request.CartOverviewDefaultEvent;

public interface DecoderFactory {
    Decoder create(Object obj, CartOverviewDefaultEvent cartOverviewDefaultEvent);
}
