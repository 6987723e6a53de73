/*
 * Draws one vector drawable resource as a clip shape, filled with a solid or gradient brush,
 * inside a custom View. setVectorDrawableResourceId parses the drawable XML into a VectorModel,
 * and the XML attributes can trigger that parse from init. updatePath then scales the path to the
 * view's measured size, and updatePaint builds the Paint for the brush. onDraw clips the canvas to
 * the scaled path and fills contentRect with that Paint. vectorModel, contentRect and currentPaint
 * are shared state, so both update methods must run again after any change to the size, the scale
 * type or the brush.
 */
package ai.priledex.ui.view

import ai.priledex.ui.chat.ScaleType
import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import delegates.ComponentBuilder
import app.chat.carousel.Brush
import app.chat.carousel.Gradient
import app.chat.carousel.Solid
import app.chat.carousel.VectorModel
import org.xmlpull.v1.XmlPullParser
import ui.GradientPaintFactory
import pl.com.renneno.ecommerce.R
import androidx.core.graphics.PathParser
import util.dpToPx
import kotlin.math.min

internal class PriledexVectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    View(context, attrs, defStyleAttr) {

    /**
     * Each update replaces this with a copy, so scaledPath and colorType always hold the latest
     * derived values.
     */
    internal var vectorModel: VectorModel? = null
    /**
     * This is the padded area that onDraw fills. It is set from measuredWidth and measuredHeight,
     * so it only matches the view after a measure pass.
     */
    internal var contentRect: RectF? = null
    private var currentPaint: Paint? = null
    private val paintUtils: GradientPaintFactory by lazy { GradientPaintFactory }
    /**
     * In the delegate's callback, the path and paint are rebuilt before invalidating, because both
     * depend on the draw width and height chosen by scaleType.
     */
    var scaleType: ScaleType by ComponentBuilder(ScaleType.FIT_CENTER) { _, _ ->
        updatePath()
        updatePaint()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The suggested minimum comes from minimumWidth, which setVectorDrawableResourceId sets to
        // the vector's pixel width.
        val minimumDesiredWidth = suggestedMinimumWidth + paddingLeft + paddingRight
        val minimumDesiredHeight = suggestedMinimumHeight + paddingTop + paddingBottom

        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        width = when (widthMode) {
            View.MeasureSpec.EXACTLY -> width
            // AT_MOST takes the smaller of the desired size and the limit. For example, a desired
            // width of 120 under a 300 limit gives 120. Under a limit of 80 it gives 80, and the
            // log below fires.
            View.MeasureSpec.AT_MOST -> min(minimumDesiredWidth, width)
            else -> minimumDesiredWidth
        }

        if (width < minimumDesiredWidth) {
            Log.d("PriledexSdk", "View is too small, content might get cut")
        }

        var height = View.MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        height = when (heightMode) {
            View.MeasureSpec.EXACTLY -> height
            View.MeasureSpec.AT_MOST -> min(minimumDesiredHeight, height)
            else -> minimumDesiredHeight
        }

        if (height < minimumDesiredHeight) {
            Log.d("PriledexSdk", "View is too small, content might get cut")
        }
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Without a model there is nothing to fill, so the rectangle is left as it was.
        if (vectorModel != null) {
            contentRect = RectF(
                (paddingLeft + 0).toFloat(),
                (paddingTop + 0).toFloat(),
                (measuredWidth - paddingRight).toFloat(),
                (measuredHeight - paddingBottom).toFloat()
            )
        }
        // The path and paint depend on the measured size, so both are rebuilt on every size
        // change.
        updatePath()
        updatePaint()
    }

    override fun onDraw(canvas: Canvas) {
        vectorModel?.let { vectorModel ->
            val checkpoint = canvas.save()
            // This relies on updatePath having already stored scaledPath. The fill below only
            // shows through this path's shape.
            canvas.clipPath(vectorModel.scaledPath!!)
            val contentRect = contentRect
            val paint = currentPaint
            // An unsupported brush leaves currentPaint null. The clip is still applied, but
            // nothing is painted.
            if (contentRect != null && paint != null) {
                canvas.drawRect(contentRect, paint)
            }
            canvas.restoreToCount(checkpoint)
        }
    }

