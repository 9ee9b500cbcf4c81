package app.handlers

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import kotlin.math.abs
import kotlin.math.sin

/**
 * The Glide answering style's slider (and the base of the Aura style's AnimatedToggleSwitch): a round handle with
 * a phone icon in the middle of a track. Dragged to the right end it answers ([Decision.ACCEPT]), to the left end
 * it declines ([Decision.DECLINE]); let go before an end it slides back. [onProgress] follows the drag (-1..1).
 */
open class SwipeAnswerView(context: Context) : View(context) {

    enum class Decision { ACCEPT, DECLINE }

    /** Told once when the handle reaches an end. */
    var onDecision: ((Decision) -> Unit)? = null

    /** Told of the drag's progress, -1 (declined) .. 1 (answered). */
    var onProgress: ((Float) -> Unit)? = null

    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val track = RectF()
    protected val red = Color.rgb(229, 57, 53)
    protected val green = Color.rgb(67, 160, 71)
    private val iconPath = Path()

    /** The handle's distance from the track's centre (negative: toward decline). */
    protected var offset = 0f
        set(value) {
            field = value.coerceIn(-travel, travel)
            onOffsetChanged()
            onProgress?.invoke(progress)
            invalidate()
        }

    /** How far along the handle is: -1 at the decline end, 1 at the answer end. */
    protected val progress: Float
        get() = if (travel <= 0f) 0f else (offset / travel).coerceIn(-1f, 1f)

    protected open val handleY: Float
        get() = track.centerY()

    protected open val radius: Float
        get() = minOf(track.height() / 2f, track.width() / 6f)

    /** How far the handle may move from the centre to either end. */
    protected open val travel: Float
        get() = (track.width() / 2f - radius).coerceAtLeast(1f)

    /** Whether the handle's icon wobbles while nobody touches it. */
    protected open val animateIdleIcon: Boolean
        get() = true

    private var dragging = false
    private var decided = false
    private var downX = 0f
    private var downOffset = 0f
    private var settle: ValueAnimator? = null
    private val idleStart = System.currentTimeMillis()

    init {
        isClickable = true
        isFocusable = true
        contentDescription = context.getString(com.zenvovo.phoneapp.R.string.notification_action_answer)
    }

    /** Back to the middle, ready for a new decision. */
    fun reset() {
        settle?.cancel()
        decided = false
        dragging = false
        offset = 0f
    }

    /** Called whenever the handle moves. */
    protected open fun onOffsetChanged() {}

    /** Whether the handle rests in the middle with nobody touching it. */
    protected fun canStartIdleAnimation(): Boolean = !dragging && !decided && offset == 0f

    /** The icon's idle wobble angle after [elapsed] ms. */
    protected fun idleWobble(elapsed: Long): Float {
        val cycle = elapsed % 1600L
        if (cycle > 600L) return 0f
        return (sin(cycle / 600.0 * Math.PI * 4) * 12.0 * (1.0 - cycle / 600.0)).toFloat()
    }

    /** Draws a telephone handset of [size] centred on ([x], [y]); [outline] strokes it instead of filling it. */
    protected fun drawIcon(canvas: Canvas, x: Float, y: Float, color: Int, outline: Boolean, size: Float) {
        val s = size / 2f
        iconPath.reset()
        iconPath.moveTo(x - s, y - s * 0.2f)
        iconPath.quadTo(x, y - s * 1.1f, x + s, y - s * 0.2f)
        iconPath.lineTo(x + s * 0.9f, y + s * 0.35f)
        iconPath.lineTo(x + s * 0.45f, y + s * 0.2f)
        iconPath.lineTo(x + s * 0.4f, y - s * 0.15f)
        iconPath.quadTo(x, y - s * 0.35f, x - s * 0.4f, y - s * 0.15f)
        iconPath.lineTo(x - s * 0.45f, y + s * 0.2f)
        iconPath.lineTo(x - s * 0.9f, y + s * 0.35f)
        iconPath.close()
        val oldStyle = paint.style
        paint.shader = null
        paint.color = color
        paint.style = if (outline) Paint.Style.STROKE else Paint.Style.FILL
        canvas.drawPath(iconPath, paint)
        paint.style = oldStyle
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        track.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (w - paddingRight).toFloat(),
            (h - paddingBottom).toFloat()
        )
        offset = offset
    }

    override fun onDraw(canvas: Canvas) {
        val corner = track.height() / 2f
        paint.shader = null
        paint.style = Paint.Style.FILL
        paint.color = Color.argb(110, 29, 38, 44)
        canvas.drawRoundRect(track, corner, corner, paint)

        val failX = track.centerX() - travel
        val passX = track.centerX() + travel
        drawIcon(canvas, failX, handleY, red, true, radius * 0.6f)
        drawIcon(canvas, passX, handleY, green, true, radius * 0.6f)

        val handleX = track.centerX() + offset
        val fraction = abs(progress)
        paint.style = Paint.Style.FILL
        paint.color = graphics.ColorUtils.blend(fraction, Color.WHITE, if (progress < 0f) red else green)
        canvas.drawCircle(handleX, handleY, radius, paint)

        val rotation = when {
            animateIdleIcon && canStartIdleAnimation() -> idleWobble(System.currentTimeMillis() - idleStart)
            progress >= 0f -> progress * 45f
            else -> -progress * 135f
        }
        canvas.save()
        canvas.rotate(rotation, handleX, handleY)
        drawIcon(canvas, handleX, handleY, if (fraction > 0.5f) Color.WHITE else green, false, radius * 0.9f)
        canvas.restore()
        if (animateIdleIcon && canStartIdleAnimation()) postInvalidateOnAnimation()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (decided || !isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                settle?.cancel()
                dragging = true
                downX = event.x
                downOffset = offset
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) return false
                offset = downOffset + (event.x - downX)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dragging) return false
                dragging = false
                if (event.actionMasked == MotionEvent.ACTION_UP) offset = downOffset + (event.x - downX)
                when {
                    event.actionMasked == MotionEvent.ACTION_UP && progress >= DECISION_FRACTION -> decide(Decision.ACCEPT)
                    event.actionMasked == MotionEvent.ACTION_UP && progress <= -DECISION_FRACTION -> decide(Decision.DECLINE)
                    else -> slideBack()
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun decide(decision: Decision) {
        decided = true
        offset = if (decision == Decision.ACCEPT) travel else -travel
        onDecision?.invoke(decision)
    }

    private fun slideBack() {
        settle = ValueAnimator.ofFloat(offset, 0f).apply {
            duration = 250
            interpolator = DecelerateInterpolator()
            addUpdateListener { offset = it.animatedValue as Float }
            start()
        }
    }

    companion object {
        /** How far toward an end (of the travel) the handle must be let go to decide. */
        const val DECISION_FRACTION = 0.8f
    }
}
