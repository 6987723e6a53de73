/*
 * Joins two single-value factories, one per axis, into one animatable value. createAnimation
 * builds the x animation and then the y animation and hands both to a LoyaltyProgramRepository,
 * and the value is static only when both axes are static. It has no keyframe list of its own, so
 * getKeyframes always throws UnsupportedOperationException.
 */
package app.animation.model;

import java.util.List;

import animation.LoyaltyProgramRepository;
import animation.OpacityValue;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
    public final SingleValueAnimatableFactory xDimension;
    public final SingleValueAnimatableFactory yDimension;

    public AnimatableSplitDimensionPathValue(SingleValueAnimatableFactory singleValueAnimatableFactory, SingleValueAnimatableFactory singleValueAnimatableFactory2) {
        this.xDimension = singleValueAnimatableFactory;
        this.yDimension = singleValueAnimatableFactory2;
    }

    @Override
    public final OpacityValue createAnimation() {
        return new LoyaltyProgramRepository(this.xDimension.createAnimation(), this.yDimension.createAnimation());
    }

    @Override
    public final List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        return this.xDimension.isStatic() && this.yDimension.isStatic();
    }
}
