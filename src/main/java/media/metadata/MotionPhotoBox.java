/*
 * A Box subtype with a mutable startOffset, zero until assigned.
 */
package media.metadata;

import container.Box;

public final class MotionPhotoBox extends Box {

    public long startOffset;

    public MotionPhotoBox(int type) {
        super(type);
    }

}
