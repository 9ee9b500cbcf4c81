package com.zenvovo.phoneapp.ui.customviews.glowpad

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.anim.Tweener
import app.call.answer.GlowAnswerFragment
import com.zenvovo.phoneapp.R
import kotlin.math.hypot
import kotlin.math.min

/**
 * The Google L answering style's glow pad (the role of AOSP InCallUI's GlowPadWrapper): a handle in the middle
 * that pings while the call rings. Grabbed, it shows three targets on a ring around it: answer on the right,
 * decline on the left and reply with a message on top; let go on a target it does that target's action through the
 * answer fragment's listener, anywhere else the handle returns to the middle.
 */
class GlowPadWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** Animators started together and stopped together. */
    class AnimationBundle : ArrayList<Animator>() {
        fun stop() {
            for (animator in toList()) animator.end()
            clear()
        }
    }

    /** The ping wave: a ring growing from the handle to the target ring while it fades. */
    class WaveManager {
        var radius = 0f
        var alpha = 0f
    }

    class PointCloud {
        val waveManager = WaveManager()
    }

    private enum class Target(val angle: Double) { ANSWER(0.0), MESSAGE(-Math.PI / 2), DECLINE(Math.PI) }

    val glowAnimations = AnimationBundle()
    val targetAnimations = AnimationBundle()
    val pointCloud = PointCloud()
    val waveAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(PING_DURATION)
    var pingEnabled = false

    private var answerFragment: GlowAnswerFragment? = null
    private var vibrateEnabled = false
    private var targetsAlpha = 0f
    private var glowAlpha = 0f
    private var backgroundAlpha = 0f
    private var grabbed = false
    private var handleX = 0f
    private var handleY = 0f
    private var activeTarget: Target? = null

    private val density = resources.displayMetrics.density
    private val handleRadius = 36 * density
    private val targetRadius = 30 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val icons = mapOf(
        Target.ANSWER to ContextCompat.getDrawable(context, R.drawable.ic_call_answer),
        Target.DECLINE to ContextCompat.getDrawable(context, R.drawable.ic_call_decline),
        Target.MESSAGE to ContextCompat.getDrawable(context, R.drawable.chat_fill),
    )
    private val handleIcon = ContextCompat.getDrawable(context, R.drawable.ic_phone_outline)
    private val pingRunnable = Runnable { triggerPing() }

    init {
        waveAnimator.addUpdateListener {
            val progress = it.animatedValue as Float
            pointCloud.waveManager.radius = handleRadius + (ringRadius() - handleRadius) * progress
            pointCloud.waveManager.alpha = 1f - progress
            invalidate()
        }
    }

    fun setAnswerFragment(fragment: GlowAnswerFragment) {
        answerFragment = fragment
    }

    fun setVibrateEnabled(enabled: Boolean) {
        vibrateEnabled = enabled
    }

    /** Pings once now and again every [PING_REPEAT] while pinging is enabled and nothing holds the handle. */
    fun triggerPing() {
        removeCallbacks(pingRunnable)
        if (!pingEnabled || grabbed) return
        waveAnimator.cancel()
        waveAnimator.start()
        postDelayed(pingRunnable, PING_REPEAT)
    }

    /** Fades the glow behind the handle to [alpha] over [duration] ms. */
    fun animateBackground(alpha: Float, duration: Int) {
        tween("background", backgroundAlpha, alpha, duration, 0, null) { backgroundAlpha = it }
    }

    fun hideTargets(animate: Boolean) {
        targetAnimations.stop()
        if (!animate) {
            targetsAlpha = 0f
            invalidate()
            return
        }
        targetAnimations += tween("targets", targetsAlpha, 0f, TARGET_FADE, 0, null) { targetsAlpha = it }
    }

    private fun showTargets() {
        targetAnimations.stop()
        targetAnimations += tween("targets", targetsAlpha, 1f, TARGET_FADE, 0, null) { targetsAlpha = it }
    }

    fun hideGlow(duration: Int, delay: Int, finishListener: Animator.AnimatorListener?) {
        glowAnimations.stop()
        glowAnimations += tween("glow", glowAlpha, 0f, duration, delay, finishListener) { glowAlpha = it }
    }

    private fun tween(
        key: String, from: Float, to: Float, duration: Int, delay: Int,
        listener: Animator.AnimatorListener?, set: (Float) -> Unit
    ): Animator = ValueAnimator.ofFloat(from, to).apply {
        this.duration = duration.toLong()
        startDelay = delay.toLong()
        addUpdateListener { set(it.animatedValue as Float); invalidate() }
        listener?.let { addListener(it) }
        Tweener.tweens.put(this@GlowPadWrapper to key, this)?.cancel()
        start()
    }

    private fun centerX() = width / 2f
    private fun centerY() = height / 2f
    private fun ringRadius() = (min(width, height) / 2f - targetRadius).coerceAtLeast(handleRadius)

    private fun targetX(target: Target) = centerX() + ringRadius() * Math.cos(target.angle).toFloat()
    private fun targetY(target: Target) = centerY() + ringRadius() * Math.sin(target.angle).toFloat()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (hypot(event.x - centerX(), event.y - centerY()) > handleRadius * 1.5f) return false
                grabbed = true
                removeCallbacks(pingRunnable)
                waveAnimator.cancel()
                pointCloud.waveManager.alpha = 0f
                if (vibrateEnabled) performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                glowAnimations.stop()
                glowAlpha = 1f
                showTargets()
                moveHandle(event.x, event.y)
                return true
            }
            MotionEvent.ACTION_MOVE -> if (grabbed) moveHandle(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (grabbed) {
                if (event.actionMasked == MotionEvent.ACTION_UP) moveHandle(event.x, event.y)
                val target = if (event.actionMasked == MotionEvent.ACTION_UP) activeTarget else null
                grabbed = false
                activeTarget = null
                handleX = centerX()
                handleY = centerY()
                hideTargets(true)
                hideGlow(TARGET_FADE, 0, null)
                target?.let { trigger(it) } ?: triggerPing()
            }
        }
        return grabbed
    }

    // The handle follows the finger inside the ring; a target whose circle it reaches becomes the active one.
    private fun moveHandle(x: Float, y: Float) {
        val dx = x - centerX()
        val dy = y - centerY()
        val distance = hypot(dx, dy)
        val scale = if (distance > ringRadius()) ringRadius() / distance else 1f
        handleX = centerX() + dx * scale
        handleY = centerY() + dy * scale
        activeTarget = Target.values().firstOrNull { hypot(handleX - targetX(it), handleY - targetY(it)) <= targetRadius * 1.5f }
        invalidate()
    }

    private fun trigger(target: Target) {
        val listener = answerFragment?.listener ?: return
        when (target) {
            Target.ANSWER -> listener.onAnswerClicked()
            Target.DECLINE -> listener.onRejectClicked()
            Target.MESSAGE -> listener.onRejectWithMessageClicked()
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(pingRunnable)
        waveAnimator.cancel()
        Tweener.tweens.keys.removeAll { (it as? Pair<*, *>)?.first === this }
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = centerX()
        val cy = centerY()
        paint.style = Paint.Style.FILL
        if (backgroundAlpha > 0f) {
            paint.color = Color.argb((backgroundAlpha * 60).toInt(), 255, 255, 255)
            canvas.drawCircle(cx, cy, ringRadius() + targetRadius, paint)
        }
        val wave = pointCloud.waveManager
        if (wave.alpha > 0f) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 2 * density
            paint.color = Color.argb((wave.alpha * 160).toInt(), 255, 255, 255)
            canvas.drawCircle(cx, cy, wave.radius, paint)
        }
        if (targetsAlpha > 0f) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 1 * density
            paint.color = Color.argb((targetsAlpha * 120).toInt(), 255, 255, 255)
            canvas.drawCircle(cx, cy, ringRadius(), paint)
            for (target in Target.values()) {
                drawIcon(canvas, icons[target], targetX(target), targetY(target), targetRadius, targetsAlpha)
            }
        }
        paint.style = Paint.Style.FILL
        paint.color = Color.argb(if (grabbed) (80 + glowAlpha * 100).toInt() else 80, 255, 255, 255)
        canvas.drawCircle(handleX.takeIf { grabbed } ?: cx, handleY.takeIf { grabbed } ?: cy, handleRadius, paint)
        if (!grabbed) drawIcon(canvas, handleIcon, cx, cy, handleRadius * 0.6f, 1f)
    }

    private fun drawIcon(canvas: Canvas, icon: Drawable?, x: Float, y: Float, radius: Float, alpha: Float) {
        icon ?: return
        icon.setBounds((x - radius).toInt(), (y - radius).toInt(), (x + radius).toInt(), (y + radius).toInt())
        icon.alpha = (alpha * 255).toInt()
        icon.draw(canvas)
    }

    private companion object {
        const val PING_DURATION = 1300L
        const val PING_REPEAT = 1500L
        const val TARGET_FADE = 200
    }
}
