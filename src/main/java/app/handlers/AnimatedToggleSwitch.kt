/*
 * Draws a swipe control whose track holds two wave shapes, red on the left and green on the right,
 * with fail and pass icons near the ends. A handle morphs from a circle at the current offset into
 * the wave of the side it is dragged toward as |progress| grows. While idle animation is allowed,
 * frameCallback reposts itself on every animation frame, advancing animElapsed and invalidating.
 * That elapsed time drives the wave sweep and the icon wobble in onDraw. Attach, detach,
 * visibility and offset changes start or stop that loop. All drawing shares one Paint, so each
 * step resets shader, style and alpha before use, and the paths and bounds are reused across
 * frames.
 */
package app.handlers

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.os.SystemClock
import graphics.ColorUtils
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

class AnimatedToggleSwitch(context: Context) : SwipeAnswerView(context) {
    /**
     * Gates the frame loop: startAnimation sets it and stopAnimation clears it.
     */
    private var animating = false
    private var animStartTime = 0L
    /**
     * Milliseconds since animStartTime, set to 0 on stop; it feeds the sweep phase and idleWobble.
     */
    private var animElapsed = 0L
    private val wavePath = Path()
    private val handlePath = Path()
    private val bounds = RectF()

    /**
     * Keeps rescheduling itself for the next animation frame until animating becomes false.
     */
    private val frameCallback = object : Runnable {
        override fun run() {
            if (!animating) return
            animElapsed = SystemClock.uptimeMillis() - animStartTime
            invalidate()
            postOnAnimation(this)
        }
    }

    override val handleY: Float
        get() = track.centerY()

    /**
     * Smaller of 34% of the height and 19% of the width; a 300x100 track gives min(34, 57) = 34.
     */
    override val radius: Float
        get() = minOf(track.height() * 0.34f, track.width() * 0.19f)

    override val travel: Float
        get() {
            // Leaves a 4dp gap between the handle circle and the track edge. For width 300, radius
            // 34 and density 2: 150 - 34 - 8 = 108. The result is floored at 1.
            val trackCircleOffset = track.width() / 2 - radius - 4f * resources.displayMetrics.density
            return if (trackCircleOffset < 1f) 1f else trackCircleOffset
        }

    override val animateIdleIcon: Boolean
        get() = false

