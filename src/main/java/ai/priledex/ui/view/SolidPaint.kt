package ai.priledex.ui.view

import android.graphics.Paint
import app.chat.carousel.Solid
import ui.GradientPaintFactory

/** A paint filling with the solid brush's colour (the gradient's counterpart, RoundedFrameLayout's background). */
internal fun GradientPaintFactory.createSolidPaint(solid: Solid): Paint = Paint().apply { color = solid.color }
