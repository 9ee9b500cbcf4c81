// Stands in for crystalrangeseekbar's CrystalRangeSeekbar (com.crystal:crystalrangeseekbar, served by no registry here):
// two thumbs on a 0..max bar (values reported in whole units), at least `gap` (or exactly `fixGap`) apart; a touch moves the nearer thumb.
package com.crystal.crystalrangeseekbar.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import kotlin.math.abs
import kotlin.math.roundToLong

class CrystalRangeSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var max = 100f
    private var gap = 0f
    private var fixGap = -1f
    private var minValue = 0f
    private var maxValue = 100f
    private var changeListener: OnRangeSeekbarChangeListener? = null
    private var finalListener: OnRangeSeekbarFinalValueListener? = null

    fun setMaxValue(value: Float) = apply { max = value }
    fun setMaxStartValue(value: Float) = apply { maxValue = value }
    fun setGap(value: Float) = apply { gap = value }
    fun setFixGap(value: Float) = apply { fixGap = value }
    fun setOnRangeSeekbarChangeListener(listener: OnRangeSeekbarChangeListener) { changeListener = listener; notifyChange() }
    fun setOnRangeSeekbarFinalValueListener(listener: OnRangeSeekbarFinalValueListener) { finalListener = listener }

    // Takes the values set: the thumbs stay on the bar and apart by the gap
    fun apply() {
        maxValue = maxValue.coerceIn(0f, max)
        if (fixGap >= 0) maxValue = (minValue + fixGap).coerceAtMost(max)
        minValue = minValue.coerceIn(0f, (maxValue - gap).coerceAtLeast(0f))
        notifyChange()
    }

    private fun notifyChange() = changeListener?.valueChanged(minValue.roundToLong(), maxValue.roundToLong())

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val value = (event.x / width.coerceAtLeast(1) * max).coerceIn(0f, max)
        when {
            fixGap >= 0 -> minValue = value.coerceAtMost(max - fixGap)
            abs(value - minValue) <= abs(value - maxValue) -> minValue = value.coerceAtMost(maxValue - gap)
            else -> maxValue = value.coerceAtLeast(minValue + gap)
        }
        apply()
        if (event.action == MotionEvent.ACTION_UP) finalListener?.finalValue(minValue.roundToLong(), maxValue.roundToLong())
        return true
    }
}
