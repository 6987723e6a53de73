/*
 * Answers true to every partial-image error, so ImageDecoder keeps the partial result instead of
 * failing.
 */
package app.image.decode2;

import android.graphics.ImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {

    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException exception) {
        return true;
    }
}
