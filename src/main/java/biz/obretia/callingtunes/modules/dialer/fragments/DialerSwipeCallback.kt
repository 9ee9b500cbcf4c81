/*
 * Turns horizontal swipes on the dialer's result list into call or message actions.
 * ItemTouchHelper drives the flow: getMovementFlags decides which rows may move, onChildDraw has
 * the decorator paint labelled actions while a row is dragged, onSwiped reads the row's value from
 * the fragment's adapter and starts the action, and clearView resets the decorator's haptic flag
 * once the gesture ends.
 */
package biz.obretia.callingtunes.modules.dialer.fragments

import app.ui.fragment.AnalyticsEvent
import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import calls.ContactCallHelper
import com.zenvovo.phoneapp.R
import app.dialer.list.ContactSearchAdapter
import app.dialer.support.SwipeActionDecorator
import utils.ViewUtils

/**
 * Drag directions are 0, so rows can never be reordered; only left and right swipes are enabled.
 */
class DialerSwipeCallback(
    private val decorator: SwipeActionDecorator,
    private val fragment: DialerFragment
) : ItemTouchHelper.SimpleCallback(
    0,
    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
) {
    override fun onMove(
        rv: RecyclerView,
        vh: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // ExtraHolder rows get no movement flags, so they cannot be swiped at all; every other row
        // gets the LEFT or RIGHT flags given to the constructor.
        if (viewHolder is ContactSearchAdapter.ExtraHolder) return 0
        return super.getMovementFlags(recyclerView, viewHolder)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // The labels are fetched on every draw frame and handed to the decorator before the
        // default drawing runs.
        val callLabel = fragment.getString(R.string.swipe_call)
        val msgLabel = fragment.getString(R.string.swipe_message)

        decorator.drawSwipeActions(
            c, recyclerView, viewHolder,
            dX, actionState,
            callLabel, msgLabel
        )
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {
        val pos = holder.bindingAdapterPosition
        val adapter = fragment.adapter
        // The swiped item is never removed; notifying a change rebinds the row so it is redrawn in
        // its list position after the swipe.
        adapter?.notifyItemChanged(pos)

        // Swipe right to call, swipe left to message
        when (direction) {
            ItemTouchHelper.RIGHT -> {
                // A null adapter, a null value or an empty string makes the swipe a no-op apart
                // from the rebind.
                adapter?.getNameAt(pos)?.let { num ->
                    if (num.isNotEmpty()) {
                        ViewUtils.logEvent(AnalyticsEvent("SWIPE_CALL_FROM_DIALER", 1))
                        ContactCallHelper.callNumber(
                            fragment.requireActivity(),
                            num
                        )
                    }
                }
            }
            ItemTouchHelper.LEFT -> {
                adapter?.getNameAt(pos)?.let { num ->
                    if (num.isNotEmpty()) {
                        ViewUtils.logEvent(AnalyticsEvent("SWIPE_MSG_FROM_DIALER", 1))
                        ContactCallHelper.sendMessage(
                            fragment.requireActivity(),
                            num
                        )
                    }
                }
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Clearing the flag when the gesture ends means the next swipe starts with hapticTriggered
        // false.
        decorator.hapticTriggered = false
    }
}
