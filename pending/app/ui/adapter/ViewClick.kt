/*
 * Sets a click listener that gets the lambda and a new AtomicReference holding null.
 */
package app.ui.adapter

import android.view.View
import java.util.concurrent.atomic.AtomicReference

fun View.setOnClickAction(l: (item: Any?) -> Unit) {
    val item = AtomicReference<Any?>()
    setOnClickListener(ActionClickListener(item, l))
}
