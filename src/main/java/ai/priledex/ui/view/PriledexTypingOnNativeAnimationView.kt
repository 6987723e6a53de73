/*
 * Draws three dots and makes them bounce one after another as a typing indicator. Attaching to a
 * window builds and starts an animator set that drives the per-dot offsets through reflective
 * setters. Each setter stores a value in dotOffsets and calls invalidate, and onDraw paints from
 * those offsets. Detaching cancels the animation and drops it, so the next attach builds a fresh
 * one.
 */
package ai.priledex.ui.view

import ai.priledex.ui.chat.ChatStoreProviderD
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import animation.CancelDotsListener
import app.ui.compose.TypingAnimatorListener
import app.config.ColorsConfigProvider
import kotlin.jvm.internal.Ref
import app.chat.carousel.RestartingAnimatorListener
import util.dpToPx

internal class PriledexTypingOnNativeAnimationView @JvmOverloads constructor(
 context: Context,
 attrs: AttributeSet? = null,
 defStyle: Int = 0,
 defStyleRes: Int = 0,
) :
  FrameLayout(context, attrs, defStyle, defStyleRes) {
  /**
   * Uses system density directly, so 3.1 dp at density 2 gives 6.2, which is truncated to 6 px.
   */
  private val dotRadius: Int = (Resources.getSystem().displayMetrics.density * DOT_RADIUS_DP).toInt()
  private val dotSpacing: Int = DOT_SPACING_DP.dpToPx().toInt()
  /**
   * Negative, so applying it to Y lifts a dot upward; at density 2 it becomes -13 px.
   */
  private val bounceOffset: Int = (Resources.getSystem().displayMetrics.density * BOUNCE_OFFSET_DP).toInt()
  private var dotsAnimatorSet: AnimatorSet? = null
  /**
   * One vertical offset per dot, indexed 0 to 2; only the three setters change it.
   */
  private val dotOffsets: FloatArray = floatArrayOf(DOT_INITIAL_Y_OFFSET, DOT_INITIAL_Y_OFFSET, DOT_INITIAL_Y_OFFSET)
  private val paint: Paint by lazy {
    Paint(Paint.ANTI_ALIAS_FLAG).apply { color = colorsProvider.colorsConfiguration.colorTypingDots }
  }

  val colorsProvider: ColorsConfigProvider by lazy {
    ChatStoreProviderD()
  }

  init {
    this.setBackgroundColor(Color.TRANSPARENT)
    // FrameLayout skips onDraw by default, so without this line the dots would never be painted.
    setWillNotDraw(false)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // One flag object is shared by the cancel and restart listeners below.
    val isCancelled = Ref.BooleanRef()
    val dotAnimatorSets = (0..2).map { dotNumber ->
      val initialDelay = DOTS_ANIMATION_DELAY + dotNumber * DOT_DELAY
      // Each dot's timeline adds up to 1500 ms: dot 0 is 300 delay + 300 up + 150 down + 750 rest;
      // dot 2 is 500 + 300 + 150 + 550. This keeps all three dots finishing together.
      val animationDurationForTheRest = DOTS_ANIMATION_DURATION_SMALL - initialDelay
      // ObjectAnimator resolves these names to setFirstDotYOffset and the other setters by
      // reflection, so renaming a setter silently stops that dot's animation.
      val property = when (dotNumber) {
        0 -> "firstDotYOffset"
        1 -> "secondDotYOffset"
        2 -> "thirdDotYOffset"
        else -> error("invalid value")
      }

      val bounceUpAnimator =
        ObjectAnimator.ofFloat(this, property, DOT_INITIAL_Y_OFFSET, bounceOffset.toFloat()).apply {
          interpolator = AccelerateDecelerateInterpolator()
          duration = DOTS_ANIMATION_DURATION
        }
      val bounceDownAnimator =
        ObjectAnimator.ofFloat(this, property, bounceOffset.toFloat(), DOT_INITIAL_Y_OFFSET).apply {
          duration = (DOTS_ANIMATION_DURATION * BOUNCE_DOWN_DURATION_RATIO).toLong()
        }

      // A single target value, so this step keeps the dot at rest for the remaining part of its
      // cycle.
      val allFrames =
        ObjectAnimator.ofFloat(this, property, DOT_INITIAL_Y_OFFSET).apply { duration = animationDurationForTheRest }

      AnimatorSet().apply {
        startDelay = initialDelay
        playSequentially(bounceUpAnimator, bounceDownAnimator, allFrames)
      }
    }
    dotsAnimatorSet = AnimatorSet().apply {
      playTogether(dotAnimatorSets)
      addListener(TypingAnimatorListener(2, this@PriledexTypingOnNativeAnimationView))
      addListener(CancelDotsListener(this@PriledexTypingOnNativeAnimationView, isCancelled))
      addListener(RestartingAnimatorListener(isCancelled, this, this@PriledexTypingOnNativeAnimationView))
      start()
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Stops callbacks into a detached view; onAttachedToWindow builds a new set.
    dotsAnimatorSet?.cancel()
    dotsAnimatorSet = null
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val centerX = measuredWidth / 2f
    val centerY = measuredHeight / 2f

    // Draw three dots with offsets
    for (i in 0..2) {
      // (i - 1) gives -1, 0 and 1, which places the middle dot at the centre and the others one
      // dotSpacing to each side.
      val dotCenterX = centerX + (i - 1) * dotSpacing
      val dotCenterY = centerY + dotOffsets[i]
      canvas.drawCircle(dotCenterX, dotCenterY, dotRadius.toFloat(), paint)
    }
  }

  // Setter for animation - first dot (index 0)
  fun setFirstDotYOffset(value: Float) {
    // Skips redundant invalidate calls when an animator frame repeats the same value.
    if (value == dotOffsets[0]) return
    dotOffsets[0] = value
    invalidate()
  }

  // Setter for animation - second dot (index 1)
  fun setSecondDotYOffset(value: Float) {
    if (value == dotOffsets[1]) return
    dotOffsets[1] = value
    invalidate()
  }

  // Setter for animation - third dot (index 2)
  fun setThirdDotYOffset(value: Float) {
    if (value == dotOffsets[2]) return
    dotOffsets[2] = value
    invalidate()
  }

  private companion object {
    const val DOT_RADIUS_DP: Float = 3.1f
    const val DOT_SPACING_DP: Int = 10
    const val BOUNCE_OFFSET_DP: Float = -6.5f
    const val DOT_INITIAL_Y_OFFSET: Float = 0f
    const val DOTS_ANIMATION_DELAY: Long = 300L
    const val DOTS_ANIMATION_DURATION: Long = 300L
    const val DOTS_ANIMATION_DURATION_SMALL: Long = 1050L
    const val DOT_DELAY: Long = 100L
    const val BOUNCE_DOWN_DURATION_RATIO: Float = 0.5f
  }
}
