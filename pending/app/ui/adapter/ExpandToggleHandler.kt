/*
 * Toggles a row's expanded flag and animates the change: the arrow view rotates and the content
 * view's height runs between zero and its measured height. On expand, the content is measured at
 * its parent's width, set to zero height, made visible and grown by HeightAnimatorListener. On
 * collapse, it shrinks from its current height with ShowAdsCoroutine and CollapseAnimatorListener
 * attached. After the animation starts, the adapter is told about the item through onExpandToggle.
 */
package app.ui.adapter

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ExpandToggleHandler(val holder: ShowProgressCoroutine.ViewHolder,private val adapter: ShowProgressCoroutine) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        // A holder with no adapter position, such as one being removed, is ignored, so no item is
        // changed.
        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
            adapter.getItem(it).apply {
                // Captures the state before the toggle, so below !isExpanded means "now
                // expanding": a collapsed row rotates its arrow to 180 and grows.
                val isExpanded = isExpanded
                this.isExpanded = !isExpanded
                with(holder.binding) {
                    val parent = content
                    val relativeLayout = arrow
                    // Cancels any running view animation on the content before a new height
                    // animation starts.
                    parent.clearAnimation()
                    relativeLayout.animate()
                        .rotation(if (!isExpanded) 180f else 0f)
                        .setDuration(200)
                        .start()
                    if (!isExpanded) {
                        // The height spec 0 is UNSPECIFIED mode with size 0, so measuredHeight is
                        // the content's natural height at the fixed width.
                        content.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                (parent.parent as View).width,
                                View.MeasureSpec.EXACTLY
                            ), 0
                        )
                        val height = parent.measuredHeight
                        val animator = ValueAnimator.ofInt(0, height)
                        // Height is set to zero before the view becomes visible, so the first
                        // frame does not show it at full height.
                        content.layoutParams.height = 0
                        content.visibility = View.VISIBLE
                        animator.addUpdateListener(HeightAnimatorListener(layout = parent))
                        animator.duration = 200
                        animator.start()
                    } else {
                        // Collapse starts from the current on-screen height, so a row that has not
                        // been laid out animates from 0 to 0.
                        val finalHeight = parent.height
                        val animator = ValueAnimator.ofInt(finalHeight, 0)
                        animator.addUpdateListener(ShowAdsCoroutine(layout = parent))
                        animator.addListener(CollapseAnimatorListener(layout = parent))
                        animator.duration = 200
                        animator.start()
                    }
                    // Runs after the flag is flipped, so the callback sees the new state.
                    // Exceptions from it are printed and not rethrown.
                    try {
                        adapter.onExpandToggle(this@apply)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Result.failure<Unit>(e)
                    }
                }
            }
        }
    }

}
