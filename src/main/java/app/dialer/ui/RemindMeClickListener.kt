/*
 * Runs target as a no-argument function on every click, whatever the type code.
 */
package app.dialer.ui

import android.view.View

class RemindMeClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            else -> { (target as () -> Unit).invoke() }
        }
    }
}
