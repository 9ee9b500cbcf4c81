/*
 * Sets a view's top padding to the given value, keeping its other paddings.
 */
package app.incall.ui

import android.view.View

class TopPaddingSetter(view: View) : Function1<Int?, Unit> {
    val view = view

    override fun invoke(topPadding: Int?) = view.setPadding(view.paddingLeft, topPadding!!, view.paddingRight, view.paddingBottom)
}