    /**
     * Builds the wave for one side from four cubics: from a neck 0.52 radius tall at the center,
     * out to a bulge at the track edge, and back. It fills the wave, optionally adds the idle
     * sweep, then strokes the outline.
     */
    private fun drawSideWave(canvas: Canvas, right: Boolean) {
        val centerX = track.centerX()
        val centerY = track.centerY()
        val side = if (right) 1f else -1f
        val halfWidth = track.width() / 2f
        val halfHeight = track.height() * 0.45f
        // Only progress toward this side counts: with progress -0.5 the left wave gets strength
        // 0.5 and the right gets 0.
        val strength = (progress * side).coerceAtLeast(0f)
        val waveRadius = radius
        val color = if (right) green else red

        wavePath.reset()
        wavePath.moveTo(centerX, centerY - waveRadius * 0.52f)
        wavePath.cubicTo(
            centerX + side * halfWidth * 0.40f,
            centerY - waveRadius * 0.50f,
            centerX + side * halfWidth * 0.66f,
            centerY - halfHeight,
            centerX + side * halfWidth * 0.78f,
            centerY - halfHeight
        )
        wavePath.cubicTo(
            centerX + side * halfWidth * 0.89f,
            centerY - halfHeight * 1.05f,
            centerX + side * halfWidth,
            centerY - halfHeight * 0.45f,
            centerX + side * halfWidth,
            centerY
        )
        wavePath.cubicTo(
            centerX + side * halfWidth,
            centerY + halfHeight * 0.45f,
            centerX + side * halfWidth * 0.89f,
            centerY + halfHeight * 1.05f,
            centerX + side * halfWidth * 0.78f,
            centerY + halfHeight
        )
        wavePath.cubicTo(
            centerX + side * halfWidth * 0.66f,
            centerY + halfHeight,
            centerX + side * halfWidth * 0.40f,
            centerY + waveRadius * 0.50f,
            centerX,
            centerY + waveRadius * 0.52f
        )

        paint.style = Paint.Style.FILL
        paint.alpha = 255
        // Fades from a dark tint at the center to the side color, whose alpha rises with strength:
        // 30 and 70 at strength 0, 100 and 170 at strength 1.
        paint.shader = LinearGradient(
            centerX,
            centerY,
            centerX + side * halfWidth,
            centerY,
            intArrayOf(
                Color.argb(170, 18, 25, 33),
                ColorUtils.withAlpha(color, (30 + (strength * 70)).toInt()),
                ColorUtils.withAlpha(color, (70 + (strength * 100)).toInt())
            ),
            null,
            Shader.TileMode.CLAMP
        )
        canvas.drawPath(wavePath, paint)

        paint.shader = null
        // The sweep runs only during the idle loop. Clipping to the wave means the gradient
        // rectangle covering the whole track shows only inside the wave.
        if (canStartIdleAnimation() && animating) {
            canvas.save()
            canvas.clipPath(wavePath)
            val sweepDuration = 4200L
            // 4200 ms period: at 2100 ms the fraction is 0.5, the pulse is 1 and the smoothstep
            // puts sweepX halfway to the edge.
            val sweepFraction = (animElapsed % sweepDuration).toFloat() / sweepDuration
            val sweepPulse = sin(sweepFraction * PI).toFloat()
            // Squaring the pulse drops the highlight to zero at both ends of each cycle, so the
            // jump back to the center is not visible.
            val sweepPulseSquared = sweepPulse * sweepPulse
            // Smoothstep-eased sweep from the center toward the wave's outer edge
            val sweepX = centerX + halfWidth * side * ((3f - 2f * sweepFraction) * (sweepFraction * sweepFraction))
            paint.style = Paint.Style.FILL
            paint.alpha = 255
            // The band stretches 0.825 halfWidth behind sweepX and 0.55 halfWidth ahead of it.
            paint.shader = LinearGradient(
                sweepX - 0.55f * side * halfWidth * 1.5f,
                0f,
                sweepX + 0.55f * side * halfWidth,
                0f,
                intArrayOf(
                    Color.TRANSPARENT,
                    ColorUtils.withAlpha(color, (55 * sweepPulseSquared).toInt()),
                    ColorUtils.withAlpha(color, (95 * sweepPulseSquared).toInt()),
                    Color.TRANSPARENT
                ),
                floatArrayOf(0f, 0.35f, 0.65f, 1f),
                Shader.TileMode.CLAMP
            )
            canvas.drawRect(track, paint)
            paint.shader = null
            canvas.restore()
        }

        paint.style = Paint.Style.STROKE
        // The outline grows from 1dp to 2dp and its alpha from 110 to 255 as strength goes from 0
        // to 1.
        paint.strokeWidth = (1 + strength) * resources.displayMetrics.density
        paint.color = ColorUtils.withAlpha(color, (110 + (strength * 145)).toInt())
        canvas.drawPath(wavePath, paint)
        // Leaves the shared paint filling for the next drawing step.
        paint.style = Paint.Style.FILL
    }

    /**
     * Appends one arc of the handle circle as a cubic curve, morphed by [eased]
     * toward the given control and end points of the wave shape.
     */
    private fun addArcSegment(
        handleCenterX: Float,
        direction: Float,
        radius: Float,
        centerY: Float,
        trackCenterX: Float,
        eased: Float,
        startDegrees: Double,
        endDegrees: Double,
        c1x: Float,
        c1y: Float,
        c2x: Float,
        c2y: Float,
        endX: Float,
        endY: Float,
    ) {
        val start = Math.toRadians(startDegrees)
        val end = Math.toRadians(endDegrees)
        // Standard factor for approximating a circular arc with one cubic: for a 75° arc, k =
        // 4/3·tan(18.75°) ≈ 0.453.
        val k = (4.0 / 3.0 * tan((end - start) / 4.0)).toFloat()
        val startCos = cos(start).toFloat()
        val startSin = sin(start).toFloat()
        val endCos = cos(end).toFloat()
        val endSin = sin(end).toFloat()
        // direction mirrors only x, so the same segment list serves both sides.
        val directedRadius = direction * radius

        // Each point lerps from the circle arc (eased 0) to the wave's matching point relative to
        // the track center (eased 1).
        handlePath.cubicTo(
            interpolate(eased, handleCenterX + (startCos - k * startSin) * directedRadius, trackCenterX + direction * c1x),
            interpolate(eased, centerY + (startSin + k * startCos) * radius, centerY + c1y),
            interpolate(eased, handleCenterX + (endCos + k * endSin) * directedRadius, trackCenterX + direction * c2x),
            interpolate(eased, centerY + (endSin - k * endCos) * radius, centerY + c2y),
            interpolate(eased, handleCenterX + directedRadius * endCos, trackCenterX + direction * endX),
            interpolate(eased, centerY + radius * endSin, centerY + endY)
        )
    }

