package com.zenvovo.phoneapp.modules.incallui.Fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter

/**
 * The in-call dial pad: each key pressed sends its DTMF tone on the active call (through the presenter) while it
 * is held, and the digits sent so far are shown above the keys.
 */
class DialpadFragment : Fragment() {

    private var digitsView: TextView? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val digits = TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 28f
            setSingleLine()
        }
        digitsView = digits
        root.addView(digits, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val grid = GridLayout(context).apply { columnCount = 3 }
        for (key in KEYS) {
            val button = Button(context).apply {
                text = key.toString()
                textSize = 22f
                tag = key
                setOnTouchListener { view, event ->
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                            onKeyDown(key)
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onKeyUp()
                    }
                    false
                }
            }
            val params = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f)
            ).apply { width = 0 }
            grid.addView(button, params)
        }
        root.addView(grid, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        digitsView = null
    }

    private fun onKeyDown(key: Char) {
        digitsView?.append(key.toString())
        InCallPresenter.getInstance().playDtmfTone(key)
    }

    private fun onKeyUp() {
        InCallPresenter.getInstance().stopDtmfTone()
    }

    companion object {
        private val KEYS = charArrayOf('1', '2', '3', '4', '5', '6', '7', '8', '9', '*', '0', '#')
    }
}
