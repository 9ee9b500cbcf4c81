/*
 * Scales an InCallActionBar so that its given width fits the callButtonFragment container, then
 * sets the container height to the scaled height.
 */
package app.settings

import com.zenvovo.phoneapp.ui.activities.morecustomization.CallButtonsOption
import app.incall.InCallActionBar

class ScaleToWidthRunnable(private val view: InCallActionBar, private val option: CallButtonsOption, private val width: Int, private val height: Int)


    : Runnable {
        override fun run() {
            val parent = view.parent
            val binding = option.binding
            // Does nothing unless the view's direct parent is the container.
            if (parent != binding.callButtonFragment) return

            val binding2 = option.binding
            // With a 1080 px container and width 1200, scale is 0.9. A width of 0 would give an
            // infinite scale.
            val scale = binding2.callButtonFragment.width.toFloat() / width
            // Pivoting at the top-left corner keeps the scaled view pinned to the container's
            // start and top edges.
            view.pivotX = 0.0f
            view.pivotY = 0.0f
            view.scaleX = scale
            view.scaleY = scale

            val binding3 = option.binding
            val container = binding3.callButtonFragment
            val layoutParams = container.layoutParams
            // With height 300 and scale 0.9, the container becomes 270 px tall, matching the
            // shrunken view so no empty space is left below it.
            layoutParams.height = (height * scale).toInt()
            container.layoutParams = layoutParams
        }
    }