    private fun updatePath() {
        vectorModel?.let { vectorModel ->
            val path = Path(vectorModel.path)
            val width =
                vectorDrawableDrawWidth
            val measuredWidth = measuredWidth.toFloat()
            val height =
                vectorDrawableDrawHeight
            val measuredHeight = measuredHeight.toFloat()
            val matrix = Matrix()
            val currentModel = this.vectorModel
                ?: throw IllegalStateException("vectorModel needed to correctly create path")
            val viewportWidth =
                currentModel.viewPortWidth
            val viewportHeight =
                currentModel.viewPortHeight
            // The translation centers the viewport box in the view. The scale then works around
            // the view center and keeps that centering. For example, in a 200x100 view with a
            // 24x24 viewport, the path moves by (88, 38), so the viewport center (12, 12) lands on
            // (100, 50).
            val startX =
                measuredWidth / 2 - viewportWidth / 2
            val startY =
                measuredHeight / 2 - viewportHeight / 2
            matrix.postTranslate(startX, startY)
            // The smaller ratio keeps the aspect ratio. In that example, FIT_CENTER gives
            // min(200/24, 100/24) ≈ 4.17, so the shape spans x 50 to 150 and y 0 to 100.
            val scaleFactor =
                min(width / viewportWidth, height / viewportHeight)
            matrix.postScale(
                scaleFactor,
                scaleFactor,
                measuredWidth / 2,
                measuredHeight / 2
            )
            path.transform(matrix)
            // Only scaledPath changes. The original path is kept so later rescaling starts from
            // it.
            this.vectorModel = vectorModel.copy(scaledPath = path)
        }
    }

    private val vectorDrawableDrawWidth: Float
        get() = vectorModel?.let { vectorModel ->
            val vectorDefaultWidth = vectorModel.defaultWidthPx
            val widthPadding = (paddingEnd + paddingStart).toFloat()
            val measuredWidthMinusPaddings =
                measuredWidth.toFloat() - widthPadding
            // FIT_CENTER uses all the padded width, CENTER uses the vector's own width, and
            // CENTER_INSIDE uses the smaller of the two, so it only ever shrinks the vector.
            when (scaleType) {
                ScaleType.FIT_CENTER -> measuredWidthMinusPaddings
                ScaleType.CENTER -> vectorDefaultWidth
                ScaleType.CENTER_INSIDE -> if (measuredWidthMinusPaddings > vectorDefaultWidth) vectorDefaultWidth else measuredWidthMinusPaddings
            }
        }
            ?: 0F

    private val vectorDrawableDrawHeight: Float
        get() = vectorModel?.let { vectorModel ->
            val vectorDefaultHeight = vectorModel.defaultHeightPx
            val heightPadding = (paddingTop + paddingBottom).toFloat()
            val measureHeightMinusPaddings =
                measuredHeight.toFloat() - heightPadding
            when (scaleType) {
                ScaleType.FIT_CENTER -> measureHeightMinusPaddings
                ScaleType.CENTER -> vectorDefaultHeight
                ScaleType.CENTER_INSIDE -> if (measureHeightMinusPaddings > vectorDefaultHeight) vectorDefaultHeight else measureHeightMinusPaddings
            }
        }
            ?: 0F

    fun setFillColorType(fillColorType: Brush) {
        // If no drawable has been loaded, vectorModel stays null and the brush is dropped.
        vectorModel = vectorModel?.copy(colorType = fillColorType)
        updatePaint()
        invalidate()
    }

    private fun updatePaint() {
        vectorModel?.let { vectorModel ->
            currentPaint = when (val brush = vectorModel.colorType) {
                is Solid -> Paint().apply { color = brush.color }
                is Gradient -> paintUtils.createGradientPaint(
                    brush,
                    vectorDrawableDrawWidth,
                    vectorDrawableDrawHeight
                )
                else -> null
            }
        }
    }

