// Stands in for crystalrangeseekbar's CrystalSeekbar (com.crystal:crystalrangeseekbar, served by no registry here):
// one thumb on a 0..max bar; a touch moves it.
package com.crystal.crystalrangeseekbar.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarFinalValueListener
import kotlin.math.roundToLong

class CrystalSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var max = 100f
    private var value = 0f
    private var finalListener: OnSeekbarFinalValueListener? = null

    fun setMaxValue(value: Float) = apply { max = value }
    fun setMinStartValue(value: Float) = apply { this.value = value }
    fun setOnSeekbarFinalValueListener(listener: OnSeekbarFinalValueListener) { finalListener = listener }
    fun apply() { value = value.coerceIn(0f, max) }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        setMinStartValue(event.x / width.coerceAtLeast(1) * max).apply()
        if (event.action == MotionEvent.ACTION_UP) finalListener?.finalValue(value.roundToLong())
        return true
    }
}