    /** Starts the idle animation when it is allowed, stops it otherwise. */
    override fun onOffsetChanged() {
        if (canStartIdleAnimation()) startAnimation() else stopAnimation()
    }

    private fun startAnimation() {
        // Each guard makes this a no-op, so repeated calls never queue a second frame loop.
        if (animating) return
        if (!isAttachedToWindow || !isLaidOut || !isShown) return
        if (!canStartIdleAnimation()) return
        // Animators are off at the system level (API 26+); older versions skip this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !ValueAnimator.areAnimatorsEnabled()) return

        animating = true
        animStartTime = SystemClock.uptimeMillis()
        postOnAnimation(frameCallback)
    }

    private fun stopAnimation() {
        animating = false
        removeCallbacks(frameCallback)
        // Resetting elapsed time restarts the sweep and wobble at phase 0 next time. invalidate
        // redraws the frame without them.
        animElapsed = 0
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val centerX = track.centerX()
        val centerY = track.centerY()
        val activeFraction = abs(progress)
        val color = if (progress < 0f) red else green

        paint.shader = null
        paint.style = Paint.Style.FILL
        // The waves are drawn first so the icons and handle paint over them.
        drawSideWave(canvas, false) // Red wave on the left
        drawSideWave(canvas, true) // Green wave on the right

        val iconSize = radius * 0.55f
        // The fail cross and pass icon sit travel away from the center on each side.
        val failX = centerX - travel
        val passX = centerX + travel
        paint.color = red
        paint.strokeWidth = 3f * resources.displayMetrics.density
        paint.strokeCap = Paint.Cap.ROUND
        val cross = iconSize * 0.32f
        canvas.drawLine(failX - cross, centerY - cross, failX + cross, centerY + cross, paint)
        canvas.drawLine(failX - cross, centerY + cross, failX + cross, centerY - cross, paint)
        drawIcon(canvas, passX, centerY, green, false, iconSize)

        val handleX = centerX + offset
        val handleY = this.handleY
        // Smoothstep of |progress|: 0.5 maps to 0.5 and 0.25 maps to 0.15625, so the morph starts
        // slowly.
        val eased = progress.let { t ->
            val a = abs(t)
            a * a * (3f - 2f * a)
        }
        // Progress 0 morphs toward the right.
        val direction = if (progress < 0f) -1f else 1f
        val center2X = track.centerX()
        val center2Y = track.centerY()
        val halfW = track.width() / 2
        val halfH = track.height() * 0.45f
        val r = radius
        val closedCenterX = centerX + offset

        // At eased 1 the start point meets the wave's first point, the top of the neck at the
        // track center.
        val startAngle = Math.toRadians(-150.0)
        handlePath.reset()
        handlePath.moveTo(
            interpolate(eased, closedCenterX + direction * r * cos(startAngle).toFloat(), center2X),
            interpolate(eased, center2Y + sin(startAngle).toFloat() * r, center2Y - r * 0.52f)
        )
        // The first four segments, -150° to 150°, map onto the wave's four cubics from
        // drawSideWave.
        addArcSegment(closedCenterX, direction, r, center2Y, center2X, eased, -150.0, -75.0, halfW * 0.40f, -r * 0.50f, halfW * 0.66f, -halfH, halfW * 0.78f, -halfH)
        addArcSegment(closedCenterX, direction, r, center2Y, center2X, eased, -75.0, 0.0, halfW * 0.89f, -halfH * 1.05f, halfW, -halfH * 0.45f, halfW, 0f)
        addArcSegment(closedCenterX, direction, r, center2Y, center2X, eased, 0.0, 75.0, halfW, halfH * 0.45f, halfW * 0.89f, halfH * 1.05f, halfW * 0.78f, halfH)
        addArcSegment(closedCenterX, direction, r, center2Y, center2X, eased, 75.0, 150.0, halfW * 0.66f, halfH, halfW * 0.40f, r * 0.50f, 0f, r * 0.52f)
        // This segment closes the back of the circle. At eased 1 it runs from the bottom of the
        // neck to the top, bulging 0.24 radius behind the center line.
        addArcSegment(closedCenterX, direction, r, center2Y, center2X, eased, 150.0, 210.0, -r * 0.24f, r * 0.48f, -r * 0.24f, -r * 0.48f, 0f, -r * 0.52f)
        handlePath.close()
        // The exact bounds of the morphed shape anchor the fill and rim gradients below.
        handlePath.computeBounds(bounds, true)

        paint.shader = null
        paint.style = Paint.Style.STROKE
        // Glow passes go from widest and faintest to narrowest. At full progress, i=4 gives 18dp
        // at alpha 8 and i=1 gives 6dp at alpha 17. At progress 0 the alpha is 0.
        for (i in 4 downTo 1) {
            paint.strokeWidth = (2f + i * 4f) * resources.displayMetrics.density
            paint.color = ColorUtils.withAlpha(color, (activeFraction * (20 - i * 3)).toInt())
            canvas.drawPath(handlePath, paint)
        }

        paint.style = Paint.Style.FILL
        paint.alpha = 255
        // Vertical fill whose blend weights grow with activeFraction, up to 0.85 at the top and
        // 0.65 at the bottom.
        paint.shader = LinearGradient(
            0f,
            bounds.top,
            0f,
            bounds.bottom,
            ColorUtils.blend(activeFraction * 0.85f, 0xFF1D222B.toInt(), color),
            ColorUtils.blend(activeFraction * 0.65f, 0xFF091015.toInt(), color),
            Shader.TileMode.CLAMP
        )
        canvas.drawPath(handlePath, paint)

        paint.shader = null
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1.5f * resources.displayMetrics.density
        paint.alpha = 255
        // Diagonal rim gradient across the handle bounds, ending in the active side color.
        paint.shader = LinearGradient(
            bounds.left,
            bounds.top,
            bounds.right,
            bounds.bottom,
            intArrayOf(
                ColorUtils.blend(activeFraction, 0xFFB4BCC8.toInt(), color),
                ColorUtils.blend(activeFraction * 0.75f, 0xFF546371.toInt(), Color.WHITE),
                color
            ),
            null,
            Shader.TileMode.CLAMP
        )
        canvas.drawPath(handlePath, paint)
        paint.shader = null
        paint.style = Paint.Style.FILL

        // Icon rotation: idle animation angle when idle, progress-based when swiping
        val iconRotation = when {
            canStartIdleAnimation() -> if (animating) idleWobble(animElapsed) else 0f
            // Full swipe right tilts the icon 45°, full swipe left tilts it 135°.
            progress >= 0f -> progress * 45f
            else -> -progress * 135f
        }

        canvas.save()
        // Rotates about the handle center so the icon turns in place. save and restore keep the
        // rotation off later drawing.
        canvas.rotate(iconRotation, handleX, handleY)
        drawIcon(canvas, handleX, handleY, Color.WHITE, false, radius * 0.65f)
        canvas.restore()
        // Undoes the ROUND cap set for the fail cross, since the paint is shared.
        paint.strokeCap = Paint.Cap.BUTT
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posting defers the start until after layout, because startAnimation bails out when the
        // view is not laid out.
        post { if (canStartIdleAnimation()) startAnimation() }
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // Visibility gained starts the loop on the next message; visibility lost stops it at once.
        if (isVisible) post(::startAnimation) else stopAnimation()
    }

    private companion object {
        /**
         * Linear interpolation without clamping: 0 gives start, 1 gives end, 0.5 the midpoint.
         */
        fun interpolate(progress: Float, start: Float, end: Float): Float = start + (end - start) * progress
    }
}
