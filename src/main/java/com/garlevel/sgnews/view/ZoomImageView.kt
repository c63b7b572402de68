/*
 * Draws the image through drawMatrix, which fitImage resets to baseScale, centred. Pinches and
 * one-finger drags post changes onto drawMatrix; keepInside then corrects the translation before
 * the matrix is applied. currentScale reads the scale back from drawMatrix, and comparing it with
 * baseScale bounds the zoom and decides isZoomed, which controls whether parents may take the
 * gesture. A fit runs on a new drawable, a size change or a double tap, and again on the next
 * touch if an earlier fit found zero sizes.
 */
package com.garlevel.sgnews.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image that starts fitted to the view and can be pinch-zoomed (1x to 4x), moved while zoomed,
 * and reset by a double tap. While zoomed it keeps the gesture from its parents (e.g. a pager).
 */
open class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    /**
     * Each change is followed by imageMatrix = drawMatrix so that the view redraws with it.
     */
    private val drawMatrix = Matrix()
    /**
     * Scale of the fitted image: the lowest zoom, and MAX_ZOOM times it is the highest.
     */
    private var baseScale = 1f
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Set only when fitImage completes with non-zero sizes; onTouchEvent retries while it is
     * false.
     */
    private var fitted = false

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val current = currentScale()
            var factor = detector.scaleFactor
            val target = current * factor
            // Example: baseScale 0.5, current 1.8, factor 1.25 gives target 2.25, above 2.0, so
            // factor becomes 2.0 / 1.8 ≈ 1.11 and the scale lands on 2.0. A pinch below 0.5 is
            // likewise pulled back to exactly 0.5.
            if (target < baseScale) factor = baseScale / current
            if (target > baseScale * MAX_ZOOM) factor = baseScale * MAX_ZOOM / current
            drawMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            // Scaling around the focus point can pull an edge into view; keepInside moves the
            // image back.
            keepInside()
            imageMatrix = drawMatrix
            return true
        }
    })

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            fitImage()
            return true
        }

        // Fires only after the double-tap timeout, so click listeners never see the taps of a
        // double tap.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()
    })

    init {
        // Without MATRIX the view ignores imageMatrix.
        scaleType = ScaleType.MATRIX
    }

    /** True when the image is shown larger than its fitted size. */
    val isZoomed: Boolean
        get() = currentScale() > baseScale * 1.01f

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        // If the view has no size yet, fitImage returns early and fitted stays false.
        fitted = false
        fitImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new size refits the image, discarding any zoom.
        fitImage()
    }

    /** Fits the whole image into the view, centred. */
    fun fitImage() {
        val d = drawable ?: return
        val vw = width.toFloat()
        val vh = height.toFloat()
        val dw = d.intrinsicWidth.toFloat()
        val dh = d.intrinsicHeight.toFloat()
        // With a zero size the previous matrix is kept.
        if (vw <= 0 || vh <= 0 || dw <= 0 || dh <= 0) return
        // Example: view 1080x1920, image 2000x1000 gives min(0.54, 1.92) = 0.54, so the image is
        // drawn 1080x540 and moved down (1920 - 540) / 2 = 690.
        baseScale = minOf(vw / dw, vh / dh)
        drawMatrix.reset()
        drawMatrix.postScale(baseScale, baseScale)
        drawMatrix.postTranslate((vw - dw * baseScale) / 2, (vh - dh * baseScale) / 2)
        imageMatrix = drawMatrix
        fitted = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!fitted) fitImage()
        // Both detectors see every event, before the pan handling below.
        scaleDetector.onTouchEvent(event)
        tapDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                // Unzoomed, the parent may still intercept, so a pager can be swiped.
                parent?.requestDisallowInterceptTouchEvent(isZoomed)
            }
            MotionEvent.ACTION_MOVE -> {
                // Panning needs one finger, no pinch in progress and a zoomed image.
                if (!scaleDetector.isInProgress && event.pointerCount == 1 && isZoomed) {
                    drawMatrix.postTranslate(event.x - lastX, event.y - lastY)
                    keepInside()
                    imageMatrix = drawMatrix
                }
                // Updated even when not panning, so a later pan starts without a jump.
                lastX = event.x
                lastY = event.y
                // Two fingers also keep the parent off, so a pinch on an unzoomed image is not
                // taken by a pager.
                parent?.requestDisallowInterceptTouchEvent(isZoomed || event.pointerCount > 1)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Continue moving from the finger that stays down.
                val keep = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(keep)
                lastY = event.getY(keep)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                parent?.requestDisallowInterceptTouchEvent(false)
        }
        // Consuming ACTION_DOWN is what makes the rest of the gesture arrive here.
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    /**
     * Scaling is always uniform here, so the X scale stands for both axes.
     */
    private fun currentScale(): Float {
        val values = FloatArray(9)
        drawMatrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    /** Keeps the image covering the view where it is larger, and centred where it is smaller. */
    private fun keepInside() {
        val d = drawable ?: return
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        drawMatrix.mapRect(rect)
        val vw = width.toFloat()
        val vh = height.toFloat()
        val dx = when {
            // Example: view width 1080, image 2160 wide with left 100 gives left > 0, so the image
            // shifts by -100 and its left edge sits on the view's. An image narrower than 1080 is
            // centred instead.
            rect.width() <= vw -> (vw - rect.width()) / 2 - rect.left
            rect.left > 0 -> -rect.left
            rect.right < vw -> vw - rect.right
            else -> 0f
        }
        val dy = when {
            rect.height() <= vh -> (vh - rect.height()) / 2 - rect.top
            rect.top > 0 -> -rect.top
            rect.bottom < vh -> vh - rect.bottom
            else -> 0f
        }
        drawMatrix.postTranslate(dx, dy)
    }

    companion object {
        private const val MAX_ZOOM = 4f
    }
}