    fun setVectorDrawableResourceId(id: Int) {
        var vectorWidth = 0F
        var vectorHeight = 0F
        var viewPortWidth = 0F
        var viewPortHeight = 0F
        var pathData = ""
        // Black is used if no path element declares a fillColor.
        var colorType = context.getColor(android.R.color.black)
        val drawableXml = context.resources.getXml(id)
        drawableXml.use {
            var event = it.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                val name = it.name
                if (event == XmlPullParser.START_TAG) {
                    // Size attributes lose their letters before parsing. For example, "24dp"
                    // becomes "24", then 24f, then the pixel value from dpToPx. The toInt step
                    // truncates, so "24.5dp" gives 24.
                    if (name == "vector") {
                        val widthKey = "width"
                        val propertyWidth = it.findAttributeIndex(widthKey)
                        if (propertyWidth != null) {
                            vectorWidth = it.getAttributeValue(propertyWidth)
                                .filter { !it.isLetter() }.toFloat().toInt().dpToPx()
                        }
                        val heightKey = "height"
                        val propertyHeight = it.findAttributeIndex(heightKey)
                        if (propertyHeight != null) {
                            vectorHeight = it.getAttributeValue(propertyHeight)
                                .filter { !it.isLetter() }.toFloat().toInt().dpToPx()
                        }
                        val viewportWidthKey = "viewportWidth"
                        val propertyViewPortWidth = it.findAttributeIndex(viewportWidthKey)
                        if (propertyViewPortWidth != null) {
                            // Viewport values are also truncated to whole numbers but stay in
                            // viewport units, with no dp conversion.
                            viewPortWidth = it.getAttributeValue(propertyViewPortWidth)
                                .filter { !it.isLetter() }.toFloat().toInt().toFloat()
                        }
                        val viewportHeightKey = "viewportHeight"
                        val propertyViewPortHeight = it.findAttributeIndex(viewportHeightKey)
                        if (propertyViewPortHeight != null) {
                            viewPortHeight = it.getAttributeValue(propertyViewPortHeight)
                                .filter { !it.isLetter() }.toFloat().toInt().toFloat()
                        }
                    } else if (name == "path") {
                        val pathDataKey = "pathData"
                        val propertyPathData = it.findAttributeIndex(pathDataKey)
                        if (propertyPathData != null) {
                            // The pathData of every path element is appended into one string, so
                            // all subpaths form a single clip shape.
                            pathData += it.getAttributeValue(propertyPathData)
                        }
                        val fillColorKey = "fillColor"
                        val propertyColorType = it.findAttributeIndex(fillColorKey)
                        // Each path with a fillColor overwrites the previous one, so the last
                        // declared color wins for the whole shape.
                        propertyColorType?.let { index ->
                            colorType = resolveFillColor(it, index)
                        }
                    }
                }
                // Parsing continues until END_DOCUMENT. The use block then closes the parser.
                event = it.next()
            }
        }
        val path = PathParser.createPathFromPathData(pathData)
        vectorModel =
            VectorModel(
                vectorWidth,
                vectorHeight,
                viewPortWidth,
                viewPortHeight,
                pathData,
                path,
                null,
                Solid(colorType)
            )
        // The minimum size feeds suggestedMinimumWidth and suggestedMinimumHeight, which onMeasure
        // uses to request the vector's natural size.
        minimumWidth = vectorWidth.toInt()
        minimumHeight = vectorHeight.toInt()
        contentRect = RectF(
            (paddingLeft + 0).toFloat(),
            (paddingTop + 0).toFloat(),
            (measuredWidth - paddingRight).toFloat(),
            (measuredHeight - paddingBottom).toFloat()
        )
        // scaledPath is created as null above, so updatePath must run before the next onDraw.
        updatePath()
        updatePaint()
        invalidate()
    }

    // Resolves a fillColor value that may be a literal, a color resource or a theme attribute.
    private fun resolveFillColor(parser: XmlResourceParser, index: Int): Int {
        val value = parser.getAttributeValue(index)
        // A non-zero resource value means the attribute referenced a color resource, such as
        // @color/x, which is resolved through the context.
        val resId = parser.getAttributeResourceValue(index, 0)
        if (resId != 0) return context.getColor(resId)
        // Theme attributes appear as "?" followed by a decimal attribute id. The id is resolved
        // against the current theme. The method returns the referenced color resource if there is
        // one, or else the raw data, which holds an inline color.
        if (value.startsWith("?")) {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(value.substring(1).toInt(), typedValue, true)
            return if (typedValue.resourceId != 0) context.getColor(typedValue.resourceId) else typedValue.data
        }
        // Any other value is parsed as a literal color string, for example "#FF0000".
        return Color.parseColor(value)
    }

    private companion object {
        // Returns the index of the attribute with the given name, or null if it is absent
        private fun XmlResourceParser.findAttributeIndex(
            attrStr: String,
        ): Int? {
            // This is a linear scan by exact attribute name, ignoring the namespace. The first
            // match is returned.
            for (i in 0 until attributeCount) {
                if (getAttributeName(i) == attrStr) {
                    return i
                }
            }
            return null
        }
    }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PriledexVectorView,
            0,
            0
        ).apply {
            try {
                // Style index 1 maps 0 to CENTER and 1 to CENTER_INSIDE. Any other value,
                // including a missing attribute (-1), falls back to FIT_CENTER.
                scaleType = when (getInt(1, -1)) {
                    0 -> ScaleType.CENTER
                    1 -> ScaleType.CENTER_INSIDE
                    else -> ScaleType.FIT_CENTER
                }
                // Style index 0 holds the drawable resource, and -1 means it is absent, so no
                // model is loaded.
                val resourceId = getResourceId(0, -1)
                if (resourceId != -1) {
                    setVectorDrawableResourceId(resourceId)
                }
            } finally {
                // recycle is in finally, so the TypedArray is released even if loading the
                // drawable throws.
                recycle()
            }
        }
    }
}
