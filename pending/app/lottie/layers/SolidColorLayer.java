/*
 * Draws a layer that is one filled rectangle, sized by the model's solidWidth and solidHeight and
 * colored by its solidColor. The constructor primes a fill paint, and setValueCallback can swap in
 * callback-driven color and color-filter values. getBounds reports the rectangle through
 * layerMatrix, and drawLayer maps the four corners through the parent matrix and fills them as a
 * closed path. The drawn alpha multiplies the model color's alpha, the transform opacity and the
 * parent alpha. The rect, points and path fields are scratch buffers rewritten on every call.
 */
package app.lottie.layers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import app.lottie.callbacks.LottieValueCallback;
import app.lottie.paint.LayerPaint;
import app.lottie.properties.PropertyKey;
import app.lottie.shadow.ShadowParams;
import app.lottie.values.AnimatableValue;
import app.lottie.values.OpacityValue;

public final class SolidColorLayer extends BaseLayer {
    public final LayerModel layerModel;
    public final RectF rect = new RectF();
    public final LayerPaint paint = new LayerPaint();
    /**
     * Four x,y corner pairs in layer space, (0,0), (w,0), (w,h), (0,h), overwritten in place by
     * mapPoints.
     */
    public final float[] points = new float[8];
    public final Path path = new Path();

    /**
     * Null until setValueCallback installs one; while null, drawLayer uses the model color.
     */
    public AnimatableValue colorAnimation;
    public AnimatableValue colorFilterAnimation;

    public SolidColorLayer(LottieDrawable paintLayer, LayerModel layerModel) {
        super(paintLayer, layerModel);
        this.layerModel = layerModel;

        paint.setAlpha(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(layerModel.solidColor);
    }

    @Override public final void setValueCallback(Object property, LottieValueCallback callback) {
        super.setValueCallback(property, callback);
        // Keys are matched by reference, not by equals.
        if (property == PropertyKey.COLOR_FILTER) {
            colorFilterAnimation = new AnimatableValue(null, callback);
        } else if (property == Integer.valueOf(1)) {
            colorAnimation = new AnimatableValue(null, callback);
        }
    }

    @Override public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // Overwrites whatever the superclass wrote into outBounds. Example: a 100 by 50 solid
        // under a layerMatrix scaling by 2 yields 0,0,200,100.
        rect.set(0, 0, layerModel.solidWidth, layerModel.solidHeight);
        layerMatrix.mapRect(rect);
        outBounds.set(rect);
    }

    @Override public final void drawLayer(final Canvas canvas, final Matrix parentMatrix, final int parentAlpha, final ShadowParams dropShadow) {
        // Tests the model color's alpha, so a transparent model color draws nothing even if a
        // color callback supplies an opaque one.
        int backgroundAlpha = Color.alpha(layerModel.solidColor);
        if(backgroundAlpha == 0) return;

        Integer color = colorAnimation == null ? null : (Integer) colorAnimation.getValue();
        if(color != null) paint.setColor(color.intValue());
        else paint.setColor(layerModel.solidColor);

        OpacityValue opacity = transform.opacity;
        // Opacity is a percentage, and null counts as 100. Example: model alpha 128, opacity 50
        // and parent alpha 255 give 128/255 * 0.5 * 1 * 255 = 64; the int cast truncates.
        int alpha = (int) (backgroundAlpha / 255f
                * (opacity == null ? 100 : ((Integer) opacity.getValue()).intValue()) / 100f
                * (parentAlpha / 255f) * 255f);
        paint.setAlpha(alpha);

        if (dropShadow != null) {
            if (Color.alpha(dropShadow.color) > 0) {
                // Paint.setShadowLayer removes the shadow when the radius is 0, so the radius is
                // raised to the smallest positive float.
                paint.setShadowLayer(Math.max(dropShadow.radius, Float.MIN_VALUE), dropShadow.dx, dropShadow.dy, dropShadow.color);
            } else {
                paint.clearShadowLayer();
            }
        } else {
            paint.clearShadowLayer();
        }

        if (colorFilterAnimation != null) paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());

        if(alpha <= 0) return;

        float[] points = this.points;
        points[0] = 0;
        points[1] = 0;
        points[2] = layerModel.solidWidth;
        points[3] = 0;
        points[4] = layerModel.solidWidth;
        points[5] = layerModel.solidHeight;
        points[6] = 0;
        points[7] = layerModel.solidHeight;
        // Maps with the parent matrix passed in, not layerMatrix.
        parentMatrix.mapPoints(points);
        Path path = this.path;
        path.reset();
        path.moveTo(points[0], points[1]);
        path.lineTo(points[2], points[3]);
        path.lineTo(points[4], points[5]);
        path.lineTo(points[6], points[7]);
        path.lineTo(points[0], points[1]);
        path.close();

        canvas.drawPath(path, paint);
    }
}
