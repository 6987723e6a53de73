/*
 * Holds the animatable parts of a layer transform as public fields that the constructor sets once:
 * anchor point, position (whole, or split into x and y), opacity, rotation, scale, skew and skew
 * angle, start and end opacity, and trim offset. Any part may be null, because the no-argument
 * constructor leaves all of them null, so readers must treat every part as optional. initialized
 * is the only mutable field and starts false.
 */
package app.animation.model;

import render.Layer;

import adapters.GetPrefixFromPhoneNumberUseCase;

import content.AddReviewViewModel;
import contentmodel.ContentModel;
import layers.LayerModel;

public final class AnimatableTransform implements ContentModel {
    public final GetPrefixFromPhoneNumberUseCase anchorPoint;
    public final SingleValueAnimatableFactory endOpacity;
    public boolean initialized = false;
    public final KeyframeAnimationFactory opacity;
    /**
     * Typed as AnimatableValue, so it can hold an AnimatableSplitDimensionPathValue, whose
     * getKeyframes throws; callers that need keyframes have to check the type first.
     */
    public final AnimatableValue position;
    public final SingleValueAnimatableFactory positionX;
    public final SingleValueAnimatableFactory positionY;
    public final SingleValueAnimatableFactory rotation;
    public final KeyframeAnimationFactory scale;
    public final SingleValueAnimatableFactory skew;
    public final SingleValueAnimatableFactory skewAngle;
    public final SingleValueAnimatableFactory startOpacity;
    public final SingleValueAnimatableFactory trimOffset;

    public AnimatableTransform() {
        // Passes twelve nulls, which gives a transform with no animated parts.
        this(null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments map to fields in this order: anchor point, position, opacity, rotation, scale,
     * skew, skew angle, start opacity, end opacity, position x, position y, trim offset. The
     * parameter names carry no meaning, so reordering two arguments of the same type swaps those
     * parts without any compile error.
     */
    public AnimatableTransform(GetPrefixFromPhoneNumberUseCase getPrefixFromPhoneNumberUseCase, AnimatableValue animatableValue, KeyframeAnimationFactory keyframeAnimationFactory2, SingleValueAnimatableFactory singleValueAnimatableFactory, KeyframeAnimationFactory keyframeAnimationFactory3, SingleValueAnimatableFactory singleValueAnimatableFactory2, SingleValueAnimatableFactory singleValueAnimatableFactory3, SingleValueAnimatableFactory singleValueAnimatableFactory4, SingleValueAnimatableFactory singleValueAnimatableFactory5, SingleValueAnimatableFactory singleValueAnimatableFactory6, SingleValueAnimatableFactory singleValueAnimatableFactory7, SingleValueAnimatableFactory singleValueAnimatableFactory8) {
        this.anchorPoint = getPrefixFromPhoneNumberUseCase;
        this.position = animatableValue;
        this.opacity = keyframeAnimationFactory2;
        this.rotation = singleValueAnimatableFactory;
        this.scale = keyframeAnimationFactory3;
        this.skew = singleValueAnimatableFactory2;
        this.skewAngle = singleValueAnimatableFactory3;
        this.startOpacity = singleValueAnimatableFactory4;
        this.endOpacity = singleValueAnimatableFactory5;
        this.positionX = singleValueAnimatableFactory6;
        this.positionY = singleValueAnimatableFactory7;
        this.trimOffset = singleValueAnimatableFactory8;
    }

    @Override
    public final AddReviewViewModel createContent(com.airbnb.lottie.b_2 lottieDrawable, Layer layer, LayerModel layerModel) {
        return null;
    }
}
