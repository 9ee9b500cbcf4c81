package app.dialer.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

// Inflates a list row's layout with the inflater of the parent's context.
object ViewInflater {
    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
}
