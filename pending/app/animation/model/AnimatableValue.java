/*
 * A model value that builds an animation, lists its keyframes and reports whether it is static.
 */
package app.animation.model;

import java.util.List;

import animation.OpacityValue;

public interface AnimatableValue {
    OpacityValue createAnimation();

    List getKeyframes();

    boolean isStatic();
}
