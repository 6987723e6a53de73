/*
 * Immutable pair that links an ImageSource to an ImageTarget; both fields are set once in the
 * constructor.
 */
package app.dispatch6;

import app.coroutines.ImageSource;

import http.ImageTarget;

public final class SourceTargetPair {
    public final ImageSource source;
    public final ImageTarget target;

    public SourceTargetPair(ImageSource imageSource, ImageTarget imageTarget) {
        this.source = imageSource;
        this.target = imageTarget;
    }
}
