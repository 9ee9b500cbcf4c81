/*
 * A RecyclerView for dialogs that draws top and bottom MaterialDivider views in its overlay and
 * hides each one while the list is scrolled fully to that edge. The init block adds the dividers,
 * and onMeasure and onLayout size and place them by hand. W sets their visibility from the
 * positions the LinearLayoutManager reports as completely visible.
 */
package com.zenvovo.phoneapp.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDivider
import com.zenvovo.phoneapp.R
import utils.ViewUtils

class DialogRecyclerView(context: Context, attrs: AttributeSet?)
    : RecyclerView(context, attrs, 0) {

        val topDivider: MaterialDivider = MaterialDivider(context, null)
    val bottomDivider: MaterialDivider = MaterialDivider(context, null)

    /**
     * If the dimension fails to load, this falls back to 0. The value is used both as the top
     * padding and as the top divider's offset.
     */
    val spacing: Int = (try { context.resources.getDimensionPixelSize(R.dimen.spacing_medium) } catch (e: Exception) { ViewUtils.log("dimen load failed") ; e.printStackTrace(); 0 })

    fun measureDivider(divider: MaterialDivider) {
        // The divider is measured with this view's current size as EXACTLY bounds, so a
        // MATCH_PARENT divider fills the width.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        divider.measure(
            ViewGroup.getChildMeasureSpec(widthSpec, 0, divider.layoutParams.width),
            ViewGroup.getChildMeasureSpec(heightSpec, 0, divider.layoutParams.height)
        )
    }

    init {
        setPadding(paddingLeft, spacing, paddingRight, paddingBottom)
        overScrollMode = OVER_SCROLL_NEVER

        overlay.add(topDivider)
        overlay.add(bottomDivider)
    }

    // Hides each divider while the list is fully scrolled to that edge
    override fun W() {
        val lm = layoutManager as LinearLayoutManager

        val firstPos = lm.findFirstCompletelyVisibleItemPosition()

        // A value below 1 covers item 0 and -1 (no item completely visible), and both hide the top
        // divider.
        if(firstPos < 1) topDivider.visibility = INVISIBLE
        else topDivider.visibility = VISIBLE

        val lastPos = lm.findLastCompletelyVisibleItemPosition()

        // On an empty list, -1 equals 0 - 1, so the bottom divider is hidden.
        if(lastPos == lm.itemCount - 1) bottomDivider.visibility = INVISIBLE
        else bottomDivider.visibility = VISIBLE
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        topDivider.let {
            val h = it.measuredHeight
            it.layout(l, spacing, r, spacing + h)
        }

        bottomDivider.let {
            // The bottom divider sits flush against the bottom edge.
            it.layout(l, measuredHeight - it.measuredHeight, r, b)
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Overlay views are not children, so RecyclerView's own measure pass never sizes them.
        super.onMeasure(widthSpec, heightSpec)
        measureDivider(topDivider)
        measureDivider(bottomDivider)
    }

}
