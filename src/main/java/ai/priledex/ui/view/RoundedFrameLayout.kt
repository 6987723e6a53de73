/*
 * Draws a FrameLayout whose background and children are clipped to a rounded rectangle with four
 * separate corner radii. Every corner setter stores its radius, rebuilds the path in
 * updateClipPath and invalidates. That one path is the canvas clip in dispatchDraw and also the
 * view outline through PathOutlineProvider. bounds is only set in onSizeChanged, so radii set
 * before the first layout take effect once the size is known. The background Brush becomes a
 * Paint; a gradient paint depends on the measured size, so it is rebuilt on every size change.
 */
package ai.priledex.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import pl.com.renneno.ecommerce.R
import app.chat.carousel.Brush
import app.chat.carousel.CornerRadii
import app.chat.carousel.Gradient
import app.chat.carousel.PathOutlineProvider
import app.chat.carousel.Solid
import ui.GradientPaintFactory

internal open class RoundedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Null until the first size change; updateClipPath does nothing before then and dispatchDraw
     * skips the background until it is set.
     */
    private var bounds: RectF? = null

    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f
    private val paintUtils by lazy { GradientPaintFactory }

    /**
     * Always true here, so the clip checks in updateClipPath and dispatchDraw always pass.
     */
    private val clipEnabled = true

    /**
     * The default brush and paint use the same color resource, so they agree until
     * setBackgroundColorType replaces both.
     */
    private var backgroundColorType: Brush = Solid(context.getColor(R.color.priledex_validation_error))

    private var backgroundPaint = Paint().apply { color = context.getColor(R.color.priledex_validation_error) }

    /**
     * A placeholder path; the first updateClipPath call after bounds is set replaces it.
     */
    private var clipPath = Path().apply {
        close()
    }

    init {
        setClipChildren(true)
        setClipToPadding(true)
        setClipToOutline(true)
    }

    fun setCornerRadiiPx(cornerRadiiPx: CornerRadii) {
        topLeftRadius = cornerRadiiPx.topLeft.toFloat()
        topRightRadius = cornerRadiiPx.topRight.toFloat()
        // Bottom values are stored from the matching corner fields of CornerRadii: bottomLeft
        // goes to bottomLeftRadius and bottomRight to bottomRightRadius.
        bottomLeftRadius = cornerRadiiPx.bottomLeft.toFloat()
        bottomRightRadius = cornerRadiiPx.bottomRight.toFloat()

        updateClipPath()
        invalidate()
    }

    open fun setTopLeftCornerRadius(topLeftRadius: Float) {
        this.topLeftRadius = topLeftRadius

        updateClipPath()
        invalidate()
    }

    open fun setTopRightCornerRadius(topRightRadius: Float) {
        this.topRightRadius = topRightRadius

        updateClipPath()
        invalidate()
    }

    open fun setBottomLeftCornerRadius(bottomLeftRadius: Float) {
        this.bottomLeftRadius = bottomLeftRadius

        updateClipPath()
        invalidate()
    }

    open fun setBottomRightCornerRadius(bottomRightRadius: Float) {
        this.bottomRightRadius = bottomRightRadius

        updateClipPath()
        invalidate()
    }

    /**
     * Gives all four corners one radius, then rebuilds the path just as the single-corner setters
     * do.
     */
    fun setCornerRadiusPx(cornerRadiusPx: Int) {
        this.topLeftRadius = cornerRadiusPx.toFloat()
        this.topRightRadius = cornerRadiusPx.toFloat()
        this.bottomLeftRadius = cornerRadiusPx.toFloat()
        this.bottomRightRadius = cornerRadiusPx.toFloat()

        updateClipPath()
        invalidate()
    }

    fun setBackgroundColorType(backgroundColorType: Brush) {
        this.backgroundColorType = backgroundColorType
        // Any Brush that is not a Gradient must be a Solid, or the cast throws. Before measuring,
        // a gradient is built with a width and height of 0, but onSizeChanged rebuilds it from the
        // stored brush.
        backgroundPaint = when (backgroundColorType) {
            is Gradient -> paintUtils.createGradientPaint(
                backgroundColorType,
                measuredWidth.toFloat(),
                measuredHeight.toFloat(),
            )
            else -> paintUtils.createSolidPaint(backgroundColorType as Solid)
        }

        invalidate()
    }

    private fun updateClipPath() {
        if (!clipEnabled) return
        val rect = bounds ?: return

        val path = Path()
        // addRoundRect takes x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Each corner repeats one value, so every corner is a circular arc.
        path.addRoundRect(
            rect,
            floatArrayOf(
                topLeftRadius,
                topLeftRadius,
                topRightRadius,
                topRightRadius,
                bottomRightRadius,
                bottomRightRadius,
                bottomLeftRadius,
                bottomLeftRadius,
            ),
            Path.Direction.CW,
        )

        // The outline uses the same path as the clip, so the outline and the drawn content have
        // the same shape.
        outlineProvider = PathOutlineProvider(path)
        clipPath = path
    }

    /**
     * Order matters here: save, clip, paint the background rectangle, draw the children on top,
     * then restore so the clip does not leak into later drawing. The method is final, so
     * subclasses cannot change this order.
     */
    final override fun dispatchDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        if (clipEnabled) {
            canvas.clipPath(clipPath)
        }
        bounds?.let { canvas.drawRect(it, backgroundPaint) }
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The rectangle spans the measured size. For example, a 200×100 view gives RectF(0, 0,
        // 200, 100), which then feeds the clip path and the background.
        bounds = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        updateClipPath()
        // The paint is rebuilt because a gradient paint is sized to the view. A solid brush would
        // just get a new paint of the same color.
        backgroundPaint = when (val colorType = backgroundColorType) {
            is Gradient -> paintUtils.createGradientPaint(
                colorType,
                measuredWidth.toFloat(),
                measuredHeight.toFloat(),
            )
            else -> paintUtils.createSolidPaint(colorType as Solid)
        }
    }
}
